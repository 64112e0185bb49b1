/*
 * Wraps the layout_recycle_item_popular_only_text layout with typed references to its content,
 * expanded and time text views, plus nested bindings for the user header and bottom bar. Inflating
 * leads to bind, which resolves each required child by id in a fixed order and fails on the first
 * missing one before the private constructor runs. It matches the music item binding except that
 * it has no voice view.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RTextView;

public final class LayoutRecycleItemPopularOnlyTextBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Nested binding over the included bottom bar. Its own children are reached through it, not
     * through this root.
     */
    @NonNull
    public final LayoutRecycleItemPopularBottomBinding includeBottom;

    @NonNull
    public final LayoutRecycleItemPopularUserBinding includeUser;

    @NonNull
    public final TextView tvRecycleItemPopularContent;

    @NonNull
    public final TextView tvRecycleItemPopularExpanded;

    /**
     * Typed as RTextView; findViewById throws ClassCastException at the assignment in bind if the
     * view under this id has an unrelated type.
     */
    @NonNull
    public final RTextView tvRecycleItemPopularTime;

    private LayoutRecycleItemPopularOnlyTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutRecycleItemPopularBottomBinding includeBottom,
            @NonNull LayoutRecycleItemPopularUserBinding includeUser, @NonNull TextView tvRecycleItemPopularContent,
            @NonNull TextView tvRecycleItemPopularExpanded, @NonNull RTextView tvRecycleItemPopularTime) {
        this.root = rootView;
        this.includeBottom = includeBottom;
        this.includeUser = includeUser;
        this.tvRecycleItemPopularContent = tvRecycleItemPopularContent;
        this.tvRecycleItemPopularExpanded = tvRecycleItemPopularExpanded;
        this.tvRecycleItemPopularTime = tvRecycleItemPopularTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutRecycleItemPopularOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attach, so the caller
        // owns adding the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecycleItemPopularOnlyTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here, because attachToRoot is false. A true
        // attachToParent needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.layout_recycle_item_popular_only_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecycleItemPopularOnlyTextBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.include_bottom;
            View includeBottom = rootView.findViewById(id);
            if (includeBottom == null) {
                break missingId;
            }
            // Any failure inside the bottom bar's own bind propagates from here before
            // include_user is looked up.
            LayoutRecycleItemPopularBottomBinding binding_includeBottom = LayoutRecycleItemPopularBottomBinding.bind(includeBottom);

            id = R.id.include_user;
            View includeUser = rootView.findViewById(id);
            if (includeUser == null) {
                break missingId;
            }
            // The view under R.id.include_user becomes the root of the user binding. Its bind,
            // shown in this document, checks ten children of its own and casts that view to
            // ConstraintLayout.
            LayoutRecycleItemPopularUserBinding binding_includeUser = LayoutRecycleItemPopularUserBinding.bind(includeUser);

            id = R.id.tv_recycle_item_popular_content;
            TextView tvRecycleItemPopularContent = rootView.findViewById(id);
            if (tvRecycleItemPopularContent == null) {
                break missingId;
            }

            id = R.id.tv_recycle_item_popular_expanded;
            TextView tvRecycleItemPopularExpanded = rootView.findViewById(id);
            if (tvRecycleItemPopularExpanded == null) {
                break missingId;
            }

            id = R.id.tv_recycle_item_popular_time;
            RTextView tvRecycleItemPopularTime = rootView.findViewById(id);
            if (tvRecycleItemPopularTime == null) {
                break missingId;
            }

            // Reached only after all five checks pass. The cast assumes this layout's root is a
            // ConstraintLayout.
            return new LayoutRecycleItemPopularOnlyTextBinding((ConstraintLayout) rootView, binding_includeBottom, binding_includeUser, tvRecycleItemPopularContent, tvRecycleItemPopularExpanded, tvRecycleItemPopularTime);
        }
        // id holds the last value set before the break. For example, a missing
        // tv_recycle_item_popular_expanded leaves id at that constant, so the message names that
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
