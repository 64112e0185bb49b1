/*
 * Wraps a layout whose ConstraintLayout root holds a CircleImageView under R.id.iv_task and three
 * TextViews under R.id.tv_quantity_completion, R.id.tv_task and R.id.tv_task_status. The static
 * methods are the only way to get an instance. inflate builds and optionally attaches the tree,
 * then bind resolves the four children and passes them, with the cast root, to the private
 * constructor.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.lordefen.common.widget.CircleImageView;

public final class CommonRecyclerItemAnchorTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout a;

  /**
   * b is the CircleImageView, the only non-platform view type here; c, d and e are the TextViews
   * in the order tv_quantity_completion, tv_task, tv_task_status.
   */
  @NonNull
  public final CircleImageView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  private CommonRecyclerItemAnchorTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivTask, @NonNull TextView tvQuantityCompletion, @NonNull TextView tvTask,
      @NonNull TextView tvTaskStatus) {
    this.a = rootView;
    this.b = ivTask;
    this.c = tvQuantityCompletion;
    this.d = tvTask;
    this.e = tvTaskStatus;
  }

  @NonNull
  public static CommonRecyclerItemAnchorTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A tree lacking both tv_task and tv_task_status fails at tv_task, the earlier lookup, because
    // each break skips the remaining searches.
    missingId: {
      id = R.id.iv_task;
      CircleImageView ivTask = rootView.findViewById(id);
      if (ivTask == null) {
        break missingId;
      }
      id = R.id.tv_quantity_completion;
      TextView tvQuantityCompletion = rootView.findViewById(id);
      if (tvQuantityCompletion == null) {
        break missingId;
      }
      id = R.id.tv_task;
      TextView tvTask = rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }
      id = R.id.tv_task_status;
      TextView tvTaskStatus = rootView.findViewById(id);
      if (tvTaskStatus == null) {
        break missingId;
      }
      return new CommonRecyclerItemAnchorTaskBinding((ConstraintLayout) rootView, ivTask,
          tvQuantityCompletion, tvTask, tvTaskStatus);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonRecyclerItemAnchorTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return a;
  }

  @NonNull
  public static CommonRecyclerItemAnchorTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_recycler_item_anchor_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
