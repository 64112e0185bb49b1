/*
 * Wraps an inflated R.layout.layout_gift_wall_header tree and exposes its seven required child
 * views as typed final fields. Both inflate overloads end in bind. bind looks up each child under
 * the root and throws on the first one that is absent; otherwise it hands all of them to the
 * private constructor. As a result every instance carries non-null references to the whole set.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RTextView;

public final class LayoutGiftWallHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RTextView headerTitleOperation;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivItemEmpty;

  @NonNull
  public final LinearLayout llHeaderOp;

  @NonNull
  public final LinearLayout llItemEmpty;

  @NonNull
  public final TextView tvItemEmpty;

  private LayoutGiftWallHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTitle,
      @NonNull RTextView headerTitleOperation, @NonNull ImageView ivArrow,
      @NonNull ImageView ivItemEmpty, @NonNull LinearLayout llHeaderOp,
      @NonNull LinearLayout llItemEmpty, @NonNull TextView tvItemEmpty) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.headerTitleOperation = headerTitleOperation;
    this.ivArrow = ivArrow;
    this.ivItemEmpty = ivItemEmpty;
    this.llHeaderOp = llHeaderOp;
    this.llItemEmpty = llItemEmpty;
    this.tvItemEmpty = tvItemEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftWallHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftWallHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand below, so root is
    // the inflated view rather than the parent; parent still shapes the root's layout params.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_gift_wall_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutGiftWallHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the view that was missing.
    int id;
    // Any failed lookup breaks to the throw after this block; falling through to the return means
    // all seven views exist. If only iv_arrow is absent, id holds R.id.iv_arrow at the break and
    // the message names that entry.
    missingId: {
      id = R.id.header_title;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.header_title_operation;
      RTextView headerTitleOperation = rootView.findViewById(id);
      if (headerTitleOperation == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_item_empty;
      ImageView ivItemEmpty = rootView.findViewById(id);
      if (ivItemEmpty == null) {
        break missingId;
      }

      id = R.id.ll_header_op;
      LinearLayout llHeaderOp = rootView.findViewById(id);
      if (llHeaderOp == null) {
        break missingId;
      }

      id = R.id.ll_item_empty;
      LinearLayout llItemEmpty = rootView.findViewById(id);
      if (llItemEmpty == null) {
        break missingId;
      }

      id = R.id.tv_item_empty;
      TextView tvItemEmpty = rootView.findViewById(id);
      if (tvItemEmpty == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutGiftWallHeaderBinding((LinearLayout) rootView, headerTitle,
          headerTitleOperation, ivArrow, ivItemEmpty, llHeaderOp, llItemEmpty, tvItemEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
