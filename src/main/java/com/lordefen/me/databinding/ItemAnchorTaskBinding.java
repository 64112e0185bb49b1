/*
 * Wraps one inflated item_anchor_task layout and keeps direct references to its root and four
 * child views. Both inflate overloads end in bind, and callers that already hold an inflated view
 * can call bind directly. bind looks up each child by id once, so later code reads the public
 * fields instead of searching the view tree again. If any of the four ids cannot be found under
 * the root, bind throws rather than returning a partly filled binding.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.me.R;

public final class ItemAnchorTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivTask;

  @NonNull
  public final TextView tvQuantityCompletion;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final TextView tvTaskStatus;

  private ItemAnchorTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivTask, @NonNull TextView tvQuantityCompletion,
      @NonNull TextView tvTask, @NonNull TextView tvTaskStatus) {
    this.rootView = rootView;
    this.ivTask = ivTask;
    this.tvQuantityCompletion = tvQuantityCompletion;
    this.tvTask = tvTask;
    this.tvTaskStatus = tvTaskStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is left
    // to the branch below. When attachToParent is true the parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.item_anchor_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_task;
      CircleImageView ivTask = (CircleImageView) rootView.findViewById(id);
      if (ivTask == null) {
        break missingId;
      }

      id = R.id.tv_quantity_completion;
      TextView tvQuantityCompletion = (TextView) rootView.findViewById(id);
      if (tvQuantityCompletion == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = (TextView) rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_task_status;
      TextView tvTaskStatus = (TextView) rootView.findViewById(id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      // Only reached once all four lookups succeed. The root is cast to ConstraintLayout, so a
      // layout whose top element is another type fails here with a ClassCastException, not the
      // missing-view error.
      return new ItemAnchorTaskBinding((ConstraintLayout) rootView, ivTask, tvQuantityCompletion,
          tvTask, tvTaskStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
