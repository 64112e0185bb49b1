/*
 * Wraps one inflated adapter_msg_praise layout in typed references to its eleven child views. Each
 * inflate overload inflates the layout and calls bind. bind looks the children up in a fixed order
 * and either builds the binding or throws for the first one it cannot find. Every field, like
 * getRoot, refers into that single inflated tree.
 */
package com.lordefen.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.msg.R;
import com.ruffian.library.widget.RImageView;

/**
 * 点赞消息列表项的视图绑定
 */
public final class AdapterMsgPraiseBinding implements ViewBinding {
  /**
   * The layout's root must be a RelativeLayout, because bind casts the root to that class before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flMsg;

  @NonNull
  public final CircleImageView ivMsgHead;

  /**
   * Bound as a TextView, so the layout must put a TextView or a subclass under iv_msg_heart.
   */
  @NonNull
  public final TextView ivMsgHeart;

  @NonNull
  public final RImageView ivMsgPic;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llMsgContent;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvMsgName;

  @NonNull
  public final TextView tvMsgText;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final TextView tvVoiceDuration;

  /**
   * Private and unchecked; bind calls it only after all eleven lookups have returned non-null
   * views, in the same order as these parameters.
   */
  private AdapterMsgPraiseBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flMsg,
      @NonNull CircleImageView ivMsgHead, @NonNull TextView ivMsgHeart, @NonNull RImageView ivMsgPic,
      @NonNull ImageView ivVoice, @NonNull LinearLayout llMsgContent, @NonNull LinearLayout llVoice,
      @NonNull TextView tvMsgName, @NonNull TextView tvMsgText, @NonNull TextView tvMsgTime,
      @NonNull TextView tvVoiceDuration) {
    this.rootView = rootView;
    this.flMsg = flMsg;
    this.ivMsgHead = ivMsgHead;
    this.ivMsgHeart = ivMsgHeart;
    this.ivMsgPic = ivMsgPic;
    this.ivVoice = ivVoice;
    this.llMsgContent = llMsgContent;
    this.llVoice = llVoice;
    this.tvMsgName = tvMsgName;
    this.tvMsgText = tvMsgText;
    this.tvMsgTime = tvMsgTime;
    this.tvVoiceDuration = tvVoiceDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static AdapterMsgPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root's layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMsgPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is always this layout's root, which
    // bind needs. If attachToParent is true, it is added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.adapter_msg_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMsgPraiseBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so the error path can name whichever view was
    // missing.
    int id;
    // Each null lookup jumps past the return to the throw below. Only the first gap in this order
    // is reported: with both fl_msg and tv_msg_time absent, the message names fl_msg.
    missingId: {
      id = R.id.fl_msg;
      // findViewById also matches rootView itself, and a match of another class fails the cast
      // with ClassCastException.
      FrameLayout flMsg = (FrameLayout) rootView.findViewById(id);
      if (flMsg == null) {
        break missingId;
      }

      id = R.id.iv_msg_head;
      CircleImageView ivMsgHead = (CircleImageView) rootView.findViewById(id);
      if (ivMsgHead == null) {
        break missingId;
      }

      id = R.id.iv_msg_heart;
      TextView ivMsgHeart = (TextView) rootView.findViewById(id);
      if (ivMsgHeart == null) {
        break missingId;
      }

      id = R.id.iv_msg_pic;
      RImageView ivMsgPic = (RImageView) rootView.findViewById(id);
      if (ivMsgPic == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = (ImageView) rootView.findViewById(id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_msg_content;
      LinearLayout llMsgContent = (LinearLayout) rootView.findViewById(id);
      if (llMsgContent == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = (LinearLayout) rootView.findViewById(id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_msg_name;
      TextView tvMsgName = (TextView) rootView.findViewById(id);
      if (tvMsgName == null) {
        break missingId;
      }

      id = R.id.tv_msg_text;
      TextView tvMsgText = (TextView) rootView.findViewById(id);
      if (tvMsgText == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = (TextView) rootView.findViewById(id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_voice_duration;
      TextView tvVoiceDuration = (TextView) rootView.findViewById(id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      // Reached only with all eleven views present; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new AdapterMsgPraiseBinding((RelativeLayout) rootView, flMsg, ivMsgHead, ivMsgHeart,
          ivMsgPic, ivVoice, llMsgContent, llVoice, tvMsgName, tvMsgText, tvMsgTime,
          tvVoiceDuration);
    }
    // The resource name goes into the message, which is more readable than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
