/*
 * Stand-in for the month wheel of the date-picker widget library that the app carries under
 * com.lordefen.common.widget.datepicker (a copy of an outside wheel-picker library; its sources are not in the tree).
 * Written from DatePickerDialogFragment's calls: a platform NumberPicker over months 1..12, capped at a maximum date
 * in that date's year.
 */
package com.lordefen.common.widget.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

public class MonthPicker extends NumberPicker {
    public interface OnMonthSelectedListener {
        void onMonthSelected(int month);
    }

    private long maxDate = Long.MAX_VALUE;
    private int year = Calendar.getInstance().get(Calendar.YEAR);

    public MonthPicker(Context context) {
        this(context, null);
    }

    public MonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(1);
        setMaxValue(12);
    }

    public int getSelectedMonth() {
        return getValue();
    }

    public void setSelectedMonth(int month) {
        setValue(month);
    }

    public void setMaxDate(long millis) {
        maxDate = millis;
        setYear(year);
    }

    public void setYear(int year) {
        this.year = year;
        Calendar max = Calendar.getInstance();
        max.setTimeInMillis(maxDate);
        setMaxValue(maxDate != Long.MAX_VALUE && max.get(Calendar.YEAR) == year ? max.get(Calendar.MONTH) + 1 : 12);
    }

    public void setOnMonthSelectedListener(OnMonthSelectedListener listener) {
        setOnValueChangedListener(listener == null ? null : (picker, oldVal, newVal) -> listener.onMonthSelected(newVal));
    }
}
