/*
 * Wraps the layout_skeleton_item_radio layout, whose only bound view is its FrameLayout root, so
 * it can be inflated and attached through the same calls as the other bindings.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;

import java.util.Objects;

public final class LayoutSkeletonItemRadioBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutSkeletonItemRadioBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_skeleton_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child views are looked up, so bind succeeds for any FrameLayout. A null view throws a
   * NullPointerException with the message rootView, and a root of another type throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static LayoutSkeletonItemRadioBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new LayoutSkeletonItemRadioBinding((FrameLayout) rootView);
  }
}
