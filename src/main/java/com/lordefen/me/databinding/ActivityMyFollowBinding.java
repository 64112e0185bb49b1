/*
 * Binds the follow screen's layout. The inflate overloads load it and hand the root to bind, which
 * finds a title container, a TabLayout, an included title bar and a ViewPager2 by id. The title
 * bar view is wrapped in a nested ViewTitleBarBinding. The first absent id stops binding with a
 * NullPointerException naming it, so every field of a returned instance is non-null.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.me.R;

public final class ActivityMyFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMyTitleBar;

  @NonNull
  public final TabLayout tbRoot;

  /**
   * This field holds a nested binding over the view found under view_title_bar, not that view
   * itself.
   */
  @NonNull
  public final ViewTitleBarBinding viewTitleBar;

  @NonNull
  public final ViewPager2 vp2My;

  private ActivityMyFollowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMyTitleBar, @NonNull TabLayout tbRoot,
      @NonNull ViewTitleBarBinding viewTitleBar, @NonNull ViewPager2 vp2My) {
    this.rootView = rootView;
    this.llMyTitleBar = llMyTitleBar;
    this.tbRoot = tbRoot;
    this.viewTitleBar = viewTitleBar;
    this.vp2My = vp2My;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attaching is done by hand below, so bind receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_follow, parent, false);
    // When attachToParent is true, parent must be non-null, or this throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFollowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.ll_my_title_bar;
      LinearLayout llMyTitleBar = rootView.findViewById(id);
      if (llMyTitleBar == null) {
        break missingId;
      }

      id = R.id.tb_root;
      TabLayout tbRoot = rootView.findViewById(id);
      if (tbRoot == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      // This view is kept as a plain View because only the nested binding is stored.
      View viewTitleBar = rootView.findViewById(id);
      if (viewTitleBar == null) {
        break missingId;
      }
      // The nested binding is built before vp2_my is looked up, so any exception it throws comes
      // before that check.
      ViewTitleBarBinding binding_viewTitleBar = ViewTitleBarBinding.bind(viewTitleBar);

      id = R.id.vp2_my;
      ViewPager2 vp2My = rootView.findViewById(id);
      if (vp2My == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityMyFollowBinding((LinearLayout) rootView, llMyTitleBar, tbRoot,
          binding_viewTitleBar, vp2My);
    }
    // For example, if tb_root is absent, id still holds R.id.tb_root, and the message ends with
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
