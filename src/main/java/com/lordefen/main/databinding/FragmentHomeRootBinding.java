/*
 * Binds the fragment_home_root layout, whose FrameLayout root holds twenty-six views that callers
 * reach as public final fields: an app bar, tabs, a ViewPager2, a refresh layout, a RecyclerView,
 * banner images and texts, and several widgets from other packages. Either inflate method creates
 * the tree and passes it to bind. bind looks each view up by id, stops at the first one that is
 * absent, and otherwise hands all of them to the private constructor. Every field is set once
 * there and is non-null, so code using the binding needs no null checks on them.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lordefen.common.widget.FullGiftNotifyView;
import com.lordefen.main.R;
import com.lordefen.main.widget.OnlineView;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeRootBinding implements ViewBinding {
  /**
   * The layout's outermost view; bind casts it to FrameLayout, so a layout with another root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout fmRoot;

  @NonNull
  public final FrameLayout homeSignFrame;

  @NonNull
  public final RImageView bannerLeftImage;

  @NonNull
  public final RImageView bannerRightImage;

  @NonNull
  public final ImageView homeBgImage;

  @NonNull
  public final ImageView rootTrophyImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView refreshImage;

  @NonNull
  public final ImageView roomCreateImage;

  @NonNull
  public final LinearLayout homeTopLayout;

  @NonNull
  public final LinearLayout radioMoreLayout;

  @NonNull
  public final FullGiftNotifyView presentNotifyView;

  @NonNull
  public final FrameLayout bannerLeftFrame;

  @NonNull
  public final FrameLayout bannerRightFrame;

  @NonNull
  public final RLinearLayout searchLayout;

  @NonNull
  public final ConstraintLayout rootBannerLayout;

  @NonNull
  public final RecyclerView radioStationList;

  @NonNull
  public final SmartRefreshLayout partyRefreshLayout;

  @NonNull
  public final TabLayout partyTabLayout;

  @NonNull
  public final TextView bannerLeftText;

  @NonNull
  public final TextView bannerRightText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RView homeSignView;

  @NonNull
  public final OnlineView onlineView;

  @NonNull
  public final ViewPager2 partyPager;

  private FragmentHomeRootBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ConstraintLayout fmRoot,
      @NonNull FrameLayout homeSignFrame, @NonNull RImageView bannerLeftImage,
      @NonNull RImageView bannerRightImage, @NonNull ImageView homeBgImage,
      @NonNull ImageView rootTrophyImage, @NonNull ImageView moreImage,
      @NonNull ImageView refreshImage, @NonNull ImageView roomCreateImage,
      @NonNull LinearLayout homeTopLayout, @NonNull LinearLayout radioMoreLayout,
      @NonNull FullGiftNotifyView presentNotifyView, @NonNull FrameLayout bannerLeftFrame,
      @NonNull FrameLayout bannerRightFrame, @NonNull RLinearLayout searchLayout,
      @NonNull ConstraintLayout rootBannerLayout, @NonNull RecyclerView radioStationList,
      @NonNull SmartRefreshLayout partyRefreshLayout, @NonNull TabLayout partyTabLayout,
      @NonNull TextView bannerLeftText, @NonNull TextView bannerRightText,
      @NonNull TextView moreText, @NonNull RView homeSignView, @NonNull OnlineView onlineView,
      @NonNull ViewPager2 partyPager) {
    // bind is the only caller, and it passes views it has already checked for null, so the
    // constructor itself checks nothing.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fmRoot = fmRoot;
    this.homeSignFrame = homeSignFrame;
    this.bannerLeftImage = bannerLeftImage;
    this.bannerRightImage = bannerRightImage;
    this.homeBgImage = homeBgImage;
    this.rootTrophyImage = rootTrophyImage;
    this.moreImage = moreImage;
    this.refreshImage = refreshImage;
    this.roomCreateImage = roomCreateImage;
    this.homeTopLayout = homeTopLayout;
    this.radioMoreLayout = radioMoreLayout;
    this.presentNotifyView = presentNotifyView;
    this.bannerLeftFrame = bannerLeftFrame;
    this.bannerRightFrame = bannerRightFrame;
    this.searchLayout = searchLayout;
    this.rootBannerLayout = rootBannerLayout;
    this.radioStationList = radioStationList;
    this.partyRefreshLayout = partyRefreshLayout;
    this.partyTabLayout = partyTabLayout;
    this.bannerLeftText = bannerLeftText;
    this.bannerRightText = bannerRightText;
    this.moreText = moreText;
    this.homeSignView = homeSignView;
    this.onlineView = onlineView;
    this.partyPager = partyPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params; the addView below does
    // the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRootBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error below.
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the view that was missing.
    // Lookups run in alphabetical order of id name, not layout order: if both iv_more and tv_more
    // were absent, the error would name iv_more.
    missingId: {
      id = R.id.abl_me;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth; it returns null when none has the id.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_fm;
      // The local's declared type fixes what the generic findViewById returns; a view that has
      // this id but another class fails with ClassCastException here, not with the missing-view
      // error.
      ConstraintLayout fmRoot = rootView.findViewById(id);
      if (fmRoot == null) {
        break missingId;
      }

      id = R.id.fl_home_sign;
      FrameLayout homeSignFrame = rootView.findViewById(id);
      if (homeSignFrame == null) {
        break missingId;
      }

      id = R.id.iv_banner_left;
      // The view under this id must be an RImageView; a plain ImageView with this id fails the
      // assignment.
      RImageView bannerLeftImage = rootView.findViewById(id);
      if (bannerLeftImage == null) {
        break missingId;
      }

      id = R.id.iv_banner_right;
      RImageView bannerRightImage = rootView.findViewById(id);
      if (bannerRightImage == null) {
        break missingId;
      }

      id = R.id.iv_home_bg;
      ImageView homeBgImage = rootView.findViewById(id);
      if (homeBgImage == null) {
        break missingId;
      }

      id = R.id.iv_home_root_trophy;
      ImageView rootTrophyImage = rootView.findViewById(id);
      if (rootTrophyImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreImage = rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView refreshImage = rootView.findViewById(id);
      if (refreshImage == null) {
        break missingId;
      }

      id = R.id.iv_room_create;
      ImageView roomCreateImage = rootView.findViewById(id);
      if (roomCreateImage == null) {
        break missingId;
      }

      id = R.id.ll_home_top;
      LinearLayout homeTopLayout = rootView.findViewById(id);
      if (homeTopLayout == null) {
        break missingId;
      }

      id = R.id.ll_radio_more;
      LinearLayout radioMoreLayout = rootView.findViewById(id);
      if (radioMoreLayout == null) {
        break missingId;
      }

      id = R.id.present_notify_view;
      // FullGiftNotifyView comes from the common module's widget package, while OnlineView below
      // comes from this module's; both are found by id like the platform views.
      FullGiftNotifyView presentNotifyView = rootView.findViewById(id);
      if (presentNotifyView == null) {
        break missingId;
      }

      id = R.id.rf_banner_left;
      // rf_banner_left and rf_banner_right are bound as FrameLayout, so whatever the layout
      // declares under these ids must be a FrameLayout or a subclass.
      FrameLayout bannerLeftFrame = rootView.findViewById(id);
      if (bannerLeftFrame == null) {
        break missingId;
      }

      id = R.id.rf_banner_right;
      FrameLayout bannerRightFrame = rootView.findViewById(id);
      if (bannerRightFrame == null) {
        break missingId;
      }

      id = R.id.rl_search;
      // The view must be an RLinearLayout instance; a plain LinearLayout with this id fails the
      // assignment.
      RLinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.root_banner;
      ConstraintLayout rootBannerLayout = rootView.findViewById(id);
      if (rootBannerLayout == null) {
        break missingId;
      }

      id = R.id.rv_radio_stations;
      RecyclerView radioStationList = rootView.findViewById(id);
      if (radioStationList == null) {
        break missingId;
      }

      id = R.id.srl_party;
      // srl_party, tl_party and vp2_party are separate lookups; bind checks only that each exists,
      // and any wiring between them is left to the caller.
      SmartRefreshLayout partyRefreshLayout = rootView.findViewById(id);
      if (partyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tl_party;
      TabLayout partyTabLayout = rootView.findViewById(id);
      if (partyTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_banner_left;
      TextView bannerLeftText = rootView.findViewById(id);
      if (bannerLeftText == null) {
        break missingId;
      }

      id = R.id.tv_banner_right;
      TextView bannerRightText = rootView.findViewById(id);
      if (bannerRightText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.view_home_sign;
      RView homeSignView = rootView.findViewById(id);
      if (homeSignView == null) {
        break missingId;
      }

      id = R.id.view_online;
      OnlineView onlineView = rootView.findViewById(id);
      if (onlineView == null) {
        break missingId;
      }

      // vp2_party is last alphabetically, so it is checked last; a layout missing only this view
      // still runs all twenty-five earlier lookups before failing.
      id = R.id.vp2_party;
      ViewPager2 partyPager = rootView.findViewById(id);
      if (partyPager == null) {
        break missingId;
      }

      // Every local here passed its null check. Arguments are positional and several share a type,
      // such as five ImageView and three TextView parameters, so swapping two of the same type
      // compiles but binds the wrong view to a field.
      return new FragmentHomeRootBinding((FrameLayout) rootView, appBarLayout, fmRoot,
          homeSignFrame, bannerLeftImage, bannerRightImage, homeBgImage, rootTrophyImage,
          moreImage, refreshImage, roomCreateImage, homeTopLayout, radioMoreLayout,
          presentNotifyView, bannerLeftFrame, bannerRightFrame, searchLayout, rootBannerLayout,
          radioStationList, partyRefreshLayout, partyTabLayout, bannerLeftText, bannerRightText,
          moreText, homeSignView, onlineView, partyPager);
    }
    // Reached only through a break; getResourceName converts id into a name like
    // com.lordefen.main:id/srl_party, so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so it propagates out of inflate too and no partial binding
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
