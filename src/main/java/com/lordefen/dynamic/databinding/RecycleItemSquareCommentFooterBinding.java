/*
 * Inflates or wraps recycle_item_square_comment_footer: a LinearLayout root holding an ImageView
 * exposed as arrow and a TextView exposed as openOrClose. Both inflate overloads delegate to bind.
 * bind resolves iv_comment_footer_arrow first and tv_open_or_close second, and throws
 * NullPointerException with the resource name of the first one missing.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;

public final class RecycleItemSquareCommentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView openOrClose;

  private RecycleItemSquareCommentFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommentFooterArrow, @NonNull TextView tvOpenOrClose) {
    this.rootView = rootView;
    this.arrow = ivCommentFooterArrow;
    this.openOrClose = tvOpenOrClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemSquareCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemSquareCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; false keeps the return value as the footer's
    // own root. The view is added to parent only when attachToParent is true, which then requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.recycle_item_square_comment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemSquareCommentFooterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // Lookup order decides which id is reported. If both views are missing, only
    // iv_comment_footer_arrow appears in the message, because the block is left before the second
    // lookup.
    missingId: {
      id = R.id.iv_comment_footer_arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.tv_open_or_close;
      TextView openOrClose = rootView.findViewById(id);
      if (openOrClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new RecycleItemSquareCommentFooterBinding((LinearLayout) rootView, arrow, openOrClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
