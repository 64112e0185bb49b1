/*
 * Wraps layout_recycle_item_popular_bottom, a ConstraintLayout root holding a ChildRecyclerview
 * and four RTextViews for comment, like, location and share. Its five ids, field names and field
 * types are the same as those of the matching fields in LayoutRecycleItemPopularAllBinding. bind
 * checks the ids in order and throws with the first missing name, and both inflate overloads end
 * in bind.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.ChildRecyclerview;
import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RTextView;

public final class LayoutRecycleItemPopularBottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound from R.id.fbl_dynamic_topic and cast to ChildRecyclerview; a widget of another class
     * under that id fails the cast in bind.
     */
    @NonNull
    public final ChildRecyclerview fblDynamicTopic;
    @NonNull
    public final RTextView tvRecycleItemPopularComment;
    @NonNull
    public final RTextView tvRecycleItemPopularLike;
    @NonNull
    public final RTextView tvRecycleItemPopularLocation;
    @NonNull
    public final RTextView tvRecycleItemPopularShare;

    /**
     * Private. The views arrive in the order bind looks them up, and because four share the
     * RTextView type, position alone decides which field each lands in.
     */
    private LayoutRecycleItemPopularBottomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChildRecyclerview fblDynamicTopic, @NonNull RTextView tvRecycleItemPopularComment,
            @NonNull RTextView tvRecycleItemPopularLike, @NonNull RTextView tvRecycleItemPopularLocation,
            @NonNull RTextView tvRecycleItemPopularShare) {
        this.root = rootView;
        this.fblDynamicTopic = fblDynamicTopic;
        this.tvRecycleItemPopularComment = tvRecycleItemPopularComment;
        this.tvRecycleItemPopularLike = tvRecycleItemPopularLike;
        this.tvRecycleItemPopularLocation = tvRecycleItemPopularLocation;
        this.tvRecycleItemPopularShare = tvRecycleItemPopularShare;
    }

    @NonNull
    public static LayoutRecycleItemPopularBottomBinding bind(@NonNull View rootView) {
        
        // Tracks the id being tried so the error can name it.
        int id;
        missingId: {
            // Lookup order is fbl_dynamic_topic, then comment, like, location and share. If like
            // and share are both missing, only like is reported.
            id = R.id.fbl_dynamic_topic;
            ChildRecyclerview topicRecycler = (ChildRecyclerview) rootView.findViewById(id);
            if (topicRecycler != null) {
                id = R.id.tv_recycle_item_popular_comment;
                RTextView commentText = (RTextView) rootView.findViewById(id);
                if (commentText != null) {
                    id = R.id.tv_recycle_item_popular_like;
                    RTextView likeText = (RTextView) rootView.findViewById(id);
                    if (likeText != null) {
                        id = R.id.tv_recycle_item_popular_location;
                        RTextView locationText = (RTextView) rootView.findViewById(id);
                        if (locationText != null) {
                            id = R.id.tv_recycle_item_popular_share;
                            RTextView shareText = (RTextView) rootView.findViewById(id);
                            if (shareText != null) {
                                // The root is cast to ConstraintLayout only after all five
                                // children are found.
                                return new LayoutRecycleItemPopularBottomBinding((ConstraintLayout) rootView, topicRecycler,
                                    commentText, likeText, locationText, shareText);
                            }
                            // Leaves id = R.id.tv_recycle_item_popular_share for the message
                            // below.
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // Reached only through a break; the message carries the resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutRecycleItemPopularBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout params come from a container and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutRecycleItemPopularBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params only. Attaching happens through addView below,
        // which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_recycle_item_popular_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view throws even when the root is
        // already in the parent.
        return bind(root);
    }
}
