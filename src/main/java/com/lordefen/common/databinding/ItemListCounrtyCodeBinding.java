/*
 * Binds the item_list_counrty_code layout, rooted at an RLinearLayout, to its two text views,
 * tvAreaCode and tvAreaName. inflate builds the tree and always finishes in bind, which looks up
 * both ids in order. bind returns a holder only if both are found; otherwise it throws a
 * NullPointerException naming the missing id, or the first one if both are absent.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.ruffian.library.widget.RLinearLayout;

public final class ItemListCounrtyCodeBinding implements ViewBinding {
    @NonNull
    private final RLinearLayout rootView;

    @NonNull
    public final TextView tvAreaCode;

    @NonNull
    public final TextView tvAreaName;

    private ItemListCounrtyCodeBinding(@NonNull RLinearLayout rootView, @NonNull TextView tvAreaCode,
            @NonNull TextView tvAreaName) {
        this.rootView = rootView;
        this.tvAreaCode = tvAreaCode;
        this.tvAreaName = tvAreaName;
    }

    @NonNull
    @Override
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListCounrtyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListCounrtyCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the root. Attaching happens in addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_list_counrty_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListCounrtyCodeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        // For example, if tv_area_code is present but tv_area_name is not, id ends as
        // R.id.tv_area_name and the message names it.
        missingId: {
            id = R.id.tv_area_code;
            TextView tvAreaCode = rootView.findViewById(id);
            if (tvAreaCode == null) {
                break missingId;
            }

            id = R.id.tv_area_name;
            TextView tvAreaName = rootView.findViewById(id);
            if (tvAreaName == null) {
                break missingId;
            }

            // The root is cast, not checked, so a root of another type throws ClassCastException
            // here.
            return new ItemListCounrtyCodeBinding((RLinearLayout) rootView, tvAreaCode, tvAreaName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
