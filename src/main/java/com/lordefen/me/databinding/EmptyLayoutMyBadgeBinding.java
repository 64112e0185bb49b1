/*
 * Exposes the empty_layout_my_badge layout, which has no child views, so only the root
 * LinearLayout is kept. Both inflate overloads inflate detached, attach on request and end in
 * bind.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class EmptyLayoutMyBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyLayoutMyBadgeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLayoutMyBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLayoutMyBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; the addView below honours attachToParent and
    // needs parent to be non-null when it is true.
    View root = inflater.inflate(R.layout.empty_layout_my_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLayoutMyBadgeBinding bind(@NonNull View rootView) {
    // No ids are looked up, so bind only rejects a null root. A view that is not a LinearLayout
    // fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyLayoutMyBadgeBinding((LinearLayout) rootView);
  }
}
