/*
 * Maps one comment-notice list row, rooted at a RelativeLayout, to eleven typed child views that
 * adapters read directly. Creation always ends in bind, which looks each view up once and refuses
 * to build the binding if any is absent, naming the first gap. The public fields are final, so
 * they stay fixed for the lifetime of the binding, and a recycled row reuses the same views.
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

public final class AdapterMsgCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final FrameLayout msgFrame;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView nameText;

  /**
   * Declared as RImageView rather than ImageView; the view under iv_msg_pic must be that class, or
   * the assignment cast in bind throws.
   */
  @NonNull
  public final RImageView picImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView voiceIcon;

  @NonNull
  public final LinearLayout voiceLayout;

  @NonNull
  public final TextView voiceDurationText;

  /**
   * Parameter order differs from bind's lookup order; with five TextView parameters, transposed
   * arguments compile yet attach the wrong text views to fields.
   */
  private AdapterMsgCommentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView commentText, @NonNull CircleImageView headImage, @NonNull FrameLayout msgFrame,
      @NonNull TextView msgText, @NonNull TextView nameText, @NonNull RImageView picImage, @NonNull TextView timeText,
      @NonNull ImageView voiceIcon, @NonNull LinearLayout voiceLayout, @NonNull TextView voiceDurationText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.commentText = commentText;
    this.headImage = headImage;
    this.msgFrame = msgFrame;
    this.msgText = msgText;
    this.nameText = nameText;
    this.picImage = picImage;
    this.timeText = timeText;
    this.voiceIcon = voiceIcon;
    this.voiceLayout = voiceLayout;
    this.voiceDurationText = voiceDurationText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMsgCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMsgCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root the parent's layout params while
    // keeping it as the returned view; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_msg_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMsgCommentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Checks run by id name, from fl_msg to tv_voice_duration, so with both iv_voice and
    // tv_msg_name missing, only iv_voice is reported.
    missingId: {
      id = R.id.fl_msg;
      FrameLayout msgFrame = rootView.findViewById(id);
      if (msgFrame == null) {
        break missingId;
      }

      id = R.id.iv_msg_head;
      CircleImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_msg_pic;
      RImageView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView voiceIcon = rootView.findViewById(id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.ll_msg_content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout voiceLayout = rootView.findViewById(id);
      if (voiceLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg_comment;
      TextView commentText = rootView.findViewById(id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.tv_msg_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_msg_text;
      TextView msgText = rootView.findViewById(id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_voice_duration;
      TextView voiceDurationText = rootView.findViewById(id);
      if (voiceDurationText == null) {
        break missingId;
      }

      // All eleven views were found; the cast requires the layout root to be a RelativeLayout,
      // else ClassCastException.
      return new AdapterMsgCommentBinding((RelativeLayout) rootView, contentLayout, commentText,
          headImage, msgFrame, msgText, nameText, picImage, timeText, voiceIcon, voiceLayout,
          voiceDurationText);
    }
    // id keeps the value set just before the failing lookup, and getResourceName turns it into the
    // full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
