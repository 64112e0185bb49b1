/*
 * Binds R.layout.main_sign_in_rule_fragment, whose root LinearLayout is also exposed as
 * ruleInfoLayout, plus an included title bar wrapped as a ViewTitleBarBinding. bind performs a
 * single id lookup, so a missing title bar is the only absence that makes it throw.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.main.R;

public final class MainSignInRuleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, because bind assigns it from rootView rather than from an id
   * lookup.
   */
  @NonNull
  public final LinearLayout ruleInfoLayout;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  private MainSignInRuleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarBinding titleBar, @NonNull LinearLayout ruleInfoLayout) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.ruleInfoLayout = ruleInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSignInRuleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSignInRuleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_sign_in_rule_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSignInRuleFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported.
    int id;
    missingId: {
      // included_title is the only lookup, so it is also the only id the throw below can ever
      // report.
      id = R.id.included_title;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      // A cast of the root, so views added to ruleInfoLayout become children of the root itself; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout ruleInfoLayout = (LinearLayout) rootView;

      return new MainSignInRuleFragmentBinding((LinearLayout) rootView, binding_titleBar,
          ruleInfoLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
