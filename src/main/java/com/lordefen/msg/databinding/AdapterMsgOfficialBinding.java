/*
 * Wraps one inflated adapter_msg_official layout in typed references to its child views, so
 * callers need not look them up by ID. Both inflate overloads build the tree from that layout and
 * hand its root to bind. bind finds each required child, casts it to its widget class and passes
 * all of them to the private constructor, so every field points into the same tree that getRoot
 * returns. If a child is absent, binding stops with a NullPointerException that names its ID.
 */
package com.lordefen.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.msg.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;

/**
 * 官方消息列表项的视图绑定
 */
public final class AdapterMsgOfficialBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot; bind accepts it only if it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RConstraintLayout clGraphic;

  @NonNull
  public final ConstraintLayout clPlain;

  @NonNull
  public final RImageView ivGraphicBg;

  @NonNull
  public final CircleImageView ivPlainIcon;

  @NonNull
  public final TextView tvGraphicContent;

  @NonNull
  public final RTextView tvGraphicTitle;

  @NonNull
  public final RTextView tvNobleOpen;

  @NonNull
  public final RTextView tvPlainContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to get an instance; the constructor stores the references
   * unchecked and relies on bind having rejected nulls.
   */
  private AdapterMsgOfficialBinding(@NonNull LinearLayout rootView, @NonNull RConstraintLayout clGraphic,
      @NonNull ConstraintLayout clPlain, @NonNull RImageView ivGraphicBg, @NonNull CircleImageView ivPlainIcon,
      @NonNull TextView tvGraphicContent, @NonNull RTextView tvGraphicTitle, @NonNull RTextView tvNobleOpen,
      @NonNull RTextView tvPlainContent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clGraphic = clGraphic;
    this.clPlain = clPlain;
    this.ivGraphicBg = ivGraphicBg;
    this.ivPlainIcon = ivPlainIcon;
    this.tvGraphicContent = tvGraphicContent;
    this.tvGraphicTitle = tvGraphicTitle;
    this.tvNobleOpen = tvNobleOpen;
    this.tvPlainContent = tvPlainContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static AdapterMsgOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMsgOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done by hand below, so this call returns the layout root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_msg_official, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMsgOfficialBinding bind(@NonNull View rootView) {
    // After a break, id still holds the ID of the lookup that failed, and the error path reads it.
    int id;
    // Any failed lookup breaks out of this labeled block, so the first missing ID in this fixed
    // order is the one reported: if both cl_plain and tv_time are absent, cl_plain is named.
    missingId: {
      id = R.id.cl_graphic;
      // A view of the wrong class under this ID throws ClassCastException here, not the missing-ID
      // exception.
      RConstraintLayout clGraphic = (RConstraintLayout) rootView.findViewById(id);
      if (clGraphic == null) {
        break missingId;
      }

      id = R.id.cl_plain;
      ConstraintLayout clPlain = (ConstraintLayout) rootView.findViewById(id);
      if (clPlain == null) {
        break missingId;
      }

      id = R.id.iv_graphic_bg;
      RImageView ivGraphicBg = (RImageView) rootView.findViewById(id);
      if (ivGraphicBg == null) {
        break missingId;
      }

      id = R.id.iv_plain_icon;
      CircleImageView ivPlainIcon = (CircleImageView) rootView.findViewById(id);
      if (ivPlainIcon == null) {
        break missingId;
      }

      id = R.id.tv_graphic_content;
      TextView tvGraphicContent = (TextView) rootView.findViewById(id);
      if (tvGraphicContent == null) {
        break missingId;
      }

      id = R.id.tv_graphic_title;
      RTextView tvGraphicTitle = (RTextView) rootView.findViewById(id);
      if (tvGraphicTitle == null) {
        break missingId;
      }

      id = R.id.tv_noble_open;
      RTextView tvNobleOpen = (RTextView) rootView.findViewById(id);
      if (tvNobleOpen == null) {
        break missingId;
      }

      id = R.id.tv_plain_content;
      RTextView tvPlainContent = (RTextView) rootView.findViewById(id);
      if (tvPlainContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root must also be a LinearLayout, or this
      // cast throws.
      return new AdapterMsgOfficialBinding((LinearLayout) rootView, clGraphic, clPlain, ivGraphicBg,
          ivPlainIcon, tvGraphicContent, tvGraphicTitle, tvNobleOpen, tvPlainContent, tvTime);
    }
    // Turns the numeric ID into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
