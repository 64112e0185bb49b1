/*
 * Binds the activity_black_list layout, a LinearLayout root holding a RecyclerView, a
 * SmartRefreshLayout and an included title bar. Both inflate overloads delegate to bind. bind
 * checks each child id in order, throws on the first one missing, and then hands the found views
 * to the private constructor. The title bar is exposed as a ViewTitleBarBinding built from the
 * included view, and baseListLayout is the root itself.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBlackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baseListLayout;

  @NonNull
  public final RecyclerView baseListRecycler;

  @NonNull
  public final SmartRefreshLayout blackListRefresh;

  /**
   * Built in bind by passing the view found under R.id.title to ViewTitleBarBinding.bind.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  private ActivityBlackListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBaseList,
      @NonNull RecyclerView rvBaseList, @NonNull SmartRefreshLayout srlBlack,
      @NonNull ViewTitleBarBinding title) {
    this.rootView = rootView;
    this.baseListLayout = llBaseList;
    this.baseListRecycler = rvBaseList;
    this.blackListRefresh = srlBlack;
    this.titleBar = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root. attachToParent true needs
    // a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlackListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException before any id check.
      LinearLayout llBaseList = (LinearLayout) rootView;

      id = R.id.rv_base_list;
      RecyclerView rvBaseList = rootView.findViewById(id);
      if (rvBaseList == null) {
        break missingId;
      }

      id = R.id.srl_black;
      SmartRefreshLayout srlBlack = rootView.findViewById(id);
      if (srlBlack == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Runs only after the null check, so this method never passes null to
      // ViewTitleBarBinding.bind.
      ViewTitleBarBinding binding_title = ViewTitleBarBinding.bind(title);

      return new ActivityBlackListBinding((LinearLayout) rootView, llBaseList, rvBaseList,
          srlBlack, binding_title);
    }
    // id names the first failed lookup. For example, it holds R.id.srl_black when the refresh
    // layout is absent, even if title is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
