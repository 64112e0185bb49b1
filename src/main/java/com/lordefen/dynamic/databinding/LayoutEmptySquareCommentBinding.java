/*
 * Wraps layout_empty_square_comment, exposing only its LinearLayout root, so there are no child
 * ids to check. Both inflate overloads end in bind, which only null-checks and casts the root.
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

public final class LayoutEmptySquareCommentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    private LayoutEmptySquareCommentBinding(@NonNull LinearLayout rootView) {
        this.root = rootView;
    }

    @NonNull
    public static LayoutEmptySquareCommentBinding bind(@NonNull View rootView) {
        // Null input throws a NullPointerException with message "rootView" before the cast is
        // tried. A root that is not a LinearLayout throws ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        return new LayoutEmptySquareCommentBinding((LinearLayout) rootView);
    }

    @NonNull
    public static LayoutEmptySquareCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutEmptySquareCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params built for the
        // parent without attaching it. The addView below does the attaching and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_empty_square_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
