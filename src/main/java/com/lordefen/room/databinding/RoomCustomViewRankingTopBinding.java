/*
 * Binds the views of the top-of-ranking layout: two groups, one extra image, three avatars and
 * three value labels. The inflate methods inflate the layout and hand the root to bind, which
 * resolves all nine children in order and constructs the object only if none is null. Each public
 * field therefore always refers to a live view in that hierarchy. A failed lookup throws a
 * NullPointerException that names the missing id.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.room.R;
import com.ruffian.library.widget.RTextView;

public final class RoomCustomViewRankingTopBinding implements ViewBinding {
    /**
     * Root view returned by getRoot; bind casts the root to FrameLayout, so a layout with any
     * other root type fails there.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Looked up like any other view, so bind fails if either group id is absent from the layout.
     */
    @NonNull
    public final Group groupRank2;
    @NonNull
    public final Group groupRank3;
    @NonNull
    public final ImageView imgRankRight;
    /**
     * The avatar fields are declared, and passed to the constructor, in the order one, three, two,
     * while the value fields run 1, 2, 3. Several arguments share a type, so a swap would compile
     * and silently bind the wrong view.
     */
    @NonNull
    public final CircleImageView ivRankTopOne;
    @NonNull
    public final CircleImageView ivRankTopThree;
    @NonNull
    public final CircleImageView ivRankTopTwo;
    @NonNull
    public final RTextView tvRankValue1;
    @NonNull
    public final RTextView tvRankValue2;
    @NonNull
    public final RTextView tvRankValue3;

    /**
     * Only bind calls this, after checking every argument for null; the fields are final and are
     * never reassigned.
     */
    private RoomCustomViewRankingTopBinding(@NonNull FrameLayout rootView, @NonNull Group groupRank2,
            @NonNull Group groupRank3, @NonNull ImageView imgRankRight, @NonNull CircleImageView ivRankTopOne,
            @NonNull CircleImageView ivRankTopThree, @NonNull CircleImageView ivRankTopTwo,
            @NonNull RTextView tvRankValue1, @NonNull RTextView tvRankValue2,
            @NonNull RTextView tvRankValue3) {
        this.rootView = rootView;
        this.groupRank2 = groupRank2;
        this.groupRank3 = groupRank3;
        this.imgRankRight = imgRankRight;
        this.ivRankTopOne = ivRankTopOne;
        this.ivRankTopThree = ivRankTopThree;
        this.ivRankTopTwo = ivRankTopTwo;
        this.tvRankValue1 = tvRankValue1;
        this.tvRankValue2 = tvRankValue2;
        this.tvRankValue3 = tvRankValue3;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoomCustomViewRankingTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomCustomViewRankingTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from returning the parent; attachment, if
        // requested, is done by the following addView.
        View root = inflater.inflate(R.layout.room_custom_view_ranking_top, parent, false);
        // Requires a non-null parent whenever attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomCustomViewRankingTopBinding bind(@NonNull View rootView) {
        // Holds the last id tried, which is what the error message reports after a break out of
        // the block.
        int id;
        // Lookups run from group_rank2 to tv_rank_value3; the first missing id ends the block, so
        // at most one missing view is reported per call.
        missingId: {
            id = R.id.group_rank2;
            Group groupRank2 = rootView.findViewById(id);
            if (groupRank2 == null) {
                break missingId;
            }
            id = R.id.group_rank3;
            Group groupRank3 = rootView.findViewById(id);
            if (groupRank3 == null) {
                break missingId;
            }
            id = R.id.img_rank_right;
            ImageView imgRankRight = rootView.findViewById(id);
            if (imgRankRight == null) {
                break missingId;
            }
            id = R.id.iv_rank_top_one;
            CircleImageView ivRankTopOne = rootView.findViewById(id);
            if (ivRankTopOne == null) {
                break missingId;
            }
            id = R.id.iv_rank_top_three;
            CircleImageView ivRankTopThree = rootView.findViewById(id);
            if (ivRankTopThree == null) {
                break missingId;
            }
            id = R.id.iv_rank_top_two;
            CircleImageView ivRankTopTwo = rootView.findViewById(id);
            if (ivRankTopTwo == null) {
                break missingId;
            }
            id = R.id.tv_rank_value1;
            RTextView tvRankValue1 = rootView.findViewById(id);
            if (tvRankValue1 == null) {
                break missingId;
            }
            id = R.id.tv_rank_value2;
            RTextView tvRankValue2 = rootView.findViewById(id);
            if (tvRankValue2 == null) {
                break missingId;
            }
            id = R.id.tv_rank_value3;
            RTextView tvRankValue3 = rootView.findViewById(id);
            if (tvRankValue3 == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new RoomCustomViewRankingTopBinding((FrameLayout) rootView, groupRank2,
                    groupRank3, imgRankRight, ivRankTopOne, ivRankTopThree, ivRankTopTwo,
                    tvRankValue1, tvRankValue2, tvRankValue3);
        }
        // Converts the failing numeric id into its resource name for the message; an id unknown to
        // these resources makes this call throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
