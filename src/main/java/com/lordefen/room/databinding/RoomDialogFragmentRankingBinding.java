/*
 * Wraps the inflated ranking dialog layout, whose root is an RLinearLayout, and exposes its eight
 * child views as non-null public fields. Both inflate overloads lead into bind. bind looks up each
 * required view by id in a fixed order and then either builds the binding or throws, naming the
 * first id it could not find. Callers inflate once, keep the returned instance and reach views
 * through its fields instead of calling findViewById again; getRoot hands the root to whatever
 * hosts the dialog.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.common.widget.CircleImageView;
import com.lordefen.room.R;
import com.ruffian.library.widget.RLinearLayout;

public final class RoomDialogFragmentRankingBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reached through getRoot, which narrows the
     * ViewBinding return type to RLinearLayout.
     */
    @NonNull
    private final RLinearLayout root;

    @NonNull
    public final CircleImageView ivUserRankingAvatar;

    @NonNull
    public final LinearLayout llOwner;

    @NonNull
    public final ProgressBar progressBarSearch;

    @NonNull
    public final TabLayout tlRanking;

    @NonNull
    public final TextView tvRankingNum;

    @NonNull
    public final TextView tvUserRanking;

    @NonNull
    public final TextView tvUserRankingName;

    @NonNull
    public final ViewPager2 vp2Ranking;

    /**
     * Private, so instances only come from bind, which has already confirmed that every argument
     * is non-null.
     */
    private RoomDialogFragmentRankingBinding(@NonNull RLinearLayout rootView, @NonNull CircleImageView ivUserRankingAvatar, @NonNull LinearLayout llOwner, @NonNull ProgressBar progressBarSearch, @NonNull TabLayout tlRanking, @NonNull TextView tvRankingNum, @NonNull TextView tvUserRanking, @NonNull TextView tvUserRankingName, @NonNull ViewPager2 vp2Ranking) {
        this.root = rootView;
        this.ivUserRankingAvatar = ivUserRankingAvatar;
        this.llOwner = llOwner;
        this.progressBarSearch = progressBarSearch;
        this.tlRanking = tlRanking;
        this.tvRankingNum = tvRankingNum;
        this.tvUserRanking = tvUserRanking;
        this.tvUserRankingName = tvUserRankingName;
        this.vp2Ranking = vp2Ranking;
    }

    /**
     * Binds an already inflated view tree; rootView must itself be an RLinearLayout, otherwise the
     * final cast throws ClassCastException even after all eight child lookups succeed.
     */
    @NonNull
    public static RoomDialogFragmentRankingBinding bind(@NonNull View rootView) {
        // One int is reused for every lookup, so when a view is missing it still holds that view's
        // id for the error message. For example, if ll_owner is absent the chain stops there, and
        // progress_bar_search and every later id are never searched.
        int iv_user_ranking_avatar = R.id.iv_user_ranking_avatar;
        CircleImageView ivUserRankingAvatar = (CircleImageView) rootView.findViewById(iv_user_ranking_avatar);
        if (ivUserRankingAvatar != null) {
            iv_user_ranking_avatar = R.id.ll_owner;
            LinearLayout llOwner = (LinearLayout) rootView.findViewById(iv_user_ranking_avatar);
            if (llOwner != null) {
                iv_user_ranking_avatar = R.id.progress_bar_search;
                ProgressBar progressBarSearch = (ProgressBar) rootView.findViewById(iv_user_ranking_avatar);
                if (progressBarSearch != null) {
                    iv_user_ranking_avatar = R.id.tl_ranking;
                    TabLayout tlRanking = (TabLayout) rootView.findViewById(iv_user_ranking_avatar);
                    if (tlRanking != null) {
                        iv_user_ranking_avatar = R.id.tv_ranking_num;
                        TextView tvRankingNum = (TextView) rootView.findViewById(iv_user_ranking_avatar);
                        if (tvRankingNum != null) {
                            iv_user_ranking_avatar = R.id.tv_user_ranking;
                            TextView tvUserRanking = (TextView) rootView.findViewById(iv_user_ranking_avatar);
                            if (tvUserRanking != null) {
                                iv_user_ranking_avatar = R.id.tv_user_ranking_name;
                                TextView tvUserRankingName = (TextView) rootView.findViewById(iv_user_ranking_avatar);
                                if (tvUserRankingName != null) {
                                    iv_user_ranking_avatar = R.id.vp2_ranking;
                                    ViewPager2 vp2Ranking = (ViewPager2) rootView.findViewById(iv_user_ranking_avatar);
                                    if (vp2Ranking != null) {
                                        return new RoomDialogFragmentRankingBinding((RLinearLayout) rootView, ivUserRankingAvatar, llOwner, progressBarSearch, tlRanking, tvRankingNum, tvUserRanking, tvUserRankingName, vp2Ranking);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name, such as one ending in id/ll_owner, which the thrown NullPointerException
        // carries.
        String missingId = rootView.getResources().getResourceName(iv_user_ranking_avatar);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached.
     */
    @NonNull
    public static RoomDialogFragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call throws a
     * NullPointerException.
     */
    @NonNull
    public static RoomDialogFragmentRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself rather
        // than the parent; a non-null parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.room_dialog_fragment_ranking, parent, false);
        // Attaching by hand after inflation means bind receives the layout root in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
