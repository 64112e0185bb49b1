/*
 * Holds typed references to the eighteen views of one layout_recycle_item_popular_all row, whose
 * root must be a ConstraintLayout. bind resolves them by id in a fixed order and stops at the
 * first id it cannot find, throwing with that id's resource name. Otherwise it passes all eighteen
 * to the private constructor. Both inflate overloads inflate the layout unattached, optionally add
 * it to the parent, then call bind, so every instance has passed the same checks. The ids
 * fbl_dynamic_topic and the comment, like, location and share texts are also used by
 * layout_recycle_item_popular_bottom.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.ChildRecyclerview;
import com.lordefen.common.widget.DinoVoiceView;
import com.lordefen.common.widget.ninegrid.NineGridView;
import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

public final class LayoutRecycleItemPopularAllBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout only after all child
     * lookups succeed.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Bound from R.id.fbl_dynamic_topic. Both the id and the ChildRecyclerview type must
     * match the layout, or bind fails.
     */
    @NonNull
    public final ChildRecyclerview fblDynamicTopic;
    /**
     * Typed as RTextView: bind casts the view with R.id.iv_popular_follow to RTextView, so the
     * widget in the layout must be one.
     */
    @NonNull
    public final RTextView ivPopularFollow;
    /**
     * bind casts to RImageView, so the lookup fails with ClassCastException if the layout declares
     * a different ImageView class under R.id.iv_recycle_item_popular_avatar.
     */
    @NonNull
    public final RImageView ivRecycleItemPopularAvatar;
    @NonNull
    public final ImageView ivRecycleItemPopularLevel;
    @NonNull
    public final ImageView ivRecycleItemPopularOperation;
    /**
     * The one field whose name differs from its id. bind looks it up as
     * R.id.ll_recycle_item_popular_content and casts it to FrameLayout, and the constructor stores
     * parameter llRecycleItemPopularContent here.
     */
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final LinearLayout llRecycleItemPopularTopping;
    /**
     * Bound from R.id.nine_grid_recycle_item_popular_photo and cast to NineGridView, so the layout
     * must use that class or a subclass.
     */
    @NonNull
    public final NineGridView nineGridRecycleItemPopularPhoto;
    @NonNull
    public final RTextView tvRecycleItemPopularComment;
    /**
     * Plain TextView, unlike the RTextView fields around it. The cast in bind accepts any TextView
     * or subclass here.
     */
    @NonNull
    public final TextView tvRecycleItemPopularContent;
    @NonNull
    public final RTextView tvRecycleItemPopularLike;
    @NonNull
    public final RTextView tvRecycleItemPopularLocation;
    @NonNull
    public final TextView tvRecycleItemPopularName;
    @NonNull
    public final RTextView tvRecycleItemPopularOfficial;
    @NonNull
    public final RTextView tvRecycleItemPopularSexAge;
    @NonNull
    public final RTextView tvRecycleItemPopularShare;
    @NonNull
    public final RTextView tvRecycleItemPopularTime;
    /**
     * Bound from R.id.voice_view_square_detail, the last id checked, so it is reported only when
     * every other view was found.
     */
    @NonNull
    public final DinoVoiceView voiceViewSquareDetail;

    /**
     * Private, with bind as the only caller. The types repeat: eight RTextViews, two TextViews and
     * two ImageViews. The argument order in bind must follow this list exactly, or views get
     * swapped without a compile error.
     */
    private LayoutRecycleItemPopularAllBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChildRecyclerview fblDynamicTopic, @NonNull RTextView ivPopularFollow,
            @NonNull RImageView ivRecycleItemPopularAvatar, @NonNull ImageView ivRecycleItemPopularLevel,
            @NonNull ImageView ivRecycleItemPopularOperation, @NonNull FrameLayout llRecycleItemPopularContent,
            @NonNull LinearLayout llRecycleItemPopularTopping, @NonNull NineGridView nineGridRecycleItemPopularPhoto,
            @NonNull RTextView tvRecycleItemPopularComment, @NonNull TextView tvRecycleItemPopularContent,
            @NonNull RTextView tvRecycleItemPopularLike, @NonNull RTextView tvRecycleItemPopularLocation,
            @NonNull TextView tvRecycleItemPopularName, @NonNull RTextView tvRecycleItemPopularOfficial,
            @NonNull RTextView tvRecycleItemPopularSexAge, @NonNull RTextView tvRecycleItemPopularShare,
            @NonNull RTextView tvRecycleItemPopularTime, @NonNull DinoVoiceView voiceViewSquareDetail) {
        this.root = rootView;
        this.fblDynamicTopic = fblDynamicTopic;
        this.ivPopularFollow = ivPopularFollow;
        this.ivRecycleItemPopularAvatar = ivRecycleItemPopularAvatar;
        this.ivRecycleItemPopularLevel = ivRecycleItemPopularLevel;
        this.ivRecycleItemPopularOperation = ivRecycleItemPopularOperation;
        // Parameter llRecycleItemPopularContent is stored under the name contentLayout.
        this.contentLayout = llRecycleItemPopularContent;
        this.llRecycleItemPopularTopping = llRecycleItemPopularTopping;
        this.nineGridRecycleItemPopularPhoto = nineGridRecycleItemPopularPhoto;
        this.tvRecycleItemPopularComment = tvRecycleItemPopularComment;
        this.tvRecycleItemPopularContent = tvRecycleItemPopularContent;
        this.tvRecycleItemPopularLike = tvRecycleItemPopularLike;
        this.tvRecycleItemPopularLocation = tvRecycleItemPopularLocation;
        this.tvRecycleItemPopularName = tvRecycleItemPopularName;
        this.tvRecycleItemPopularOfficial = tvRecycleItemPopularOfficial;
        this.tvRecycleItemPopularSexAge = tvRecycleItemPopularSexAge;
        this.tvRecycleItemPopularShare = tvRecycleItemPopularShare;
        this.tvRecycleItemPopularTime = tvRecycleItemPopularTime;
        this.voiceViewSquareDetail = voiceViewSquareDetail;
    }

    @NonNull
    public static LayoutRecycleItemPopularAllBinding bind(@NonNull View rootView) {
        
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Labelled block: each failed check breaks out to the throw, skipping every later lookup.
        missingId: {
            // Lookups run in this order. If both the avatar and the voice view are missing, the
            // walk stops at R.id.iv_recycle_item_popular_avatar, the third check, and only that id
            // appears in the message.
            id = R.id.fbl_dynamic_topic;
            // A view with this id but another class throws ClassCastException here rather than the
            // NullPointerException at the end.
            ChildRecyclerview topicRecycler = (ChildRecyclerview) rootView.findViewById(id);
            if (topicRecycler != null) {
                id = R.id.iv_popular_follow;
                RTextView followButton = (RTextView) rootView.findViewById(id);
                if (followButton != null) {
                    id = R.id.iv_recycle_item_popular_avatar;
                    RImageView avatarImage = (RImageView) rootView.findViewById(id);
                    if (avatarImage != null) {
                        id = R.id.iv_recycle_item_popular_level;
                        ImageView levelIcon = (ImageView) rootView.findViewById(id);
                        if (levelIcon != null) {
                            id = R.id.iv_recycle_item_popular_operation;
                            ImageView operationIcon = (ImageView) rootView.findViewById(id);
                            if (operationIcon != null) {
                                id = R.id.ll_recycle_item_popular_content;
                                // The widget under R.id.ll_recycle_item_popular_content must be a
                                // FrameLayout for this cast, and it ends up in the contentLayout
                                // field.
                                FrameLayout contentLayout = (FrameLayout) rootView.findViewById(id);
                                if (contentLayout != null) {
                                    id = R.id.ll_recycle_item_popular_topping;
                                    LinearLayout toppingLayout = (LinearLayout) rootView.findViewById(id);
                                    if (toppingLayout != null) {
                                        id = R.id.nine_grid_recycle_item_popular_photo;
                                        NineGridView photoGrid = (NineGridView) rootView.findViewById(id);
                                        if (photoGrid != null) {
                                            id = R.id.tv_recycle_item_popular_comment;
                                            RTextView commentText = (RTextView) rootView.findViewById(id);
                                            if (commentText != null) {
                                                id = R.id.tv_recycle_item_popular_content;
                                                TextView contentText = (TextView) rootView.findViewById(id);
                                                if (contentText != null) {
                                                    id = R.id.tv_recycle_item_popular_like;
                                                    RTextView likeText = (RTextView) rootView.findViewById(id);
                                                    if (likeText != null) {
                                                        id = R.id.tv_recycle_item_popular_location;
                                                        RTextView locationText = (RTextView) rootView.findViewById(id);
                                                        if (locationText != null) {
                                                            id = R.id.tv_recycle_item_popular_name;
                                                            TextView nameText = (TextView) rootView.findViewById(id);
                                                            if (nameText != null) {
                                                                id = R.id.tv_recycle_item_popular_official;
                                                                RTextView officialText = (RTextView) rootView.findViewById(id);
                                                                if (officialText != null) {
                                                                    id = R.id.tv_recycle_item_popular_sex_age;
                                                                    RTextView sexAgeText = (RTextView) rootView.findViewById(id);
                                                                    if (sexAgeText != null) {
                                                                        id = R.id.tv_recycle_item_popular_share;
                                                                        RTextView shareText = (RTextView) rootView.findViewById(id);
                                                                        if (shareText != null) {
                                                                            id = R.id.tv_recycle_item_popular_time;
                                                                            RTextView timeText = (RTextView) rootView.findViewById(id);
                                                                            if (timeText != null) {
                                                                                id = R.id.voice_view_square_detail;
                                                                                DinoVoiceView voiceView = (DinoVoiceView) rootView.findViewById(id);
                                                                                if (voiceView != null) {
                                                                                    // All eighteen views were found. The root cast to
                                                                                    // ConstraintLayout happens only now, so a root of
                                                                                    // another type with all children present fails here
                                                                                    // with ClassCastException.
                                                                                    return new LayoutRecycleItemPopularAllBinding((ConstraintLayout) rootView,
                                                                                        topicRecycler, followButton, avatarImage,
                                                                                        levelIcon, operationIcon, contentLayout,
                                                                                        toppingLayout, photoGrid, commentText,
                                                                                        contentText, likeText, locationText,
                                                                                        nameText, officialText, sexAgeText,
                                                                                        shareText, timeText, voiceView);
                                                                                }
                                                                                // Each break leaves id at the value just tried; here
                                                                                // that is R.id.voice_view_square_detail.
                                                                                break missingId;
                                                                            }
                                                                            break missingId;
                                                                        }
                                                                        break missingId;
                                                                    }
                                                                    break missingId;
                                                                }
                                                                break missingId;
                                                            }
                                                            break missingId;
                                                        }
                                                        break missingId;
                                                    }
                                                    break missingId;
                                                }
                                                break missingId;
                                            }
                                            break missingId;
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName gives the full package:type/entry name of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException whichever required view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutRecycleItemPopularAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflate with a null parent and no attaching, so the root gets no layout
        // params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static LayoutRecycleItemPopularAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching is requested. The parent is passed only so
        // the layout params fit it, and addView below does the attaching.
        View root = inflater.inflate(R.layout.layout_recycle_item_popular_all, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a row missing a required view throws while already attached
        // to the parent.
        return bind(root);
    }
}
