/*
 * Binds the fragment_face layout to typed fields. inflate builds the tree and passes it to bind,
 * which finds five required descendants by id in a fixed order and then reuses the LinearLayout
 * root as llFace. If any lookup returns null, the block is left early and a NullPointerException
 * naming that id is thrown, so a returned holder always has every field set. getRoot and llFace
 * refer to the same view.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.lordefen.common.face.FaceGroupIcon;

public final class FragmentFaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final RecyclerView faceContainer;

    /**
     * If the view under face_first_set is of another class, the typed assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final FaceGroupIcon faceFirstSet;

    @NonNull
    public final LinearLayout faceViewGroup;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final LinearLayout llFace;

    private FragmentFaceBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout bottomLayout,
            @NonNull RecyclerView faceContainer, @NonNull FaceGroupIcon faceFirstSet,
            @NonNull LinearLayout faceViewGroup, @NonNull ImageView ivDelete, @NonNull LinearLayout llFace) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.faceContainer = faceContainer;
        this.faceFirstSet = faceFirstSet;
        this.faceViewGroup = faceViewGroup;
        this.ivDelete = ivDelete;
        this.llFace = llFace;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here. Attaching happens below and needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFaceBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        // Lookups run in the order bottom_layout, face_container, face_first_set, face_view_group,
        // iv_delete. The first one that returns null decides which id the exception names, even if
        // later ones are also missing.
        missingId: {
            id = R.id.bottom_layout;
            ConstraintLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.face_container;
            RecyclerView faceContainer = rootView.findViewById(id);
            if (faceContainer == null) {
                break missingId;
            }

            id = R.id.face_first_set;
            FaceGroupIcon faceFirstSet = rootView.findViewById(id);
            if (faceFirstSet == null) {
                break missingId;
            }

            id = R.id.face_view_group;
            LinearLayout faceViewGroup = rootView.findViewById(id);
            if (faceViewGroup == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            // llFace needs no lookup or check because it is the root itself, cast to LinearLayout.
            // A root of another type throws ClassCastException here.
            LinearLayout llFace = (LinearLayout) rootView;

            return new FragmentFaceBinding((LinearLayout) rootView, bottomLayout, faceContainer, faceFirstSet, faceViewGroup, ivDelete, llFace);
        }
        // getResourceName turns the numeric id into its package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
