/*
 * Binds the main_fortune_fragment layout, whose root is an RFrameLayout, to five final fields: an
 * avatar image, a list and three text views. Fragment code can then use these fields directly. The
 * inflate overloads create the view tree and pass it to bind, which looks up each child by ID in a
 * fixed order and only then calls the private constructor. A missing child ends binding with an
 * exception that names its ID.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class MainFortuneFragmentBinding implements ViewBinding {
    @NonNull
    private final RFrameLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final RecyclerView rvFortune;

    @NonNull
    public final TextView tvConstellationName;

    @NonNull
    public final RTextView tvConstellationShare;

    @NonNull
    public final TextView tvConstellationTime;

    private MainFortuneFragmentBinding(@NonNull RFrameLayout rootView, @NonNull ImageView ivAvatar,
            @NonNull RecyclerView rvFortune, @NonNull TextView tvConstellationName,
            @NonNull RTextView tvConstellationShare, @NonNull TextView tvConstellationTime) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.rvFortune = rvFortune;
        this.tvConstellationName = tvConstellationName;
        this.tvConstellationShare = tvConstellationShare;
        this.tvConstellationTime = tvConstellationTime;
    }

    @Override
    @NonNull
    public RFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFortuneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root with no layout params taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFortuneFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches by itself, and a parent, if given, only supplies layout
        // params. The explicit addView below does the attaching, so the inflated root, not the
        // parent, is what reaches bind.
        View root = inflater.inflate(R.layout.main_fortune_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFortuneFragmentBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each lookup sets id first, so a break leaves id on the missing view. If
        // tv_constellation_share is absent, the first three checks pass and the error names that
        // fourth ID.
        missingId: {
            id = R.id.iv_avatar;
            ImageView ivAvatar = rootView.findViewById(id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.rv_fortune;
            RecyclerView rvFortune = rootView.findViewById(id);
            if (rvFortune == null) {
                break missingId;
            }

            id = R.id.tv_constellation_name;
            TextView tvConstellationName = rootView.findViewById(id);
            if (tvConstellationName == null) {
                break missingId;
            }

            id = R.id.tv_constellation_share;
            // The result is assigned to an RTextView variable, so a plain TextView under this ID
            // fails with ClassCastException rather than the missing-view error.
            RTextView tvConstellationShare = rootView.findViewById(id);
            if (tvConstellationShare == null) {
                break missingId;
            }

            id = R.id.tv_constellation_time;
            TextView tvConstellationTime = rootView.findViewById(id);
            if (tvConstellationTime == null) {
                break missingId;
            }

            // Casting to RFrameLayout ties bind to this layout's root; a root view of another type
            // throws ClassCastException.
            return new MainFortuneFragmentBinding((RFrameLayout) rootView, ivAvatar, rvFortune,
                    tvConstellationName, tvConstellationShare, tvConstellationTime);
        }
        // Reached only through a break, so id always holds a resource that was looked up and not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
