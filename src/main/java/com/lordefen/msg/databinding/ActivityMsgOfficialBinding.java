/*
 * Gives the official-message screen typed access to its list and title bar, both resolved from the
 * inflated layout by bind. The inflate overloads build the view tree and then delegate to bind, so
 * every route checks the same two ids in the same order and fails on the first one absent.
 */
package com.lordefen.msg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.msg.R;

public final class ActivityMsgOfficialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id mRecycler, not from an id matching this field's name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  private ActivityMsgOfficialBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies its layout params; the view is attached by hand below so the
    // binding wraps the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_msg_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgOfficialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.mRecycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      // Only reached once both lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityMsgOfficialBinding((LinearLayout) rootView, recyclerView,
          binding_titleBar);
    }
    // id is whichever lookup broke out of the block, so with mRecycler present but view_title_bar
    // absent the message names view_title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
