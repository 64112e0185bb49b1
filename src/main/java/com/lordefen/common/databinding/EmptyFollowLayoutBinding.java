/*
 * Wraps R.layout.empty_follow_layout, whose LinearLayout root is the only view held; there are no
 * child ids to check. inflate builds the layout, and bind stores its root for getRoot.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

import java.util.Objects;

public final class EmptyFollowLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private EmptyFollowLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static EmptyFollowLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only check: a null root throws NullPointerException
        // with the message rootView, and a root that is not a LinearLayout fails the cast below.
        Objects.requireNonNull(rootView, "rootView");
        return new EmptyFollowLayoutBinding((LinearLayout) rootView);
    }

    @NonNull
    public static EmptyFollowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyFollowLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.empty_follow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
