/*
 * Holds typed references to the views of the fragment_topic_dynamic layout, whose root must be a
 * CoordinatorLayout. Both inflate overloads inflate the layout without attaching it and optionally
 * add it to the parent. They then hand the root to bind, so every entry point ends in the same
 * lookup. bind resolves seventeen views by id in a fixed order. It either builds the instance
 * through the private constructor or throws on the first id it cannot find. A built instance holds
 * only final references and does no further lookups, so callers read the fields directly.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTopicDynamicBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot. bind casts the view it receives to
     * CoordinatorLayout, so a root of another type fails there with a ClassCastException.
     */
    @NonNull
    private final CoordinatorLayout root;

    /**
     * Field names do not always match the layout ids: this one is looked up as R.id.abl_topic. The
     * constructor maps each parameter to its field by position.
     */
    @NonNull
    public final AppBarLayout appBarTopic;
    /**
     * Bound from R.id.iv_publish_dynamic.
     */
    @NonNull
    public final ImageView publishDynamicIcon;
    /**
     * Bound from R.id.iv_toolbar_back.
     */
    @NonNull
    public final ImageView toolbarBackIcon;
    /**
     * Bound from R.id.iv_topic_back.
     */
    @NonNull
    public final ImageView topicBackIcon;
    @NonNull
    public final ImageView ivTopicBg;
    @NonNull
    public final RLinearLayout llPopularSort;
    /**
     * Bound from R.id.rv_popular.
     */
    @NonNull
    public final RecyclerView popularRecycler;
    /**
     * Bound from R.id.smart_refresh_topic.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Bound from R.id.toolbar_title.
     */
    @NonNull
    public final TextView toolbarTitleText;
    /**
     * Bound from R.id.toolbar_topic.
     */
    @NonNull
    public final Toolbar topicToolbar;
    /**
     * This and the four RTextView fields below are bound from tv_follow_state, tv_new_post,
     * tv_new_reply, tv_topic_hot_value and tv_topic_info in that order.
     */
    @NonNull
    public final RTextView followStateText;
    @NonNull
    public final RTextView newPostText;
    @NonNull
    public final RTextView newReplyText;
    @NonNull
    public final RTextView topicHotValueText;
    @NonNull
    public final RTextView topicInfoText;
    @NonNull
    public final TextView topicNameText;

    /**
     * Typed as plain View, so bind assigns it without a cast and accepts any widget that carries
     * R.id.view_mongolian_edition.
     */
    @NonNull
    public final View mongolianEditionView;

    /**
     * Private, so instances come only from bind, which passes views already checked non-null.
     * Several parameters share a type: four ImageViews, five RTextViews and two TextViews. The
     * argument order in bind's final call must therefore follow this list exactly, because swapped
     * arguments would compile but wire the wrong views.
     */
    private FragmentTopicDynamicBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout ablTopic,
            @NonNull ImageView ivPublishDynamic, @NonNull ImageView ivToolbarBack, @NonNull ImageView ivTopicBack,
            @NonNull ImageView ivTopicBg, @NonNull RLinearLayout llPopularSort, @NonNull RecyclerView rvPopular,
            @NonNull SmartRefreshLayout smartRefreshTopic, @NonNull TextView toolbarTitle, @NonNull Toolbar toolbarTopic,
            @NonNull RTextView tvFollowState, @NonNull RTextView tvNewPost, @NonNull RTextView tvNewReply,
            @NonNull RTextView tvTopicHotValue, @NonNull RTextView tvTopicInfo, @NonNull TextView tvTopicName,
            @NonNull View viewMongolianEdition) {
        this.root = rootView;
        this.appBarTopic = ablTopic;
        this.publishDynamicIcon = ivPublishDynamic;
        this.toolbarBackIcon = ivToolbarBack;
        this.topicBackIcon = ivTopicBack;
        this.ivTopicBg = ivTopicBg;
        this.llPopularSort = llPopularSort;
        this.popularRecycler = rvPopular;
        this.refreshLayout = smartRefreshTopic;
        this.toolbarTitleText = toolbarTitle;
        this.topicToolbar = toolbarTopic;
        this.followStateText = tvFollowState;
        this.newPostText = tvNewPost;
        this.newReplyText = tvNewReply;
        this.topicHotValueText = tvTopicHotValue;
        this.topicInfoText = tvTopicInfo;
        this.topicNameText = tvTopicName;
        this.mongolianEditionView = viewMongolianEdition;
    }

    @NonNull
    public static FragmentTopicDynamicBinding bind(@NonNull View rootView) {
        
        // Set before each lookup so that, when a view is missing, it still holds the id that
        // failed and the error message can name it.
        int id;
        // Labelled block: every failed null check ends in break missingId, which skips all later
        // lookups and lands on the throw below. Only the innermost success returns.
        missingId: {
            // The lookup order decides which id is reported when several are missing. If both
            // iv_topic_bg and rv_popular are absent, the walk stops at iv_topic_bg and only that
            // name appears in the message.
            id = R.id.abl_topic;
            // findViewById searches rootView and its descendants. If a view with this id exists
            // but has another class, the cast throws ClassCastException rather than the
            // NullPointerException below.
            AppBarLayout appBarTopic = (AppBarLayout) rootView.findViewById(id);
            if (appBarTopic != null) {
                id = R.id.iv_publish_dynamic;
                ImageView publishDynamicIcon = (ImageView) rootView.findViewById(id);
                if (publishDynamicIcon != null) {
                    id = R.id.iv_toolbar_back;
                    ImageView toolbarBackIcon = (ImageView) rootView.findViewById(id);
                    if (toolbarBackIcon != null) {
                        id = R.id.iv_topic_back;
                        ImageView topicBackIcon = (ImageView) rootView.findViewById(id);
                        if (topicBackIcon != null) {
                            id = R.id.iv_topic_bg;
                            ImageView topicBgImage = (ImageView) rootView.findViewById(id);
                            if (topicBgImage != null) {
                                id = R.id.ll_popular_sort;
                                RLinearLayout popularSortLayout = (RLinearLayout) rootView.findViewById(id);
                                if (popularSortLayout != null) {
                                    id = R.id.rv_popular;
                                    RecyclerView popularRecycler = (RecyclerView) rootView.findViewById(id);
                                    if (popularRecycler != null) {
                                        id = R.id.smart_refresh_topic;
                                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
                                        if (refreshLayout != null) {
                                            id = R.id.toolbar_title;
                                            TextView toolbarTitleText = (TextView) rootView.findViewById(id);
                                            if (toolbarTitleText != null) {
                                                id = R.id.toolbar_topic;
                                                Toolbar topicToolbar = (Toolbar) rootView.findViewById(id);
                                                if (topicToolbar != null) {
                                                    id = R.id.tv_follow_state;
                                                    RTextView followStateText = (RTextView) rootView.findViewById(id);
                                                    if (followStateText != null) {
                                                        id = R.id.tv_new_post;
                                                        RTextView newPostText = (RTextView) rootView.findViewById(id);
                                                        if (newPostText != null) {
                                                            id = R.id.tv_new_reply;
                                                            RTextView newReplyText = (RTextView) rootView.findViewById(id);
                                                            if (newReplyText != null) {
                                                                id = R.id.tv_topic_hot_value;
                                                                RTextView topicHotValueText = (RTextView) rootView.findViewById(id);
                                                                if (topicHotValueText != null) {
                                                                    id = R.id.tv_topic_info;
                                                                    RTextView topicInfoText = (RTextView) rootView.findViewById(id);
                                                                    if (topicInfoText != null) {
                                                                        id = R.id.tv_topic_name;
                                                                        TextView topicNameText = (TextView) rootView.findViewById(id);
                                                                        if (topicNameText != null) {
                                                                            id = R.id.view_mongolian_edition;
                                                                            View mongolianEditionView = rootView.findViewById(id);
                                                                            if (mongolianEditionView != null) {
                                                                                // All seventeen lookups succeeded. The root is cast
                                                                                // to CoordinatorLayout only here, after the child
                                                                                // checks.
                                                                                return new FragmentTopicDynamicBinding((CoordinatorLayout) rootView, appBarTopic,
                                                                                    publishDynamicIcon, toolbarBackIcon, topicBackIcon,
                                                                                    topicBgImage, popularSortLayout, popularRecycler,
                                                                                    refreshLayout, toolbarTitleText, topicToolbar,
                                                                                    followStateText, newPostText, newReplyText,
                                                                                    topicHotValueText, topicInfoText, topicNameText,
                                                                                    mongolianEditionView);
                                                                            }
                                                                            // Each of these breaks leaves id at the value just
                                                                            // tried; reaching this one leaves id =
                                                                            // R.id.view_mongolian_edition.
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
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view always surfaces as NullPointerException, whichever of the required ids is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentTopicDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * attachToParent true requires a non-null parent, because the method calls parent.addView
     * directly.
     */
    @NonNull
    public static FragmentTopicDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false. This lets the root's layout params be
        // created for the parent's type, while attaching is left to the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_topic_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing view still throws even though the
        // root may already sit in the parent.
        return bind(root);
    }
}
