/*
 * Wraps the layout_skeleton_visit layout, binding only its RFrameLayout root, so it can be
 * inflated or attached through the same calls as the other bindings.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.ruffian.library.widget.RFrameLayout;

import java.util.Objects;

public final class LayoutSkeletonVisitBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  private LayoutSkeletonVisitBinding(@NonNull RFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it directly
   * after inflating.
   */
  @NonNull
  public static LayoutSkeletonVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_skeleton_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind does only a null check and a cast. A null view throws a NullPointerException with the
   * message rootView, and a view that is not an RFrameLayout throws ClassCastException.
   */
  @NonNull
  public static LayoutSkeletonVisitBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new LayoutSkeletonVisitBinding((RFrameLayout) rootView);
  }
}
