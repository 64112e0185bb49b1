/*
 * Keeps direct references to the views of one item_home_meet row so an adapter can fill them
 * without repeated lookups. Views are created by inflate and passed to bind, which checks sixteen
 * child IDs in order and builds the binding only if all of them are found. The first missing ID
 * ends the checks with a NullPointerException that names it. The layout root must be an
 * RConstraintLayout, and getRoot returns it.
 */
package com.lordefen.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.meet.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemHomeMeetBinding implements c_2 {
  /**
   * Root of the row; private, and reached through getRoot.
   */
  @m0
  private final RConstraintLayout rootView;

  @m0
  public final RTextView btnHomeMeetItemJoin;

  @m0
  public final RecyclerView flowRy;

  @m0
  public final CircleImageView ivMeetIcon;

  @m0
  public final ImageView ivOnline;

  @m0
  public final ImageView ivVipStatus;

  @m0
  public final RLinearLayout llMeetChat;

  @m0
  public final LinearLayout llMeetPopular;

  @m0
  public final RecyclerView mNewsRy;

  @m0
  public final TextView tvChatTip;

  @m0
  public final TextView tvMeetArea;

  @m0
  public final ImageView tvMeetLevel;

  @m0
  public final TextView tvMeetName;

  @m0
  public final TextView tvMeetOnline;

  @m0
  public final RTextView tvMeetSexAge;

  @m0
  public final TextView tvSignature;

  @m0
  public final TextView txJoinName;

  /**
   * Private, so that every instance comes from bind with all sixteen views non-null.
   */
  private ItemHomeMeetBinding(@m0 RConstraintLayout rootView,
      @m0 RTextView btnHomeMeetItemJoin, @m0 RecyclerView flowRy,
      @m0 CircleImageView ivMeetIcon, @m0 ImageView ivOnline,
      @m0 ImageView ivVipStatus, @m0 RLinearLayout llMeetChat,
      @m0 LinearLayout llMeetPopular, @m0 RecyclerView mNewsRy, @m0 TextView tvChatTip,
      @m0 TextView tvMeetArea, @m0 ImageView tvMeetLevel, @m0 TextView tvMeetName,
      @m0 TextView tvMeetOnline, @m0 RTextView tvMeetSexAge, @m0 TextView tvSignature,
      @m0 TextView txJoinName) {
    this.rootView = rootView;
    this.btnHomeMeetItemJoin = btnHomeMeetItemJoin;
    this.flowRy = flowRy;
    this.ivMeetIcon = ivMeetIcon;
    this.ivOnline = ivOnline;
    this.ivVipStatus = ivVipStatus;
    this.llMeetChat = llMeetChat;
    this.llMeetPopular = llMeetPopular;
    this.mNewsRy = mNewsRy;
    this.tvChatTip = tvChatTip;
    this.tvMeetArea = tvMeetArea;
    this.tvMeetLevel = tvMeetLevel;
    this.tvMeetName = tvMeetName;
    this.tvMeetOnline = tvMeetOnline;
    this.tvMeetSexAge = tvMeetSexAge;
    this.tvSignature = tvSignature;
    this.txJoinName = txJoinName;
  }

  @Override
  @m0
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @m0
  public static ItemHomeMeetBinding inflate(@m0 LayoutInflater inflater) {
    // Produces a detached row with no container layout params; adapters that need params from the
    // list should call the three-argument overload with attachToParent false.
    return inflate(inflater, null, false);
  }

  @m0
  public static ItemHomeMeetBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes the layout params, which keeps the
    // return value as the row root; attaching is done by hand below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static ItemHomeMeetBinding bind(@m0 View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the failing ID and skips the
    // return.
    missingId: {
      id = R.id.btn_home_meet_item_join;
      RTextView btnHomeMeetItemJoin = rootView.findViewById(id);
      if (btnHomeMeetItemJoin == null) {
        break missingId;
      }

      id = R.id.flowRy;
      RecyclerView flowRy = rootView.findViewById(id);
      if (flowRy == null) {
        break missingId;
      }

      id = R.id.iv_meet_icon;
      CircleImageView ivMeetIcon = rootView.findViewById(id);
      if (ivMeetIcon == null) {
        break missingId;
      }

      id = R.id.iv_online;
      ImageView ivOnline = rootView.findViewById(id);
      if (ivOnline == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      ImageView ivVipStatus = rootView.findViewById(id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.ll_meet_chat;
      RLinearLayout llMeetChat = rootView.findViewById(id);
      if (llMeetChat == null) {
        break missingId;
      }

      id = R.id.ll_meet_popular;
      LinearLayout llMeetPopular = rootView.findViewById(id);
      if (llMeetPopular == null) {
        break missingId;
      }

      id = R.id.mNewsRy;
      RecyclerView mNewsRy = rootView.findViewById(id);
      if (mNewsRy == null) {
        break missingId;
      }

      id = R.id.tv_chat_tip;
      TextView tvChatTip = rootView.findViewById(id);
      if (tvChatTip == null) {
        break missingId;
      }

      id = R.id.tv_meet_area;
      TextView tvMeetArea = rootView.findViewById(id);
      if (tvMeetArea == null) {
        break missingId;
      }

      // This lookup is typed ImageView, so the view at this ID must be an ImageView or a subclass,
      // or the assignment throws ClassCastException.
      id = R.id.tv_meet_level;
      ImageView tvMeetLevel = rootView.findViewById(id);
      if (tvMeetLevel == null) {
        break missingId;
      }

      id = R.id.tv_meet_name;
      TextView tvMeetName = rootView.findViewById(id);
      if (tvMeetName == null) {
        break missingId;
      }

      id = R.id.tv_meet_online;
      TextView tvMeetOnline = rootView.findViewById(id);
      if (tvMeetOnline == null) {
        break missingId;
      }

      id = R.id.tv_meet_sex_age;
      RTextView tvMeetSexAge = rootView.findViewById(id);
      if (tvMeetSexAge == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = rootView.findViewById(id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tx_join_name;
      TextView txJoinName = rootView.findViewById(id);
      if (txJoinName == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root view is not an RConstraintLayout.
      return new ItemHomeMeetBinding((RConstraintLayout) rootView, btnHomeMeetItemJoin, flowRy,
          ivMeetIcon, ivOnline, ivVipStatus, llMeetChat, llMeetPopular, mNewsRy, tvChatTip,
          tvMeetArea, tvMeetLevel, tvMeetName, tvMeetOnline, tvMeetSexAge, tvSignature, txJoinName);
    }
    // Only the first missing ID in lookup order is reported; its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
