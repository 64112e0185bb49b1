/*
 * Wraps the layout_empty_square layout, exposing only its LinearLayout root and no child views.
 * bind checks the root for null and casts it. The inflate overloads inflate the layout, optionally
 * add it to the parent, then call bind.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;

import java.util.Objects;

public final class LayoutEmptySquareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private LayoutEmptySquareBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    public static LayoutEmptySquareBinding bind(@NonNull View rootView) {
        // Fails fast with a NullPointerException whose message is "rootView". A root that is not a
        // LinearLayout fails on the cast with ClassCastException instead.
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutEmptySquareBinding((LinearLayout) rootView);
    }

    @NonNull
    public static LayoutEmptySquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutEmptySquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent true needs a non-null parent for the addView call. The parent is passed
        // here only so the root gets matching layout params.
        View root = inflater.inflate(R.layout.layout_empty_square, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
