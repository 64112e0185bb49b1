/*
 * Binds R.layout.face_group_icon, a RelativeLayout root with one ImageView child,
 * face_group_tab_icon. The root is stored both as rootView and as rlFaceGroup. inflate creates the
 * tree, and bind checks for the icon before wrapping the root.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

public final class FaceGroupIconBinding implements ViewBinding {
    @NonNull
    public final ImageView faceGroupTabIcon;
    @NonNull
    public final RelativeLayout rlFaceGroup;
    @NonNull
    private final RelativeLayout rootView;

    private FaceGroupIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView faceGroupTabIcon,
            @NonNull RelativeLayout rlFaceGroup) {
        this.rootView = rootView;
        this.faceGroupTabIcon = faceGroupTabIcon;
        this.rlFaceGroup = rlFaceGroup;
    }

    @NonNull
    public static FaceGroupIconBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.face_group_tab_icon;
        ImageView faceGroupTabIcon = (ImageView) rootView.findViewById(id);
        // A missing face_group_tab_icon throws here with its resource name, before the root is
        // cast.
        if (faceGroupTabIcon == null) {
            String resourceName = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root is cast only after the icon is found, and the same reference is passed twice,
        // so rlFaceGroup and getRoot() return one object.
        RelativeLayout rlFaceGroup = (RelativeLayout) rootView;
        return new FaceGroupIconBinding(rlFaceGroup, faceGroupTabIcon, rlFaceGroup);
    }

    @NonNull
    public static FaceGroupIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FaceGroupIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so bind gets the RelativeLayout root even when a parent
        // is given.
        View root = inflater.inflate(R.layout.face_group_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
