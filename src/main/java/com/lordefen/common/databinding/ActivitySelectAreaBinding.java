/*
 * Binds the activity_select_area layout under a RelativeLayout root: a MySideBar, a RecyclerView
 * list and an included title bar that is wrapped in its own ViewTitleBarBinding. bind resolves the
 * views in a fixed order and stops at the first missing one. Both inflate overloads end in bind.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.lordefen.common.widget.MySideBar;

public final class ActivitySelectAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MySideBar areaSideBar;

  @NonNull
  public final RecyclerView areaList;

  /**
   * Nested binding for the included title bar, so callers reach its child views through this
   * object rather than by searching the tree.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  private ActivitySelectAreaBinding(@NonNull RelativeLayout rootView, @NonNull MySideBar areaSideBar,
      @NonNull RecyclerView rvArea, @NonNull ViewTitleBarBinding viewTitleBar) {
    this.rootView = rootView;
    this.areaSideBar = areaSideBar;
    this.areaList = rvArea;
    this.titleBar = viewTitleBar;
  }

  @NonNull
  public static ActivitySelectAreaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a break here leaves it naming the absent view, and the
    // lookups after it are skipped.
    missingId: {
      id = R.id.area_side_bar;
      MySideBar areaSideBar = rootView.findViewById(id);
      if (areaSideBar == null) {
        break missingId;
      }

      id = R.id.rv_area;
      RecyclerView areaList = rootView.findViewById(id);
      if (areaList == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      // Kept as a plain View because its children are resolved by ViewTitleBarBinding.bind on the
      // next step.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built only after the include itself was found, so a missing include
      // is reported by this method under view_title_bar.
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      return new ActivitySelectAreaBinding((RelativeLayout) rootView, areaSideBar, areaList,
          binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, the addView call below fails.
    View root = inflater.inflate(R.layout.activity_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
