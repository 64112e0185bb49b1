/*
 * Wraps the dialog_nobility_renew_rule layout, whose only referenced view is its root
 * RFrameLayout, exposed both through getRoot and through flContainer. bind does no ID lookups, so
 * it cannot fail on a missing child.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RFrameLayout;

import java.util.Objects;

public final class DialogNobilityRenewRuleBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final RFrameLayout flContainer;

  private DialogNobilityRenewRuleBinding(@NonNull RFrameLayout rootView,
      @NonNull RFrameLayout flContainer) {
    this.rootView = rootView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNobilityRenewRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNobilityRenewRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nobility_renew_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNobilityRenewRuleBinding bind(@NonNull View rootView) {
    // The casts below would carry a null into both fields, so a null root is rejected here, with
    // the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // This casts the root instead of searching for it. It throws ClassCastException if the layout
    // root is another type.
    RFrameLayout flContainer = (RFrameLayout) rootView;

    return new DialogNobilityRenewRuleBinding((RFrameLayout) rootView, flContainer);
  }
}
