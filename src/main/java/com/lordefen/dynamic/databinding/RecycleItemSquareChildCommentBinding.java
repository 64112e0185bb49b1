/*
 * Inflates or wraps the recycle_item_square_child_comment layout: a LinearLayout root holding one
 * TextView, exposed as childCommentName. Both inflate overloads delegate to bind. bind looks that
 * TextView up by tv_recycle_item_child_comment_name and throws NullPointerException carrying the
 * id's resource name when it is absent.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;

public final class RecycleItemSquareChildCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView childCommentName;

  private RecycleItemSquareChildCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRecycleItemChildCommentName) {
    this.rootView = rootView;
    this.childCommentName = tvRecycleItemChildCommentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSquareChildCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSquareChildCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false returns the new root itself, and it is
    // added afterwards. A true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.recycle_item_square_child_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSquareChildCommentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.tv_recycle_item_child_comment_name;
      TextView childCommentName = rootView.findViewById(id);
      if (childCommentName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type raises ClassCastException
      // before a binding exists.
      return new RecycleItemSquareChildCommentBinding((LinearLayout) rootView, childCommentName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
