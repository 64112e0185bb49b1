/*
 * Wraps a layout whose LinearLayout root holds a RecyclerView under R.id.rv_footer and a TextView
 * under R.id.tv_footer_title. Inflation goes through the three-argument inflate, which may attach
 * the root to a parent before handing it to bind. bind resolves both children in order and builds
 * a holder whose fields are final.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

public final class CommonLayoutAnchorTaskFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout a;

  @NonNull
  public final RecyclerView b;

  @NonNull
  public final TextView c;

  private CommonLayoutAnchorTaskFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFooter, @NonNull TextView tvFooterTitle) {
    this.a = rootView;
    this.b = rvFooter;
    this.c = tvFooterTitle;
  }

  @NonNull
  public static CommonLayoutAnchorTaskFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup overwrites id before searching, so on failure id names the child that was not
    // found. If rv_footer is missing, tv_footer_title is never searched.
    missingId: {
      id = R.id.rv_footer;
      RecyclerView rvFooter = rootView.findViewById(id);
      if (rvFooter == null) {
        break missingId;
      }
      id = R.id.tv_footer_title;
      TextView tvFooterTitle = rootView.findViewById(id);
      if (tvFooterTitle == null) {
        break missingId;
      }
      return new CommonLayoutAnchorTaskFooterBinding((LinearLayout) rootView, rvFooter,
          tvFooterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonLayoutAnchorTaskFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static CommonLayoutAnchorTaskFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and calling addView afterwards gives the same attached result as
    // attaching during inflation, and it also works when parent is null and attachToParent is
    // false.
    View root = inflater.inflate(R.layout.common_layout_anchor_task_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
