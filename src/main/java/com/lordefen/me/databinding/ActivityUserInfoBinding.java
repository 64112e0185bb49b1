/*
 * Wraps the user-profile screen layout: inflate loads R.layout.activity_user_info and hands the
 * new tree to bind, which looks up each required descendant by id and passes them all to the
 * private constructor, so callers reach views through final fields instead of repeated
 * findViewById calls. A caller that already has an inflated tree can call bind directly. Either
 * path yields an instance only when every looked-up view is found, and the first absent one aborts
 * with a NullPointerException naming its resource entry. The root must be a FrameLayout, and the
 * binding holds no state beyond these view references.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lordefen.common.widget.BadgeLevelView;
import com.lordefen.common.widget.DinoSmallVoiceView;
import com.lordefen.common.widget.NickTextView;
import com.lordefen.common.widget.RoomInfoView;
import com.lordefen.me.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout
 * type; instances do not change after construction.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, kept private and exposed through getRoot, which narrows
   * the return type to FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor, and bind never
   * constructs with a null argument, so these references stay non-null for the binding's whole
   * life; they belong to one inflated tree, and inflating again gives a new binding with different
   * views.
   */
  @NonNull
  public final AppBarLayout ablMe;

  @NonNull
  public final BadgeLevelView badgeLevel;

  @NonNull
  public final CoordinatorLayout coorMe;

  @NonNull
  public final ImageView ivMeTitleBg;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ImageView ivUserInfoApprove;

  @NonNull
  public final ImageView ivUserInfoBack;

  @NonNull
  public final ImageView ivUserInfoDownEdit;

  @NonNull
  public final ImageView ivUserInfoDownMore;

  @NonNull
  public final ImageView ivUserInfoEdit;

  @NonNull
  public final ImageView ivUserInfoUpBack;

  @NonNull
  public final ImageView ivUserInfoUpMore;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RoomInfoView llJoinRoom;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final LinearLayout llUserInfoAnchor;

  @NonNull
  public final LinearLayout llUserInfoApprove;

  @NonNull
  public final RLinearLayout rllUserInfoBottomBtn;

  @NonNull
  public final RLinearLayout rllUserInfoChat;

  @NonNull
  public final RLinearLayout rllUserInfoFollow;

  @NonNull
  public final RLinearLayout rllUserInfoFollowMutual;

  @NonNull
  public final RLinearLayout rllUserInfoFollowed;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshMe;

  @NonNull
  public final TabLayout tlMe;

  @NonNull
  public final Toolbar toolbarMe;

  @NonNull
  public final NickTextView toolbarTitle;

  @NonNull
  public final RTextView tvMeId;

  /**
   * Held as an ImageView despite its tv prefix, because bind looks it up with that type; code
   * using it sets an image, not text.
   */
  @NonNull
  public final ImageView tvMeLevel;

  @NonNull
  public final RTextView tvMeSexAge;

  @NonNull
  public final RTextView tvMeSomeone;

  @NonNull
  public final TextView tvMeTitleFollower;

  @NonNull
  public final NickTextView tvMeTitleNick;

  @NonNull
  public final TextView tvUserInfoAnchorName;

  @NonNull
  public final TextView tvUserInfoApprove;

  @NonNull
  public final RTextView tvUserInfoRegion;

  @NonNull
  public final DinoSmallVoiceView voiceView;

  @NonNull
  public final ViewPager2 vp2Me;

  private ActivityUserInfoBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout ablMe,
      @NonNull BadgeLevelView badgeLevel, @NonNull CoordinatorLayout coorMe, @NonNull ImageView ivMeTitleBg,
      @NonNull ImageView ivNoble, @NonNull ImageView ivUserInfoApprove, @NonNull ImageView ivUserInfoBack,
      @NonNull ImageView ivUserInfoDownEdit, @NonNull ImageView ivUserInfoDownMore,
      @NonNull ImageView ivUserInfoEdit, @NonNull ImageView ivUserInfoUpBack,
      @NonNull ImageView ivUserInfoUpMore, @NonNull ImageView ivVip, @NonNull RoomInfoView llJoinRoom,
      @NonNull LinearLayout llMe, @NonNull LinearLayout llUserInfoAnchor,
      @NonNull LinearLayout llUserInfoApprove, @NonNull RLinearLayout rllUserInfoBottomBtn,
      @NonNull RLinearLayout rllUserInfoChat, @NonNull RLinearLayout rllUserInfoFollow,
      @NonNull RLinearLayout rllUserInfoFollowMutual, @NonNull RLinearLayout rllUserInfoFollowed,
      @NonNull SwipeRefreshLayout swipeRefreshMe, @NonNull TabLayout tlMe, @NonNull Toolbar toolbarMe,
      @NonNull NickTextView toolbarTitle, @NonNull RTextView tvMeId, @NonNull ImageView tvMeLevel,
      @NonNull RTextView tvMeSexAge, @NonNull RTextView tvMeSomeone, @NonNull TextView tvMeTitleFollower,
      @NonNull NickTextView tvMeTitleNick, @NonNull TextView tvUserInfoAnchorName,
      @NonNull TextView tvUserInfoApprove, @NonNull RTextView tvUserInfoRegion,
      @NonNull DinoSmallVoiceView voiceView, @NonNull ViewPager2 vp2Me) {
    this.rootView = rootView;
    this.ablMe = ablMe;
    this.badgeLevel = badgeLevel;
    this.coorMe = coorMe;
    this.ivMeTitleBg = ivMeTitleBg;
    this.ivNoble = ivNoble;
    this.ivUserInfoApprove = ivUserInfoApprove;
    this.ivUserInfoBack = ivUserInfoBack;
    this.ivUserInfoDownEdit = ivUserInfoDownEdit;
    this.ivUserInfoDownMore = ivUserInfoDownMore;
    this.ivUserInfoEdit = ivUserInfoEdit;
    this.ivUserInfoUpBack = ivUserInfoUpBack;
    this.ivUserInfoUpMore = ivUserInfoUpMore;
    this.ivVip = ivVip;
    this.llJoinRoom = llJoinRoom;
    this.llMe = llMe;
    this.llUserInfoAnchor = llUserInfoAnchor;
    this.llUserInfoApprove = llUserInfoApprove;
    this.rllUserInfoBottomBtn = rllUserInfoBottomBtn;
    this.rllUserInfoChat = rllUserInfoChat;
    this.rllUserInfoFollow = rllUserInfoFollow;
    this.rllUserInfoFollowMutual = rllUserInfoFollowMutual;
    this.rllUserInfoFollowed = rllUserInfoFollowed;
    this.swipeRefreshMe = swipeRefreshMe;
    this.tlMe = tlMe;
    this.toolbarMe = toolbarMe;
    this.toolbarTitle = toolbarTitle;
    this.tvMeId = tvMeId;
    this.tvMeLevel = tvMeLevel;
    this.tvMeSexAge = tvMeSexAge;
    this.tvMeSomeone = tvMeSomeone;
    this.tvMeTitleFollower = tvMeTitleFollower;
    this.tvMeTitleNick = tvMeTitleNick;
    this.tvUserInfoAnchorName = tvUserInfoAnchorName;
    this.tvUserInfoApprove = tvUserInfoApprove;
    this.tvUserInfoRegion = tvUserInfoRegion;
    this.voiceView = voiceView;
    this.vp2Me = vp2Me;
  }

  /**
   * Returns the same root object on every call; it is the view to hand to setContentView or a
   * container, and the view that bind searched from.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent: without a container the inflater cannot create layout
   * params for the root, so the root's layout_ attributes take no effect until something else
   * attaches it.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it with
   * addView; a null parent works only with false.
   */
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent but with attach false lets the inflater build LayoutParams of
    // parent's type from the root's layout_ attributes, while the attach decision is left to the
    // step below.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      // addView without an index places the root after any existing children of parent.
      parent.addView(root);
    }
    // Lookups run right after inflation, so a layout lacking an expected id fails here rather than
    // at the first use of a field.
    return bind(root);
  }

  /**
   * Binds an already inflated tree; lookups run in a fixed order and stop at the first view that
   * findViewById returns as null.
   */
  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so when the block is left early id still names the view that
    // failed and the code after the block can report it.
    int id;
    // Labeled block used as an early exit: every null check breaks out of it, skipping the return
    // and reaching the throw; only the path where every lookup succeeds returns.
    missingId: {
      // Trace: if abl_me and badge_level are found but coor_me is not, id ends as R.id.coor_me,
      // the exception names coor_me, and the later ids are never searched.
      id = R.id.abl_me;
      AppBarLayout ablMe = rootView.findViewById(id);
      if (ablMe == null) {
        break missingId;
      }

      id = R.id.badge_level;
      BadgeLevelView badgeLevel = rootView.findViewById(id);
      if (badgeLevel == null) {
        break missingId;
      }

      id = R.id.coor_me;
      CoordinatorLayout coorMe = rootView.findViewById(id);
      if (coorMe == null) {
        break missingId;
      }

      id = R.id.iv_me_title_bg;
      ImageView ivMeTitleBg = rootView.findViewById(id);
      if (ivMeTitleBg == null) {
        break missingId;
      }

      id = R.id.iv_noble;
      ImageView ivNoble = rootView.findViewById(id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.iv_user_info_approve;
      ImageView ivUserInfoApprove = rootView.findViewById(id);
      if (ivUserInfoApprove == null) {
        break missingId;
      }

      id = R.id.iv_user_info_back;
      ImageView ivUserInfoBack = rootView.findViewById(id);
      if (ivUserInfoBack == null) {
        break missingId;
      }

      id = R.id.iv_user_info_down_edit;
      ImageView ivUserInfoDownEdit = rootView.findViewById(id);
      if (ivUserInfoDownEdit == null) {
        break missingId;
      }

      id = R.id.iv_user_info_down_more;
      ImageView ivUserInfoDownMore = rootView.findViewById(id);
      if (ivUserInfoDownMore == null) {
        break missingId;
      }

      id = R.id.iv_user_info_edit;
      ImageView ivUserInfoEdit = rootView.findViewById(id);
      if (ivUserInfoEdit == null) {
        break missingId;
      }

      id = R.id.iv_user_info_up_back;
      ImageView ivUserInfoUpBack = rootView.findViewById(id);
      if (ivUserInfoUpBack == null) {
        break missingId;
      }

      id = R.id.iv_user_info_up_more;
      ImageView ivUserInfoUpMore = rootView.findViewById(id);
      if (ivUserInfoUpMore == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_join_room;
      RoomInfoView llJoinRoom = rootView.findViewById(id);
      if (llJoinRoom == null) {
        break missingId;
      }

      id = R.id.ll_me;
      LinearLayout llMe = rootView.findViewById(id);
      if (llMe == null) {
        break missingId;
      }

      id = R.id.ll_user_info_anchor;
      LinearLayout llUserInfoAnchor = rootView.findViewById(id);
      if (llUserInfoAnchor == null) {
        break missingId;
      }

      id = R.id.ll_user_info_approve;
      LinearLayout llUserInfoApprove = rootView.findViewById(id);
      if (llUserInfoApprove == null) {
        break missingId;
      }

      id = R.id.rll_user_info_bottom_btn;
      RLinearLayout rllUserInfoBottomBtn = rootView.findViewById(id);
      if (rllUserInfoBottomBtn == null) {
        break missingId;
      }

      id = R.id.rll_user_info_chat;
      RLinearLayout rllUserInfoChat = rootView.findViewById(id);
      if (rllUserInfoChat == null) {
        break missingId;
      }

      id = R.id.rll_user_info_follow;
      RLinearLayout rllUserInfoFollow = rootView.findViewById(id);
      if (rllUserInfoFollow == null) {
        break missingId;
      }

      id = R.id.rll_user_info_follow_mutual;
      RLinearLayout rllUserInfoFollowMutual = rootView.findViewById(id);
      if (rllUserInfoFollowMutual == null) {
        break missingId;
      }

      id = R.id.rll_user_info_followed;
      RLinearLayout rllUserInfoFollowed = rootView.findViewById(id);
      if (rllUserInfoFollowed == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_me;
      SwipeRefreshLayout swipeRefreshMe = rootView.findViewById(id);
      if (swipeRefreshMe == null) {
        break missingId;
      }

      id = R.id.tl_me;
      TabLayout tlMe = rootView.findViewById(id);
      if (tlMe == null) {
        break missingId;
      }

      id = R.id.toolbar_me;
      Toolbar toolbarMe = rootView.findViewById(id);
      if (toolbarMe == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      NickTextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_me_id;
      RTextView tvMeId = rootView.findViewById(id);
      if (tvMeId == null) {
        break missingId;
      }

      id = R.id.tv_me_level;
      ImageView tvMeLevel = rootView.findViewById(id);
      if (tvMeLevel == null) {
        break missingId;
      }

      id = R.id.tv_me_sex_age;
      RTextView tvMeSexAge = rootView.findViewById(id);
      if (tvMeSexAge == null) {
        break missingId;
      }

      id = R.id.tv_me_someone;
      RTextView tvMeSomeone = rootView.findViewById(id);
      if (tvMeSomeone == null) {
        break missingId;
      }

      id = R.id.tv_me_title_follower;
      TextView tvMeTitleFollower = rootView.findViewById(id);
      if (tvMeTitleFollower == null) {
        break missingId;
      }

      id = R.id.tv_me_title_nick;
      NickTextView tvMeTitleNick = rootView.findViewById(id);
      if (tvMeTitleNick == null) {
        break missingId;
      }

      id = R.id.tv_user_info_anchor_name;
      TextView tvUserInfoAnchorName = rootView.findViewById(id);
      if (tvUserInfoAnchorName == null) {
        break missingId;
      }

      id = R.id.tv_user_info_approve;
      TextView tvUserInfoApprove = rootView.findViewById(id);
      if (tvUserInfoApprove == null) {
        break missingId;
      }

      id = R.id.tv_user_info_region;
      RTextView tvUserInfoRegion = rootView.findViewById(id);
      if (tvUserInfoRegion == null) {
        break missingId;
      }

      id = R.id.voice_view;
      DinoSmallVoiceView voiceView = rootView.findViewById(id);
      if (voiceView == null) {
        break missingId;
      }

      id = R.id.vp2_me;
      ViewPager2 vp2Me = rootView.findViewById(id);
      if (vp2Me == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a FrameLayout
      // fails with ClassCastException instead of the missing-view message.
      return new ActivityUserInfoBinding((FrameLayout) rootView, ablMe, badgeLevel, coorMe,
          ivMeTitleBg, ivNoble, ivUserInfoApprove, ivUserInfoBack, ivUserInfoDownEdit,
          ivUserInfoDownMore, ivUserInfoEdit, ivUserInfoUpBack, ivUserInfoUpMore, ivVip,
          llJoinRoom, llMe, llUserInfoAnchor, llUserInfoApprove, rllUserInfoBottomBtn,
          rllUserInfoChat, rllUserInfoFollow, rllUserInfoFollowMutual, rllUserInfoFollowed,
          swipeRefreshMe, tlMe, toolbarMe, toolbarTitle, tvMeId, tvMeLevel, tvMeSexAge,
          tvMeSomeone, tvMeTitleFollower, tvMeTitleNick, tvUserInfoAnchorName,
          tvUserInfoApprove, tvUserInfoRegion, voiceView, vp2Me);
    }
    // Resolves the failing id to its full resource name, in the form package:id/entry, so the
    // message shows which entry was absent rather than a bare integer; this string local is
    // separate from the block label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported by throwing, not by returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
