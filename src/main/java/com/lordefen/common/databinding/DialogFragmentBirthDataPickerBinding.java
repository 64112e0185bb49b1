/*
 * Wraps the birth date picker dialog layout. inflate builds the view tree from
 * R.layout.dialog_fragment_birth_data_picker and hands its root to bind. bind looks up the day,
 * month and year pickers and the cancel and confirm text views by id, and stores them in final
 * fields. Callers reach the root through getRoot and the children through the public fields. If
 * the layout lacks any of the five ids, bind throws instead of returning a partial binding.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.lordefen.common.widget.datepicker.date.DayPicker;
import com.lordefen.common.widget.datepicker.date.MonthPicker;
import com.lordefen.common.widget.datepicker.date.YearPicker;

public final class DialogFragmentBirthDataPickerBinding implements ViewBinding {
    @NonNull
    public final DayPicker dayPicker;
    @NonNull
    public final MonthPicker monthPicker;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final YearPicker yearPicker;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this, so every field is set once, from views already checked for null.
     */
    private DialogFragmentBirthDataPickerBinding(@NonNull LinearLayout rootView, @NonNull DayPicker dayPicker,
            @NonNull MonthPicker monthPicker, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
            @NonNull YearPicker yearPicker) {
        this.rootView = rootView;
        this.dayPicker = dayPicker;
        this.monthPicker = monthPicker;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.yearPicker = yearPicker;
    }

    @NonNull
    public static DialogFragmentBirthDataPickerBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so when the chain falls through to the throw
        // below it names the first missing view; with the day picker present but no month_picker,
        // the message names month_picker.
        int id;
        id = R.id.day_picker;
        DayPicker dayPicker = (DayPicker) rootView.findViewById(id);
        if (dayPicker != null) {
            id = R.id.month_picker;
            MonthPicker monthPicker = (MonthPicker) rootView.findViewById(id);
            if (monthPicker != null) {
                id = R.id.tv_cancel;
                TextView tvCancel = (TextView) rootView.findViewById(id);
                if (tvCancel != null) {
                    id = R.id.tv_confirm;
                    TextView tvConfirm = (TextView) rootView.findViewById(id);
                    if (tvConfirm != null) {
                        id = R.id.year_picker;
                        YearPicker yearPicker = (YearPicker) rootView.findViewById(id);
                        if (yearPicker != null) {
                            // The root is cast to LinearLayout, so binding a view of another type
                            // fails with ClassCastException.
                            return new DialogFragmentBirthDataPickerBinding((LinearLayout) rootView, dayPicker, monthPicker, tvCancel, tvConfirm, yearPicker);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogFragmentBirthDataPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentBirthDataPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent gives the root layout params from it, while false keeps the
        // returned view the layout's own root, which bind casts; attaching is done by hand
        // afterwards.
        View root = inflater.inflate(R.layout.dialog_fragment_birth_data_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
