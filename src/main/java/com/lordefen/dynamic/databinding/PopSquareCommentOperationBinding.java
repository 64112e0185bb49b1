/*
 * Inflates or wraps the pop_square_comment_operation layout and keeps its LinearLayout root plus
 * two TextViews, exposed as commentDelete and commentReport, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind. bind resolves tv_opo_comment_delete, then
 * tv_opo_comment_report, and constructs the binding only when both are found.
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

public final class PopSquareCommentOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentDelete;

  @NonNull
  public final TextView commentReport;

  private PopSquareCommentOperationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOpoCommentDelete, @NonNull TextView tvOpoCommentReport) {
    this.rootView = rootView;
    this.commentDelete = tvOpoCommentDelete;
    this.commentReport = tvOpoCommentReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSquareCommentOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSquareCommentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false makes the call
    // return the inflated root instead of the parent. Attaching is done separately afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_square_comment_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSquareCommentOperationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Breaking out of this block leaves id naming the lookup that failed. If the delete view is
    // found but the report view is not, the exception names tv_opo_comment_report.
    missingId: {
      id = R.id.tv_opo_comment_delete;
      TextView commentDelete = rootView.findViewById(id);
      if (commentDelete == null) {
        break missingId;
      }

      id = R.id.tv_opo_comment_report;
      TextView commentReport = rootView.findViewById(id);
      if (commentReport == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or this cast throws ClassCastException.
      return new PopSquareCommentOperationBinding((LinearLayout) rootView, commentDelete,
          commentReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
