/*
 * Binds layout_base_defult_list, where a SmartRefreshLayout root wraps a RecyclerView found under
 * rv_base_list. The root is stored twice, as the private root and as the public refreshLayout, so
 * both references point to one object. bind checks only the list's ID and otherwise throws with
 * its resource name.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutBaseDefultListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootLayout;

  /**
   * The only child that bind requires; its absence makes bind throw.
   */
  @NonNull
  public final RecyclerView baseList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutBaseDefultListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvBaseList, @NonNull SmartRefreshLayout smartRefreshBase) {
    this.rootLayout = rootView;
    this.baseList = rvBaseList;
    this.refreshLayout = smartRefreshBase;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutBaseDefultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseDefultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachment lets parent provide layout params. The explicit addView below
    // then attaches only on request.
    View root = inflater.inflate(R.layout.layout_base_defult_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseDefultListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_base_list;
      RecyclerView baseList = (RecyclerView) rootView.findViewById(id);
      if (baseList == null) {
        break missingId;
      }

      // No lookup is needed, because the root itself is the refresh layout. A root of another type
      // throws ClassCastException.
      SmartRefreshLayout smartRefreshBase = (SmartRefreshLayout) rootView;

      return new LayoutBaseDefultListBinding((SmartRefreshLayout) rootView, baseList,
          smartRefreshBase);
    }
    // Reached only when rv_base_list is absent, the one ID this bind checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
