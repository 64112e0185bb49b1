/*
 * Wraps the layout_recycle_item_popular_skeleton layout. It finds ten children directly from the
 * root and uses no nested bindings. Several of its ids match ones in the user binding in this
 * document, but with different view types: follow and avatar are RView here and not RTextView or
 * CircleImageView. Comment, like and share are typed only as View. Inflating leads to bind, which
 * checks each id in order and throws on the first one missing. Otherwise it builds an immutable
 * holder through the private constructor.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class LayoutRecycleItemPopularSkeletonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * An RView here, while the user binding holds an RTextView under the same
     * R.id.iv_popular_follow. Code cannot treat the two fields alike.
     */
    @NonNull
    public final RView ivPopularFollow;

    @NonNull
    public final RView ivRecycleItemPopularAvatar;

    @NonNull
    public final ImageView ivRecycleItemPopularLevel;

    /**
     * Filled from the view under R.id.ll_recycle_item_popular_content. The field name does not
     * follow that id, so searching by the id will not find this field.
     */
    @NonNull
    public final RFrameLayout contentLayout;

    /**
     * Typed as plain View, like the like and share fields, so only View methods are available
     * without a further cast.
     */
    @NonNull
    public final View tvRecycleItemPopularComment;

    @NonNull
    public final View tvRecycleItemPopularLike;

    @NonNull
    public final TextView tvRecycleItemPopularName;

    @NonNull
    public final TextView tvRecycleItemPopularOfficial;

    @NonNull
    public final RTextView tvRecycleItemPopularSexAge;

    @NonNull
    public final View tvRecycleItemPopularShare;

    /**
     * The parameter llRecycleItemPopularContent is stored as contentLayout. The other parameters
     * keep their names, in the same order as the lookups in bind.
     */
    private LayoutRecycleItemPopularSkeletonBinding(@NonNull ConstraintLayout rootView,
            @NonNull RView ivPopularFollow, @NonNull RView ivRecycleItemPopularAvatar,
            @NonNull ImageView ivRecycleItemPopularLevel,
            @NonNull RFrameLayout llRecycleItemPopularContent, @NonNull View tvRecycleItemPopularComment,
            @NonNull View tvRecycleItemPopularLike, @NonNull TextView tvRecycleItemPopularName,
            @NonNull TextView tvRecycleItemPopularOfficial, @NonNull RTextView tvRecycleItemPopularSexAge,
            @NonNull View tvRecycleItemPopularShare) {
        this.root = rootView;
        this.ivPopularFollow = ivPopularFollow;
        this.ivRecycleItemPopularAvatar = ivRecycleItemPopularAvatar;
        this.ivRecycleItemPopularLevel = ivRecycleItemPopularLevel;
        this.contentLayout = llRecycleItemPopularContent;
        this.tvRecycleItemPopularComment = tvRecycleItemPopularComment;
        this.tvRecycleItemPopularLike = tvRecycleItemPopularLike;
        this.tvRecycleItemPopularName = tvRecycleItemPopularName;
        this.tvRecycleItemPopularOfficial = tvRecycleItemPopularOfficial;
        this.tvRecycleItemPopularSexAge = tvRecycleItemPopularSexAge;
        this.tvRecycleItemPopularShare = tvRecycleItemPopularShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutRecycleItemPopularSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecycleItemPopularSkeletonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the inflater only uses parent for LayoutParams. Attaching
        // happens below, and only when the flag is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_recycle_item_popular_skeleton, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecycleItemPopularSkeletonBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // The ten lookups run in a fixed order and the first null ends the block. So with both
        // avatar and name missing, only avatar is reported.
        missingId: {
            // findViewById is generic, so the assignment inserts a cast to RView. If the layout's
            // view under this id is some other class, a ClassCastException is thrown here rather
            // than the missing-view exception.
            id = R.id.iv_popular_follow;
            RView ivPopularFollow = rootView.findViewById(id);
            if (ivPopularFollow == null) {
                break missingId;
            }

            id = R.id.iv_recycle_item_popular_avatar;
            RView ivRecycleItemPopularAvatar = rootView.findViewById(id);
            if (ivRecycleItemPopularAvatar == null) {
                break missingId;
            }

            id = R.id.iv_recycle_item_popular_level;
            ImageView ivRecycleItemPopularLevel = rootView.findViewById(id);
            if (ivRecycleItemPopularLevel == null) {
                break missingId;
            }

            // Typed RFrameLayout here, while the text-photo binding types the same id as
            // FrameLayout.
            id = R.id.ll_recycle_item_popular_content;
            RFrameLayout llRecycleItemPopularContent = rootView.findViewById(id);
            if (llRecycleItemPopularContent == null) {
                break missingId;
            }

            id = R.id.tv_recycle_item_popular_comment;
            View tvRecycleItemPopularComment = rootView.findViewById(id);
            if (tvRecycleItemPopularComment == null) {
                break missingId;
            }

            id = R.id.tv_recycle_item_popular_like;
            View tvRecycleItemPopularLike = rootView.findViewById(id);
            if (tvRecycleItemPopularLike == null) {
                break missingId;
            }

            id = R.id.tv_recycle_item_popular_name;
            TextView tvRecycleItemPopularName = rootView.findViewById(id);
            if (tvRecycleItemPopularName == null) {
                break missingId;
            }

            id = R.id.tv_recycle_item_popular_official;
            TextView tvRecycleItemPopularOfficial = rootView.findViewById(id);
            if (tvRecycleItemPopularOfficial == null) {
                break missingId;
            }

            id = R.id.tv_recycle_item_popular_sex_age;
            RTextView tvRecycleItemPopularSexAge = rootView.findViewById(id);
            if (tvRecycleItemPopularSexAge == null) {
                break missingId;
            }

            id = R.id.tv_recycle_item_popular_share;
            View tvRecycleItemPopularShare = rootView.findViewById(id);
            if (tvRecycleItemPopularShare == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned non-null. The root cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new LayoutRecycleItemPopularSkeletonBinding((ConstraintLayout) rootView, ivPopularFollow, ivRecycleItemPopularAvatar, ivRecycleItemPopularLevel, llRecycleItemPopularContent, tvRecycleItemPopularComment, tvRecycleItemPopularLike, tvRecycleItemPopularName, tvRecycleItemPopularOfficial, tvRecycleItemPopularSexAge, tvRecycleItemPopularShare);
        }
        // id still names the failed lookup, so a missing tv_recycle_item_popular_share yields a
        // message ending in that entry's package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
