/*
 * Binds R.layout.layout_mine_top_tab, whose root is a ConstraintLayout holding an indicator
 * ImageView and a TextView. The inflate overloads create the tree, optionally attach it to a
 * parent, then defer to bind. bind resolves both children and returns a binding only when each one
 * is present.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class LayoutMineTopTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMineTabIndicator;

  @NonNull
  public final TextView tvMineTabItem;

  private LayoutMineTopTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMineTabIndicator, @NonNull TextView tvMineTabItem) {
    this.rootView = rootView;
    this.ivMineTabIndicator = ivMineTabIndicator;
    this.tvMineTabItem = tvMineTabItem;
  }

  /**
   * Returns the root typed as ConstraintLayout, the same view bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMineTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineTopTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so that inflate returns the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_mine_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMineTopTabBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the view that was missing.
    int id;
    // Two lookups: a null from either jumps past the return to the throw, with id left at the one
    // that failed.
    missingId: {
      id = R.id.iv_mine_tab_indicator;
      ImageView ivMineTabIndicator = rootView.findViewById(id);
      if (ivMineTabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_mine_tab_item;
      TextView tvMineTabItem = rootView.findViewById(id);
      if (tvMineTabItem == null) {
        break missingId;
      }

      return new LayoutMineTopTabBinding((ConstraintLayout) rootView, ivMineTabIndicator,
          tvMineTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
