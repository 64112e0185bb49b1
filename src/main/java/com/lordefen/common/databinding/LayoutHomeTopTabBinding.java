/*
 * Binds layout_home_top_tab, a ConstraintLayout root holding an indicator image, a tab label and
 * an image with the ID unreadNum. bind resolves these three views by ID in that order and builds
 * the holder only when all are found. The inflate overloads inflate the layout and delegate to
 * bind.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

public final class LayoutHomeTopTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHomeTabIndicator;

  @NonNull
  public final TextView tvHomeTabItem;

  @NonNull
  public final ImageView unreadNum;

  private LayoutHomeTopTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHomeTabIndicator, @NonNull TextView tvHomeTabItem, @NonNull ImageView unreadNum) {
    this.rootView = rootView;
    this.ivHomeTabIndicator = ivHomeTabIndicator;
    this.tvHomeTabItem = tvHomeTabItem;
    this.unreadNum = unreadNum;
  }

  @NonNull
  public static LayoutHomeTopTabBinding bind(@NonNull View rootView) {
    // A missing tv_home_tab_item, for example, breaks out with id set to R.id.tv_home_tab_item.
    // getResourceName then turns it into the full package:id/tv_home_tab_item name for the
    // exception message.
    int id;
    missingId: {
      id = R.id.iv_home_tab_indicator;
      ImageView ivHomeTabIndicator = (ImageView) rootView.findViewById(id);
      if (ivHomeTabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_home_tab_item;
      TextView tvHomeTabItem = (TextView) rootView.findViewById(id);
      if (tvHomeTabItem == null) {
        break missingId;
      }

      id = R.id.unreadNum;
      ImageView unreadNum = (ImageView) rootView.findViewById(id);
      if (unreadNum == null) {
        break missingId;
      }

      // The holder keeps the root typed as ConstraintLayout, so getRoot returns that type and
      // callers need no cast.
      return new LayoutHomeTopTabBinding((ConstraintLayout) rootView, ivHomeTabIndicator,
          tvHomeTabItem, unreadNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutHomeTopTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The returned root is detached, and the caller
    // must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_home_top_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
