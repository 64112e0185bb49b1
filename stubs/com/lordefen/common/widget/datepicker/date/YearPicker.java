/*
 * Stand-in for the year wheel of the date-picker widget library that the app carries under
 * com.lordefen.common.widget.datepicker (a copy of an outside wheel-picker library; its sources are not in the tree).
 * Written from DatePickerDialogFragment's calls: a platform NumberPicker over a year range.
 */
package com.lordefen.common.widget.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

public class YearPicker extends NumberPicker {
    public interface OnYearSelectedListener {
        void onYearSelected(int year);
    }

    public YearPicker(Context context) {
        this(context, null);
    }

    public YearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        setYearRange(year - 100, year);
        setValue(year);
    }

    public void setYearRange(int start, int end) {
        setMinValue(start);
        setMaxValue(end);
    }

    public int getSelectedYear() {
        return getValue();
    }

    public void setSelectedYear(int year) {
        setValue(year);
    }

    public void setOnYearSelectedListener(OnYearSelectedListener listener) {
        setOnValueChangedListener(listener == null ? null : (picker, oldVal, newVal) -> listener.onYearSelected(newVal));
    }
}
