/*
 * Binds the room_layout_room_title_info layout, whose ConstraintLayout root holds seventeen bound
 * children: five ImageViews, seven text views, two RLinearLayout rows, an RConstraintLayout block,
 * a Space and a RankingTopView. inflate builds the tree and always ends in bind, which looks up
 * each child by id in a fixed order and stops at the first one not found. Only when all seventeen
 * are found does the private constructor run, so every public field of an instance refers to a
 * view from the tree bind received.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.lordefen.room.widget.RankingTopView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class RoomLayoutRoomTitleInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout cslRoomInfo;

  @NonNull
  public final ImageView ivChannelNotice;

  @NonNull
  public final ImageView ivCollectRoom;

  @NonNull
  public final ImageView ivRoomLock;

  @NonNull
  public final ImageView ivRoomMenu;

  @NonNull
  public final ImageView ivRoomTrophy;

  @NonNull
  public final RLinearLayout llGameTag;

  /**
   * RankingTopView is looked up and cast like the platform widgets, so bind throws
   * ClassCastException if the view with id ll_rank is of another class.
   */
  @NonNull
  public final RankingTopView llRank;

  @NonNull
  public final RLinearLayout llRoomTitle;

  @NonNull
  public final Space spaceBetween;

  @NonNull
  public final RTextView tvMusic;

  @NonNull
  public final RTextView tvRoomFire;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final RTextView tvRoomLabel;

  @NonNull
  public final RTextView tvRoomMember;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomType;

  /**
   * Private and called only by bind after all seventeen lookups have succeeded, so no field is
   * ever null.
   */
  private RoomLayoutRoomTitleInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RConstraintLayout cslRoomInfo, @NonNull ImageView ivChannelNotice,
      @NonNull ImageView ivCollectRoom, @NonNull ImageView ivRoomLock, @NonNull ImageView ivRoomMenu,
      @NonNull ImageView ivRoomTrophy, @NonNull RLinearLayout llGameTag, @NonNull RankingTopView llRank,
      @NonNull RLinearLayout llRoomTitle, @NonNull Space spaceBetween, @NonNull RTextView tvMusic,
      @NonNull RTextView tvRoomFire, @NonNull TextView tvRoomId, @NonNull RTextView tvRoomLabel,
      @NonNull RTextView tvRoomMember, @NonNull TextView tvRoomName, @NonNull TextView tvRoomType) {
    this.rootView = rootView;
    this.cslRoomInfo = cslRoomInfo;
    this.ivChannelNotice = ivChannelNotice;
    this.ivCollectRoom = ivCollectRoom;
    this.ivRoomLock = ivRoomLock;
    this.ivRoomMenu = ivRoomMenu;
    this.ivRoomTrophy = ivRoomTrophy;
    this.llGameTag = llGameTag;
    this.llRank = llRank;
    this.llRoomTitle = llRoomTitle;
    this.spaceBetween = spaceBetween;
    this.tvMusic = tvMusic;
    this.tvRoomFire = tvRoomFire;
    this.tvRoomId = tvRoomId;
    this.tvRoomLabel = tvRoomLabel;
    this.tvRoomMember = tvRoomMember;
    this.tvRoomName = tvRoomName;
    this.tvRoomType = tvRoomType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLayoutRoomTitleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLayoutRoomTitleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given; the parent only supplies layout
    // params here, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.room_layout_room_title_info, parent, false);
    if (attachToParent) {
      // Runs only after inflation has finished, so the whole tree exists before it joins parent. A
      // null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLayoutRoomTitleInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.csl_room_info;
      // The result of findViewById is cast to the declared type on assignment, so a view with this
      // id but a different class throws ClassCastException instead of reaching the null check.
      RConstraintLayout cslRoomInfo = rootView.findViewById(id);
      if (cslRoomInfo == null) {
        break missingId;
      }

      id = R.id.iv_channel_notice;
      ImageView ivChannelNotice = rootView.findViewById(id);
      if (ivChannelNotice == null) {
        break missingId;
      }

      id = R.id.iv_collect_room;
      ImageView ivCollectRoom = rootView.findViewById(id);
      if (ivCollectRoom == null) {
        break missingId;
      }

      id = R.id.iv_room_lock;
      ImageView ivRoomLock = rootView.findViewById(id);
      if (ivRoomLock == null) {
        break missingId;
      }

      id = R.id.iv_room_menu;
      ImageView ivRoomMenu = rootView.findViewById(id);
      if (ivRoomMenu == null) {
        break missingId;
      }

      id = R.id.iv_room_trophy;
      ImageView ivRoomTrophy = rootView.findViewById(id);
      if (ivRoomTrophy == null) {
        break missingId;
      }

      id = R.id.ll_game_tag;
      RLinearLayout llGameTag = rootView.findViewById(id);
      if (llGameTag == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      RankingTopView llRank = rootView.findViewById(id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_room_title;
      RLinearLayout llRoomTitle = rootView.findViewById(id);
      if (llRoomTitle == null) {
        break missingId;
      }

      id = R.id.space_between;
      Space spaceBetween = rootView.findViewById(id);
      if (spaceBetween == null) {
        break missingId;
      }

      id = R.id.tv_music;
      RTextView tvMusic = rootView.findViewById(id);
      // Check order decides which id is reported. If both tv_music and tv_room_id were absent, the
      // break happens here with id equal to R.id.tv_music, and tv_room_id is never looked up.
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_room_fire;
      RTextView tvRoomFire = rootView.findViewById(id);
      if (tvRoomFire == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      TextView tvRoomId = rootView.findViewById(id);
      if (tvRoomId == null) {
        break missingId;
      }

      id = R.id.tv_room_label;
      RTextView tvRoomLabel = rootView.findViewById(id);
      if (tvRoomLabel == null) {
        break missingId;
      }

      id = R.id.tv_room_member;
      RTextView tvRoomMember = rootView.findViewById(id);
      if (tvRoomMember == null) {
        break missingId;
      }

      id = R.id.tv_room_name;
      TextView tvRoomName = rootView.findViewById(id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_type;
      TextView tvRoomType = rootView.findViewById(id);
      if (tvRoomType == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means the layout's top view must be that class, even
      // if every child lookup above succeeded.
      return new RoomLayoutRoomTitleInfoBinding((ConstraintLayout) rootView, cslRoomInfo,
          ivChannelNotice, ivCollectRoom, ivRoomLock, ivRoomMenu, ivRoomTrophy, llGameTag, llRank,
          llRoomTitle, spaceBetween, tvMusic, tvRoomFire, tvRoomId, tvRoomLabel, tvRoomMember,
          tvRoomName, tvRoomType);
    }
    // getResourceName turns the numeric id into its resource name, so the exception text
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
