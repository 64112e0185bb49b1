/*
 * Gives typed access to the room screen layout: a FrameLayout root and eleven child views. The
 * children mix several project widget types with plain FrameLayouts and one ImageView. The inflate
 * overloads create the tree and delegate to bind. bind checks each id in turn and either builds
 * the binding or throws, naming the first view it could not find. Nothing changes after
 * construction, and the public fields are the only handles this type gives to the children.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.FullGiftNotifyView;
import com.lordefen.room.R;
import com.lordefen.room.widget.ChannelBottomView;
import com.lordefen.room.widget.RoomEffectsView;
import com.lordefen.room.widget.RoomTitleView;

public final class RoomActivityRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChannelBottomView bottomViewRoom;

  @NonNull
  public final FrameLayout flBody;

  @NonNull
  public final FrameLayout flBottomMsg;

  /**
   * This field has the fl prefix of the plain frames but is looked up as RoomEffectsView, so a
   * plain FrameLayout under fl_effect makes bind throw ClassCastException.
   */
  @NonNull
  public final RoomEffectsView flEffect;

  @NonNull
  public final FrameLayout flGame;

  @NonNull
  public final FrameLayout flGiftContent;

  /**
   * findViewById also matches the view it is called on, so this can be rootView itself if the root
   * carries the fl_room_root id, or else a descendant.
   */
  @NonNull
  public final FrameLayout flRoomRoot;

  @NonNull
  public final FrameLayout flSeatChart;

  @NonNull
  public final ImageView ivRoomBg;

  @NonNull
  public final FullGiftNotifyView presentNotifyView;

  @NonNull
  public final RoomTitleView roomTitle;

  private RoomActivityRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ChannelBottomView bottomViewRoom, @NonNull FrameLayout flBody,
      @NonNull FrameLayout flBottomMsg, @NonNull RoomEffectsView flEffect,
      @NonNull FrameLayout flGame, @NonNull FrameLayout flGiftContent,
      @NonNull FrameLayout flRoomRoot, @NonNull FrameLayout flSeatChart,
      @NonNull ImageView ivRoomBg, @NonNull FullGiftNotifyView presentNotifyView,
      @NonNull RoomTitleView roomTitle) {
    this.rootView = rootView;
    this.bottomViewRoom = bottomViewRoom;
    this.flBody = flBody;
    this.flBottomMsg = flBottomMsg;
    this.flEffect = flEffect;
    this.flGame = flGame;
    this.flGiftContent = flGiftContent;
    this.flRoomRoot = flRoomRoot;
    this.flSeatChart = flSeatChart;
    this.ivRoomBg = ivRoomBg;
    this.presentNotifyView = presentNotifyView;
    this.roomTitle = roomTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomActivityRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's XML layout params, and the caller must
    // attach the result before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomActivityRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the returned view is the layout root;
    // with attach true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.room_activity_room, parent, false);
    // When this is true the parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomActivityRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // Eleven lookups run in declaration order. With bottom_view_room present and fl_body
      // missing, the loop stops at the second lookup and the exception names fl_body; the nine
      // later ids are never searched.
      id = R.id.bottom_view_room;
      ChannelBottomView bottomViewRoom = rootView.findViewById(id);
      if (bottomViewRoom == null) {
        break missingId;
      }

      id = R.id.fl_body;
      FrameLayout flBody = rootView.findViewById(id);
      if (flBody == null) {
        break missingId;
      }

      id = R.id.fl_bottom_msg;
      FrameLayout flBottomMsg = rootView.findViewById(id);
      if (flBottomMsg == null) {
        break missingId;
      }

      id = R.id.fl_effect;
      RoomEffectsView flEffect = rootView.findViewById(id);
      if (flEffect == null) {
        break missingId;
      }

      id = R.id.fl_game;
      FrameLayout flGame = rootView.findViewById(id);
      if (flGame == null) {
        break missingId;
      }

      id = R.id.fl_gift_content;
      FrameLayout flGiftContent = rootView.findViewById(id);
      if (flGiftContent == null) {
        break missingId;
      }

      id = R.id.fl_room_root;
      FrameLayout flRoomRoot = rootView.findViewById(id);
      if (flRoomRoot == null) {
        break missingId;
      }

      id = R.id.fl_seat_chart;
      FrameLayout flSeatChart = rootView.findViewById(id);
      if (flSeatChart == null) {
        break missingId;
      }

      id = R.id.iv_room_bg;
      ImageView ivRoomBg = rootView.findViewById(id);
      if (ivRoomBg == null) {
        break missingId;
      }

      id = R.id.present_notify_view;
      FullGiftNotifyView presentNotifyView = rootView.findViewById(id);
      if (presentNotifyView == null) {
        break missingId;
      }

      id = R.id.room_title;
      RoomTitleView roomTitle = rootView.findViewById(id);
      if (roomTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return non-null; the root cast still fails if the
      // layout root is not a FrameLayout.
      return new RoomActivityRoomBinding((FrameLayout) rootView, bottomViewRoom, flBody, flBottomMsg,
          flEffect, flGame, flGiftContent, flRoomRoot, flSeatChart, ivRoomBg, presentNotifyView,
          roomTitle);
    }
    // The name comes from the id value left at the break, so it reports exactly the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
