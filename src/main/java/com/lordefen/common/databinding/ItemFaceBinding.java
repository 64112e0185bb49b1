/*
 * Binds the item_face layout to its image, its name text and the root LinearLayout, which is
 * exposed both through getRoot and as faceItem. inflate builds the tree and passes it to bind.
 * bind looks up the two children and throws a NullPointerException naming the first missing id.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

public final class ItemFaceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView faceImage;

    /**
     * Same view as the root; bind assigns it by casting rather than searching.
     */
    @NonNull
    public final LinearLayout faceItem;

    @NonNull
    public final TextView faceName;

    private ItemFaceBinding(@NonNull LinearLayout rootView, @NonNull ImageView faceImage,
            @NonNull LinearLayout faceItem, @NonNull TextView faceName) {
        this.rootView = rootView;
        this.faceImage = faceImage;
        this.faceItem = faceItem;
        this.faceName = faceName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params to the root. Attaching happens in addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_face, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaceBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        missingId: {
            id = R.id.face_image;
            ImageView faceImage = rootView.findViewById(id);
            if (faceImage == null) {
                break missingId;
            }

            // id still holds face_image here, but no break follows until face_name sets id again.
            // A root that is not a LinearLayout throws ClassCastException at this cast.
            LinearLayout faceItem = (LinearLayout) rootView;

            id = R.id.face_name;
            TextView faceName = rootView.findViewById(id);
            if (faceName == null) {
                break missingId;
            }

            return new ItemFaceBinding((LinearLayout) rootView, faceImage, faceItem, faceName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
