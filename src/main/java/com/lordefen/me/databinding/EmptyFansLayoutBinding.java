/*
 * Exposes the empty_fans_layout layout, which has no child views, so the binding keeps only the
 * root LinearLayout. inflate builds the tree detached, adds it to parent on request and finishes
 * through bind.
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

public final class EmptyFansLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyFansLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFansLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFansLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; the addView below does that
    // instead and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.empty_fans_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFansLayoutBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, bind only rejects a null root. A root that is not a
    // LinearLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyFansLayoutBinding((LinearLayout) rootView);
  }
}
