/*
 * Wraps the crash-screen layout, whose root is a LinearLayout, and exposes its reset RTextView and
 * crash-info TextView as final fields. Both inflate overloads end in bind. bind looks up each view
 * by id under the root. It either builds the binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityCrashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnResetStart;

  @NonNull
  public final TextView ivCrashInfo;

  private ActivityCrashBinding(@NonNull LinearLayout rootView, @NonNull RTextView btnResetStart,
      @NonNull TextView ivCrashInfo) {
    this.rootView = rootView;
    this.btnResetStart = btnResetStart;
    this.ivCrashInfo = ivCrashInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment happens by hand below. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_crash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCrashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that came
    // back null.
    missingId: {
      id = R.id.btn_reset_start;
      RTextView btnResetStart = rootView.findViewById(id);
      if (btnResetStart == null) {
        break missingId;
      }

      id = R.id.iv_crash_info;
      TextView ivCrashInfo = rootView.findViewById(id);
      if (ivCrashInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here.
      return new ActivityCrashBinding((LinearLayout) rootView, btnResetStart, ivCrashInfo);
    }
    // Reached only by a break. For example, if btn_reset_start is found but iv_crash_info is not,
    // the message names iv_crash_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
