/*
 * Wraps the room_layout_right_banner view tree so callers reach its three Banner carousels, three
 * RectangleIndicator views and one LinearLayout through typed final fields instead of repeated
 * lookups. Both inflate overloads build the tree and hand it to bind. bind resolves every child by
 * id and only then calls the private constructor, so an instance exists only when all seven
 * children were found and the root is a FrameLayout.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class RoomLayoutRightBannerBinding implements ViewBinding {
  /**
   * Top view that bind received; getRoot returns it, and the public fields are views found under
   * it by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner bannerDown;

  @NonNull
  public final Banner bannerDownMultiple;

  @NonNull
  public final RectangleIndicator indicatorViewDown;

  @NonNull
  public final RectangleIndicator indicatorViewDownMultiple;

  @NonNull
  public final LinearLayout llPackage;

  @NonNull
  public final Banner reBannerActivity;

  @NonNull
  public final RectangleIndicator reIndicatorView;

  private RoomLayoutRightBannerBinding(@NonNull FrameLayout rootView, @NonNull Banner bannerDown,
      @NonNull Banner bannerDownMultiple, @NonNull RectangleIndicator indicatorViewDown,
      @NonNull RectangleIndicator indicatorViewDownMultiple, @NonNull LinearLayout llPackage,
      @NonNull Banner reBannerActivity, @NonNull RectangleIndicator reIndicatorView) {
    this.rootView = rootView;
    this.bannerDown = bannerDown;
    this.bannerDownMultiple = bannerDownMultiple;
    this.indicatorViewDown = indicatorViewDown;
    this.indicatorViewDownMultiple = indicatorViewDownMultiple;
    this.llPackage = llPackage;
    this.reBannerActivity = reBannerActivity;
    this.reIndicatorView = reIndicatorView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLayoutRightBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLayoutRightBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for it. Attaching
    // is always false here and done by addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.room_layout_right_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLayoutRightBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_down;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type. A view with this id but another class therefore fails here with ClassCastException
      // rather than breaking out.
      Banner bannerDown = rootView.findViewById(id);
      if (bannerDown == null) {
        break missingId;
      }

      id = R.id.banner_down_multiple;
      Banner bannerDownMultiple = rootView.findViewById(id);
      if (bannerDownMultiple == null) {
        break missingId;
      }

      id = R.id.indicator_view_down;
      RectangleIndicator indicatorViewDown = rootView.findViewById(id);
      if (indicatorViewDown == null) {
        break missingId;
      }

      id = R.id.indicator_view_down_multiple;
      RectangleIndicator indicatorViewDownMultiple = rootView.findViewById(id);
      if (indicatorViewDownMultiple == null) {
        break missingId;
      }

      id = R.id.ll_package;
      LinearLayout llPackage = rootView.findViewById(id);
      if (llPackage == null) {
        break missingId;
      }

      id = R.id.re_banner_activity;
      Banner reBannerActivity = rootView.findViewById(id);
      if (reBannerActivity == null) {
        break missingId;
      }

      id = R.id.re_indicator_view;
      RectangleIndicator reIndicatorView = rootView.findViewById(id);
      if (reIndicatorView == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a FrameLayout; binding any other view type
      // throws ClassCastException even when all seven ids are present.
      return new RoomLayoutRightBannerBinding((FrameLayout) rootView, bannerDown, bannerDownMultiple,
          indicatorViewDown, indicatorViewDownMultiple, llPackage, reBannerActivity, reIndicatorView);
    }
    // id still holds the value set just before the failed lookup, so the message names only the
    // first absent view in check order, as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
