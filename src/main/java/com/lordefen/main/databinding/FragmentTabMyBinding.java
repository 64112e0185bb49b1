/*
 * Binds the fragment_tab_my layout, a LinearLayout root with two included layouts and four direct
 * views. The included ones are found as plain views by id and wrapped with their own binding
 * classes, LayoutMyItemBinding from this package and ViewTitleBarBinding from the common module,
 * so their children are reached through those nested bindings. bind checks each lookup in turn and
 * builds the binding only when all six are present.
 */
package com.lordefen.main.databinding;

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
import com.lordefen.main.R;
import com.ruffian.library.widget.RLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTabMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutMyItemBinding roomItemBinding;

  @NonNull
  public final ViewTitleBarBinding titleBarBinding;

  @NonNull
  public final RLinearLayout createRoomLayout;

  @NonNull
  public final SmartRefreshLayout myRefreshLayout;

  @NonNull
  public final TabLayout titleTabLayout;

  @NonNull
  public final ViewPager2 visitPager;

  private FragmentTabMyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutMyItemBinding roomItemBinding, @NonNull ViewTitleBarBinding titleBarBinding,
      @NonNull RLinearLayout createRoomLayout, @NonNull SmartRefreshLayout myRefreshLayout,
      @NonNull TabLayout titleTabLayout, @NonNull ViewPager2 visitPager) {
    this.rootView = rootView;
    this.roomItemBinding = roomItemBinding;
    this.titleBarBinding = titleBarBinding;
    this.createRoomLayout = createRoomLayout;
    this.myRefreshLayout = myRefreshLayout;
    this.titleTabLayout = titleTabLayout;
    this.visitPager = visitPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tab_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMyBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error below.
    int id;
    missingId: {
      id = R.id.cl_tab_my_room;
      View clTabMyRoom = rootView.findViewById(id);
      if (clTabMyRoom == null) {
        break missingId;
      }
      // Binding happens right after the null check; anything the nested bind throws propagates
      // directly and skips the missing-view message below.
      LayoutMyItemBinding roomItemBinding = LayoutMyItemBinding.bind(clTabMyRoom);

      // The title bar's binding class comes from the common module's package; the lookup itself
      // runs on this layout's tree like the others.
      id = R.id.included_title;
      View includedTitle = rootView.findViewById(id);
      if (includedTitle == null) {
        break missingId;
      }
      ViewTitleBarBinding titleBarBinding = ViewTitleBarBinding.bind(includedTitle);

      id = R.id.ll_tab_my_create_room;
      RLinearLayout createRoomLayout = rootView.findViewById(id);
      if (createRoomLayout == null) {
        break missingId;
      }

      id = R.id.srl_home_tab_my;
      SmartRefreshLayout myRefreshLayout = rootView.findViewById(id);
      if (myRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TabLayout titleTabLayout = rootView.findViewById(id);
      if (titleTabLayout == null) {
        break missingId;
      }

      id = R.id.vp2_visit;
      ViewPager2 visitPager = rootView.findViewById(id);
      if (visitPager == null) {
        break missingId;
      }

      // Only non-null views and fully built nested bindings reach this point; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentTabMyBinding((LinearLayout) rootView, roomItemBinding, titleBarBinding,
          createRoomLayout, myRefreshLayout, titleTabLayout, visitPager);
    }
    // id still names the failing lookup, e.g. com.lordefen.main:id/vp2_visit when only the pager
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
