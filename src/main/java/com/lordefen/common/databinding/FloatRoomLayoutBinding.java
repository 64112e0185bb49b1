/*
 * Binds R.layout.float_room_layout, whose FrameLayout root holds a CircleImageView
 * (float_room_imageView) and a close ImageView (iv_close). inflate builds the views and hands the
 * root to bind. bind looks up both children in that order and stores them in public final fields,
 * next to the root returned by getRoot.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.lordefen.common.widget.CircleImageView;

public final class FloatRoomLayoutBinding implements ViewBinding {
    @NonNull
    public final CircleImageView floatRoomImageView;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final FrameLayout rootView;

    private FloatRoomLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull CircleImageView floatRoomImageView, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.floatRoomImageView = floatRoomImageView;
        this.ivClose = ivClose;
    }

    @NonNull
    public static FloatRoomLayoutBinding bind(@NonNull View rootView) {
        // If float_room_imageView is missing, iv_close is never looked up and the exception names
        // float_room_imageView; if only iv_close is missing, id has already moved on to it.
        int id;
        id = R.id.float_room_imageView;
        CircleImageView floatRoomImageView = (CircleImageView) rootView.findViewById(id);
        if (floatRoomImageView != null) {
            id = R.id.iv_close;
            ImageView ivClose = (ImageView) rootView.findViewById(id);
            if (ivClose != null) {
                // Both lookups succeeded here; the root must be a FrameLayout for the cast to
                // pass.
                return new FloatRoomLayoutBinding((FrameLayout) rootView, floatRoomImageView, ivClose);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static FloatRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatRoomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only used for layout params; attaching happens after inflation and requires
        // parent to be non-null.
        View root = inflater.inflate(R.layout.float_room_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
