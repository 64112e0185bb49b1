/*
 * Wraps a layout whose FrameLayout root holds an RConstraintLayout under R.id.container and an
 * ImageView under R.id.iv_face_item. inflate builds the tree and defers to bind. bind looks up the
 * children in that order and returns a new instance holding all three views.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class CommonFaceTopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout a;

  @NonNull
  public final RConstraintLayout b;

  @NonNull
  public final ImageView c;

  private CommonFaceTopBinding(@NonNull FrameLayout rootView, @NonNull RConstraintLayout container,
      @NonNull ImageView ivFaceItem) {
    this.a = rootView;
    this.b = container;
    this.c = ivFaceItem;
  }

  /**
   * Searches rootView and its descendants. If both children are absent, only R.id.container is
   * reported, because the lookups stop at the first miss.
   */
  @NonNull
  public static CommonFaceTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      RConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.iv_face_item;
      ImageView ivFaceItem = rootView.findViewById(id);
      if (ivFaceItem == null) {
        break missingId;
      }
      return new CommonFaceTopBinding((FrameLayout) rootView, container, ivFaceItem);
    }
    // The message carries the full resource name, in the form package:id/entry, for the id left in
    // id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonFaceTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return a;
  }

  @NonNull
  public static CommonFaceTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here lets parent supply LayoutParams without adding the view; the view is
    // added below only when asked.
    View root = inflater.inflate(R.layout.common_face_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
