/*
 * Wraps the fragment_select_topic layout: an RConstraintLayout root with an ImageView, a
 * RecyclerView and two TextViews. bind looks up the four children by ID and returns a holder only
 * if every one exists. Otherwise it throws a NullPointerException carrying the resource name of
 * the first missing ID.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class FragmentSelectTopicBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSelectTopic;

  @NonNull
  public final TextView tvOperation;

  @NonNull
  public final TextView tvTitle;

  private FragmentSelectTopicBinding(@NonNull RConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvSelectTopic, @NonNull TextView tvOperation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvSelectTopic = rvSelectTopic;
    this.tvOperation = tvOperation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens via addView after inflation, so the returned root is this layout's view;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_select_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectTopicBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    // Order is iv_back, rv_select_topic, tv_operation, tv_title. The block is left at the first
    // null, so a layout lacking both tv_operation and tv_title reports tv_operation.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_select_topic;
      RecyclerView rvSelectTopic = rootView.findViewById(id);
      if (rvSelectTopic == null) {
        break missingId;
      }

      id = R.id.tv_operation;
      TextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be an RConstraintLayout, or the cast throws ClassCastException.
      return new FragmentSelectTopicBinding((RConstraintLayout) rootView, ivBack, rvSelectTopic,
          tvOperation, tvTitle);
    }
    // Reached only via a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
