/*
 * Wraps the empty_party_list layout, a LinearLayout root with no child views exposed; inflate
 * builds the view tree and hands it to bind, which callers may also use on an existing view.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;

public final class EmptyPartyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyPartyListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyPartyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyPartyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the parent only supplies layout params; attachment happens below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_party_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyPartyListBinding bind(@NonNull View rootView) {
    // No child lookup runs first, so this check is what rejects null; a root that is not a
    // LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EmptyPartyListBinding((LinearLayout) rootView);
  }
}
