/*
 * Binds the photo-empty layout, a LinearLayout root with one TextView, and provides two inflate
 * overloads that both end in bind.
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

public final class LayoutPhotoEmptyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * The field name and its id tv_empty_packge use this spelling, so a search for the usual
     * spelling will not find them.
     */
    @NonNull
    public final TextView tvEmptyPackge;

    private LayoutPhotoEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyPackge) {
        this.rootView = rootView;
        this.tvEmptyPackge = tvEmptyPackge;
    }

    @NonNull
    public static LayoutPhotoEmptyBinding bind(@NonNull View rootView) {
        // With a single child, the id constant is used directly instead of a tracked id variable;
        // a null result throws with tv_empty_packge's qualified name.
        TextView tvEmptyPackge = rootView.findViewById(R.id.tv_empty_packge);
        if (tvEmptyPackge == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_empty_packge);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Requires the root to be a LinearLayout, or the cast throws ClassCastException.
        return new LayoutPhotoEmptyBinding((LinearLayout) rootView, tvEmptyPackge);
    }

    @NonNull
    public static LayoutPhotoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no parent-built layout params are set for the root.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPhotoEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so that inflate returns the inflated root for bind; attaching is
        // done separately below and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_photo_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
