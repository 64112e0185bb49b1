/*
 * Wraps the empty_attention_layout view tree, whose root is a LinearLayout, without any child view
 * fields. Binding therefore only checks the root for null and casts it. Both inflate overloads
 * route through bind after inflating.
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

public final class EmptyAttentionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyAttentionLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout params are dropped until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAttentionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. A true attachToParent adds the root by hand and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.empty_attention_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAttentionLayoutBinding bind(@NonNull View rootView) {
    // The only check besides the cast: a null root throws a NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a LinearLayout.
    return new EmptyAttentionLayoutBinding((LinearLayout) rootView);
  }
}
