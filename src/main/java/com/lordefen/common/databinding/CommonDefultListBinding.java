/*
 * Binds the common_defult_list layout, whose root is a SmartRefreshLayout wrapping a RecyclerView.
 * The root is exposed both by getRoot() and as refreshLayout, and only rv_base_list is looked up,
 * so a missing list is the one failure bind reports by name.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommonDefultListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView baseList;

  /**
   * Same object as the root, not a separate child view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private CommonDefultListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvBaseList, @NonNull SmartRefreshLayout smartRefreshBase) {
    this.rootView = rootView;
    this.baseList = rvBaseList;
    this.refreshLayout = smartRefreshBase;
  }

  @NonNull
  public static CommonDefultListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The single lookup sets id first, so the error path can only name rv_base_list.
    missingId: {
      id = R.id.rv_base_list;
      RecyclerView baseList = rootView.findViewById(id);
      if (baseList == null) {
        break missingId;
      }

      // Taken from the root instead of searched for; a root of another type throws
      // ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new CommonDefultListBinding((SmartRefreshLayout) rootView, baseList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonDefultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDefultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the add below is done by hand.
    View root = inflater.inflate(R.layout.common_defult_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }
}
