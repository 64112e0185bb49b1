/*
 * Binds the brvah_null_load_more layout, a FrameLayout root holding one required view_placeholder
 * child, and exposes both through the ViewBinding contract.
 */
package com.lordefen.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.msg.R;

public final class BrvahNullLoadMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewPlaceholder;

  private BrvahNullLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static BrvahNullLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrvahNullLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching, which requires a non-null
    // parent, is done separately.
    View root = inflater.inflate(R.layout.brvah_null_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrvahNullLoadMoreBinding bind(@NonNull View rootView) {
    // With one required child, a single null check takes the place of a labeled block; a missing
    // view_placeholder throws, naming its resource.
    int id = R.id.view_placeholder;
    View viewPlaceholder = rootView.findViewById(id);
    if (viewPlaceholder == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new BrvahNullLoadMoreBinding((FrameLayout) rootView, viewPlaceholder);
  }
}
