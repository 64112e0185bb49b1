/*
 * Wraps a layout whose root is a LinearLayout holding one TextView found under R.id.tv_missions.
 * Both inflate overloads build the view tree and pass it to bind. bind finds the child, then
 * either returns a new instance holding the root and the child or throws when the child is absent.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

public final class CommonEmptyLayoutStarHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout a;

  /**
   * Child found under R.id.tv_missions; bind never constructs an instance with it missing.
   */
  @NonNull
  public final TextView b;

  private CommonEmptyLayoutStarHostBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMissions) {
    this.a = rootView;
    this.b = tvMissions;
  }

  @NonNull
  public static CommonEmptyLayoutStarHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.tv_missions;
      TextView tvMissions = rootView.findViewById(id);
      if (tvMissions == null) {
        break missingId;
      }
      // Throws ClassCastException if the root view is not a LinearLayout.
      return new CommonEmptyLayoutStarHostBinding((LinearLayout) rootView, tvMissions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonEmptyLayoutStarHostBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes produce no LayoutParams, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static CommonEmptyLayoutStarHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_empty_layout_star_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
