/*
 * Wraps the layout_toast_success layout, whose root is an RLinearLayout. It has no child
 * references, so inflating just produces the root, and bind only null-checks and casts it before
 * the private constructor stores it.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RLinearLayout;

public final class LayoutToastSuccessBinding implements ViewBinding {
    @NonNull
    private final RLinearLayout root;

    private LayoutToastSuccessBinding(@NonNull RLinearLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutToastSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToastSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_toast_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToastSuccessBinding bind(@NonNull View rootView) {
        // There is no child lookup here to dereference rootView, and casting null succeeds.
        // Without this check, a null would produce a binding with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not an RLinearLayout.
        return new LayoutToastSuccessBinding((RLinearLayout) rootView);
    }
}
