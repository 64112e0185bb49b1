/*
 * Wraps the layout_recycle_item_popular_user layout with typed references to ten views, among them
 * follow, avatar, level, operation, retry, topping, name, official, sex-age and sending. The
 * music, only-text and text-photo bindings build it by calling bind on the view they find under
 * R.id.include_user. Inflate is also available for standalone use. bind checks every child in a
 * fixed order before the private constructor runs, so a built instance always holds all ten
 * non-null references.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RTextView;

public final class LayoutRecycleItemPopularUserBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Typed RTextView despite the iv prefix, so text methods are available on it. The skeleton
     * binding holds the same id as an RView.
     */
    @NonNull
    public final RTextView ivPopularFollow;

    /**
     * A CircleImageView here, while the skeleton binding types the same id as RView.
     */
    @NonNull
    public final CircleImageView ivRecycleItemPopularAvatar;

    @NonNull
    public final ImageView ivRecycleItemPopularLevel;

    /**
     * Found under R.id.iv_recycle_item_popular_operation. Like the retry, topping and sending
     * views, it appears in no other binding in this document.
     */
    @NonNull
    public final ImageView ivRecycleItemPopularOperation;

    @NonNull
    public final ImageView ivStateRetry;

    /**
     * A LinearLayout container, found under R.id.ll_recycle_item_popular_topping.
     */
    @NonNull
    public final LinearLayout llRecycleItemPopularTopping;

    @NonNull
    public final TextView tvRecycleItemPopularName;

    @NonNull
    public final RTextView tvRecycleItemPopularOfficial;

    @NonNull
    public final RTextView tvRecycleItemPopularSexAge;

    @NonNull
    public final RTextView tvStateSending;

    /**
     * Stores each argument in the field of the same name and takes rootView as the root. Only bind
     * calls it, after every argument has been checked for null.
     */
    private LayoutRecycleItemPopularUserBinding(@NonNull ConstraintLayout rootView,
            @NonNull RTextView ivPopularFollow, @NonNull CircleImageView ivRecycleItemPopularAvatar,
            @NonNull ImageView ivRecycleItemPopularLevel, @NonNull ImageView ivRecycleItemPopularOperation,
            @NonNull ImageView ivStateRetry, @NonNull LinearLayout llRecycleItemPopularTopping,
            @NonNull TextView tvRecycleItemPopularName, @NonNull RTextView tvRecycleItemPopularOfficial,
            @NonNull RTextView tvRecycleItemPopularSexAge, @NonNull RTextView tvStateSending) {
        this.root = rootView;
        this.ivPopularFollow = ivPopularFollow;
        this.ivRecycleItemPopularAvatar = ivRecycleItemPopularAvatar;
        this.ivRecycleItemPopularLevel = ivRecycleItemPopularLevel;
        this.ivRecycleItemPopularOperation = ivRecycleItemPopularOperation;
        this.ivStateRetry = ivStateRetry;
        this.llRecycleItemPopularTopping = llRecycleItemPopularTopping;
        this.tvRecycleItemPopularName = tvRecycleItemPopularName;
        this.tvRecycleItemPopularOfficial = tvRecycleItemPopularOfficial;
        this.tvRecycleItemPopularSexAge = tvRecycleItemPopularSexAge;
        this.tvStateSending = tvStateSending;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutRecycleItemPopularUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, for callers that add the header themselves.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecycleItemPopularUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only provides LayoutParams. The flag below attaches the
        // root and requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_recycle_item_popular_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * When called from the item bindings, rootView is the view found under include_user, not a
     * freshly inflated root. In both cases it must be a ConstraintLayout for the final cast.
     */
    @NonNull
    public static LayoutRecycleItemPopularUserBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            // The generic findViewById result is cast to RTextView at this assignment and throws
            // ClassCastException if the view is an unrelated class.
            id = R.id.iv_popular_follow;
            RTextView ivPopularFollow = rootView.findViewById(id);
            if (ivPopularFollow == null) {
                break missingId;
            }

            id = R.id.iv_recycle_item_popular_avatar;
            CircleImageView ivRecycleItemPopularAvatar = rootView.findViewById(id);
            if (ivRecycleItemPopularAvatar == null) {
                break missingId;
            }

            id = R.id.iv_recycle_item_popular_level;
            ImageView ivRecycleItemPopularLevel = rootView.findViewById(id);
            if (ivRecycleItemPopularLevel == null) {
                break missingId;
            }

            id = R.id.iv_recycle_item_popular_operation;
            ImageView ivRecycleItemPopularOperation = rootView.findViewById(id);
            if (ivRecycleItemPopularOperation == null) {
                break missingId;
            }

            // Checked after the operation view, so when several views are missing, the earliest id
            // in this order is the one reported.
            id = R.id.iv_state_retry;
            ImageView ivStateRetry = rootView.findViewById(id);
            if (ivStateRetry == null) {
                break missingId;
            }

            id = R.id.ll_recycle_item_popular_topping;
            LinearLayout llRecycleItemPopularTopping = rootView.findViewById(id);
            if (llRecycleItemPopularTopping == null) {
                break missingId;
            }

            id = R.id.tv_recycle_item_popular_name;
            TextView tvRecycleItemPopularName = rootView.findViewById(id);
            if (tvRecycleItemPopularName == null) {
                break missingId;
            }

            id = R.id.tv_recycle_item_popular_official;
            RTextView tvRecycleItemPopularOfficial = rootView.findViewById(id);
            if (tvRecycleItemPopularOfficial == null) {
                break missingId;
            }

            id = R.id.tv_recycle_item_popular_sex_age;
            RTextView tvRecycleItemPopularSexAge = rootView.findViewById(id);
            if (tvRecycleItemPopularSexAge == null) {
                break missingId;
            }

            id = R.id.tv_state_sending;
            RTextView tvStateSending = rootView.findViewById(id);
            if (tvStateSending == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The exception below is what the item
            // bindings see as a failure of their nested user bind.
            return new LayoutRecycleItemPopularUserBinding((ConstraintLayout) rootView, ivPopularFollow, ivRecycleItemPopularAvatar, ivRecycleItemPopularLevel, ivRecycleItemPopularOperation, ivStateRetry, llRecycleItemPopularTopping, tvRecycleItemPopularName, tvRecycleItemPopularOfficial, tvRecycleItemPopularSexAge, tvStateSending);
        }
        // id holds the constant set just before the failed lookup. For example, a missing
        // tv_state_sending leaves id at R.id.tv_state_sending, and the message ends with its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
