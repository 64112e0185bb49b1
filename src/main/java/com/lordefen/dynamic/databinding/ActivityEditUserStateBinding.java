/*
 * Looks up eighteen views of the activity_edit_user_state layout once and keeps them in public
 * final fields, so callers can reach each widget without calling findViewById again. Either
 * inflate overload builds the view tree and passes its root to bind, or a caller hands bind a tree
 * that already exists. bind checks every view in a fixed order and stops at the first one that is
 * absent, turning its id into a resource name for the exception message. Beyond the references it
 * gets at construction, the object holds no state, and those references never change.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.lordefen.common.widget.DinoVoiceView;
import com.lordefen.dynamic.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;

public final class ActivityEditUserStateBinding implements c_2 {
  @m0
  private final RelativeLayout rootView;

  @m0
  public final REditText etContent;

  @m0
  public final FrameLayout flCommon;

  @m0
  public final FrameLayout flTop;

  @m0
  public final ImageView ivLoc;

  @m0
  public final ImageView ivLocDelete;

  @m0
  public final ImageView ivStateClose;

  @m0
  public final ImageView ivStateEmoji;

  @m0
  public final ImageView ivStateMic;

  @m0
  public final ImageView ivStatePicAdd;

  @m0
  public final ImageView ivVoiceDelete;

  @m0
  public final RLinearLayout llAddTopic;

  @m0
  public final LinearLayout llStateVoice;

  @m0
  public final LinearLayout rlStateLocation;

  @m0
  public final RecyclerView rvAddPhoto;

  @m0
  public final RecyclerView rvSelectTopic;

  @m0
  public final TextView tvStateLocation;

  @m0
  public final TextView tvStatePublish;

  @m0
  public final DinoVoiceView voiceView;

  /**
   * Private, so instances come only from bind, which has already made sure that no argument is
   * null before calling this.
   */
  private ActivityEditUserStateBinding(@m0 RelativeLayout rootView,
      @m0 REditText etContent, @m0 FrameLayout flCommon, @m0 FrameLayout flTop,
      @m0 ImageView ivLoc, @m0 ImageView ivLocDelete, @m0 ImageView ivStateClose,
      @m0 ImageView ivStateEmoji, @m0 ImageView ivStateMic,
      @m0 ImageView ivStatePicAdd, @m0 ImageView ivVoiceDelete,
      @m0 RLinearLayout llAddTopic, @m0 LinearLayout llStateVoice,
      @m0 LinearLayout rlStateLocation, @m0 RecyclerView rvAddPhoto,
      @m0 RecyclerView rvSelectTopic, @m0 TextView tvStateLocation,
      @m0 TextView tvStatePublish, @m0 DinoVoiceView voiceView) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.flCommon = flCommon;
    this.flTop = flTop;
    this.ivLoc = ivLoc;
    this.ivLocDelete = ivLocDelete;
    this.ivStateClose = ivStateClose;
    this.ivStateEmoji = ivStateEmoji;
    this.ivStateMic = ivStateMic;
    this.ivStatePicAdd = ivStatePicAdd;
    this.ivVoiceDelete = ivVoiceDelete;
    this.llAddTopic = llAddTopic;
    this.llStateVoice = llStateVoice;
    this.rlStateLocation = rlStateLocation;
    this.rvAddPhoto = rvAddPhoto;
    this.rvSelectTopic = rvSelectTopic;
    this.tvStateLocation = tvStateLocation;
    this.tvStatePublish = tvStatePublish;
    this.voiceView = voiceView;
  }

  @Override
  @m0
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0
  public static ActivityEditUserStateBinding inflate(@m0 LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @m0
  public static ActivityEditUserStateBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the view detached, so the returned view is always the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_edit_user_state, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view still throws even though root is
    // already a child of parent.
    return bind(root);
  }

  @m0
  public static ActivityEditUserStateBinding bind(@m0 View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Labeled block: any break jumps past the return to the error lines below, so reaching those
    // lines always means a lookup failed.
    missingId: {
      id = R.id.et_content;
      // findViewById searches rootView and all its descendants and returns null when the id is
      // absent from this tree.
      REditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.fl_common;
      FrameLayout flCommon = rootView.findViewById(id);
      if (flCommon == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = rootView.findViewById(id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      ImageView ivLoc = rootView.findViewById(id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.iv_loc_delete;
      ImageView ivLocDelete = rootView.findViewById(id);
      if (ivLocDelete == null) {
        break missingId;
      }

      id = R.id.iv_state_close;
      ImageView ivStateClose = rootView.findViewById(id);
      if (ivStateClose == null) {
        break missingId;
      }

      id = R.id.iv_state_emoji;
      ImageView ivStateEmoji = rootView.findViewById(id);
      if (ivStateEmoji == null) {
        break missingId;
      }

      id = R.id.iv_state_mic;
      ImageView ivStateMic = rootView.findViewById(id);
      if (ivStateMic == null) {
        break missingId;
      }

      id = R.id.iv_state_pic_add;
      ImageView ivStatePicAdd = rootView.findViewById(id);
      if (ivStatePicAdd == null) {
        break missingId;
      }

      id = R.id.iv_voice_delete;
      ImageView ivVoiceDelete = rootView.findViewById(id);
      if (ivVoiceDelete == null) {
        break missingId;
      }

      id = R.id.ll_add_topic;
      RLinearLayout llAddTopic = rootView.findViewById(id);
      if (llAddTopic == null) {
        break missingId;
      }

      id = R.id.ll_state_voice;
      LinearLayout llStateVoice = rootView.findViewById(id);
      if (llStateVoice == null) {
        break missingId;
      }

      id = R.id.rl_state_location;
      LinearLayout rlStateLocation = rootView.findViewById(id);
      if (rlStateLocation == null) {
        break missingId;
      }

      id = R.id.rv_add_photo;
      RecyclerView rvAddPhoto = rootView.findViewById(id);
      if (rvAddPhoto == null) {
        break missingId;
      }

      id = R.id.rv_select_topic;
      RecyclerView rvSelectTopic = rootView.findViewById(id);
      if (rvSelectTopic == null) {
        break missingId;
      }

      id = R.id.tv_state_location;
      TextView tvStateLocation = rootView.findViewById(id);
      if (tvStateLocation == null) {
        break missingId;
      }

      id = R.id.tv_state_publish;
      TextView tvStatePublish = rootView.findViewById(id);
      if (tvStatePublish == null) {
        break missingId;
      }

      id = R.id.voice_view;
      DinoVoiceView voiceView = rootView.findViewById(id);
      if (voiceView == null) {
        break missingId;
      }

      // The root is cast without a check; if the view passed in is not a RelativeLayout, this
      // throws ClassCastException instead of the missing-view error, even when all eighteen
      // children were found.
      return new ActivityEditUserStateBinding((RelativeLayout) rootView, etContent, flCommon, flTop,
          ivLoc, ivLocDelete, ivStateClose, ivStateEmoji, ivStateMic, ivStatePicAdd, ivVoiceDelete,
          llAddTopic, llStateVoice, rlStateLocation, rvAddPhoto, rvSelectTopic, tvStateLocation,
          tvStatePublish, voiceView);
    }
    // id still holds the last id tried, which is the first one missing in lookup order; for
    // example, if both iv_loc and voice_view are missing, only iv_loc is reported. getResourceName
    // gives the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
