/*
 * Stand-in for the day wheel of the date-picker widget library that the app carries under
 * com.lordefen.common.widget.datepicker (a copy of an outside wheel-picker library; its sources are not in the tree).
 * Written from DatePickerDialogFragment's calls: a platform NumberPicker over the days of the chosen month, capped
 * at a maximum date in that date's month.
 */
package com.lordefen.common.widget.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DayPicker extends NumberPicker {
    private long maxDate = Long.MAX_VALUE;

    public DayPicker(Context context) {
        this(context, null);
    }

    public DayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(1);
        setMaxValue(31);
    }

    public int getSelectedDay() {
        return getValue();
    }

    public void setSelectedDay(int day) {
        setValue(day);
    }

    public void setMaxDate(long millis) {
        maxDate = millis;
    }

    /** month is 1-based. */
    public void updateDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (maxDate != Long.MAX_VALUE) {
            Calendar max = Calendar.getInstance();
            max.setTimeInMillis(maxDate);
            if (max.get(Calendar.YEAR) == year && max.get(Calendar.MONTH) + 1 == month) {
                days = Math.min(days, max.get(Calendar.DAY_OF_MONTH));
            }
        }
        setMaxValue(days);
    }
}
