/*
 * Resolves the layout_badge_level_view layout into a holder with six typed child references: a
 * custom frame, an image, a plain text view, two StrokeTextView1 views and an RTextView label.
 * bind looks the children up in a fixed order and stops at the first one that is absent. An error
 * therefore names only that view, even if several are missing. The inflate overloads build the
 * tree and route it through bind.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.lordefen.common.widget.StrokeTextView1;
import com.ruffian.library.widget.RTextView;

public final class LayoutBadgeLevelViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the FrameLayout type instead of View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBadgeLevelCustom;

  @NonNull
  public final ImageView ivBadgeLevel;

  @NonNull
  public final TextView tvBadgeLevel;

  @NonNull
  public final StrokeTextView1 tvBadgeLevelCustom;

  @NonNull
  public final StrokeTextView1 tvBadgeLevelCustom1;

  @NonNull
  public final RTextView tvLabelName;

  private LayoutBadgeLevelViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBadgeLevelCustom,
      @NonNull ImageView ivBadgeLevel, @NonNull TextView tvBadgeLevel,
      @NonNull StrokeTextView1 tvBadgeLevelCustom, @NonNull StrokeTextView1 tvBadgeLevelCustom1,
      @NonNull RTextView tvLabelName) {
    this.rootView = rootView;
    this.flBadgeLevelCustom = flBadgeLevelCustom;
    this.ivBadgeLevel = ivBadgeLevel;
    this.tvBadgeLevel = tvBadgeLevel;
    this.tvBadgeLevelCustom = tvBadgeLevelCustom;
    this.tvBadgeLevelCustom1 = tvBadgeLevelCustom1;
    this.tvLabelName = tvLabelName;
  }

  @NonNull
  public static LayoutBadgeLevelViewBinding bind(@NonNull View rootView) {
    // This is reassigned before every lookup, so after a break it holds the ID that failed. If
    // fl_badge_level_custom and iv_badge_level are present and tv_badge_level is absent, the
    // message names tv_badge_level and the last three views are never searched.
    int id;
    missingId: {
      id = R.id.fl_badge_level_custom;
      FrameLayout flBadgeLevelCustom = (FrameLayout) rootView.findViewById(id);
      if (flBadgeLevelCustom == null) {
        break missingId;
      }

      id = R.id.iv_badge_level;
      ImageView ivBadgeLevel = (ImageView) rootView.findViewById(id);
      if (ivBadgeLevel == null) {
        break missingId;
      }

      id = R.id.tv_badge_level;
      TextView tvBadgeLevel = (TextView) rootView.findViewById(id);
      if (tvBadgeLevel == null) {
        break missingId;
      }

      id = R.id.tv_badge_level_custom;
      // The cast throws ClassCastException if the view with this ID is of another type. A null
      // result passes the cast and is caught by the check below.
      StrokeTextView1 tvBadgeLevelCustom = (StrokeTextView1) rootView.findViewById(id);
      if (tvBadgeLevelCustom == null) {
        break missingId;
      }

      id = R.id.tv_badge_level_custom1;
      StrokeTextView1 tvBadgeLevelCustom1 = (StrokeTextView1) rootView.findViewById(id);
      if (tvBadgeLevelCustom1 == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      RTextView tvLabelName = (RTextView) rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which is what makes the NonNull
      // annotations on the fields hold.
      return new LayoutBadgeLevelViewBinding((FrameLayout) rootView, flBadgeLevelCustom, ivBadgeLevel,
          tvBadgeLevel, tvBadgeLevelCustom, tvBadgeLevelCustom1, tvLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutBadgeLevelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBadgeLevelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_badge_level_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
