/*
 * Keeps direct references to the views of the fragment_home_meet layout so callers can use them
 * without repeated lookups. The inflate methods build the view tree and pass its root to bind.
 * bind looks up each of the nineteen child views by ID in a fixed order, and only after all of
 * them are found does it call the private constructor. If any lookup returns null, bind stops at
 * the first missing ID and throws a NullPointerException naming that resource, so every field of a
 * finished binding is non-null. The layout root must be a FrameLayout, and getRoot returns it.
 */
package com.lordefen.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.google.android.material.appbar.AppBarLayout;
import com.lordefen.meet.R;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeMeetBinding implements c_2 {
  /**
   * Root of the inflated tree; unlike the child views it is private and reached only through
   * getRoot.
   */
  @m0
  private final FrameLayout rootView;

  @m0
  public final AppBarLayout ablMe;

  @m0
  public final ConstraintLayout clBanner;

  @m0
  public final RImageView ivBannerLeft;

  @m0
  public final RImageView ivBannerRight;

  @m0
  public final ImageView ivCallAnytime;

  @m0
  public final ImageView ivConditions;

  @m0
  public final LinearLayout llGpsWeak;

  @m0
  public final RLinearLayout llStealth;

  @m0
  public final RecyclerView mRecycler;

  @m0
  public final FrameLayout rfBannerLeft;

  @m0
  public final FrameLayout rfBannerRight;

  @m0
  public final LinearLayout rlOnCall;

  @m0
  public final SmartRefreshLayout srlMeet;

  @m0
  public final TextView tvBannerLeft;

  @m0
  public final TextView tvBannerRight;

  @m0
  public final RTextView tvCancelStealth;

  @m0
  public final TextView tvMeetTitle;

  @m0
  public final TextView tvRecommended;

  @m0
  public final RTextView tvWeakRefresh;

  /**
   * Private so that bind is the only way to create an instance, which means every instance has
   * already passed the null check for each view.
   */
  private FragmentHomeMeetBinding(@m0 FrameLayout rootView, @m0 AppBarLayout ablMe,
      @m0 ConstraintLayout clBanner, @m0 RImageView ivBannerLeft,
      @m0 RImageView ivBannerRight, @m0 ImageView ivCallAnytime,
      @m0 ImageView ivConditions, @m0 LinearLayout llGpsWeak,
      @m0 RLinearLayout llStealth, @m0 RecyclerView mRecycler,
      @m0 FrameLayout rfBannerLeft, @m0 FrameLayout rfBannerRight,
      @m0 LinearLayout rlOnCall, @m0 SmartRefreshLayout srlMeet,
      @m0 TextView tvBannerLeft, @m0 TextView tvBannerRight,
      @m0 RTextView tvCancelStealth, @m0 TextView tvMeetTitle,
      @m0 TextView tvRecommended, @m0 RTextView tvWeakRefresh) {
    this.rootView = rootView;
    this.ablMe = ablMe;
    this.clBanner = clBanner;
    this.ivBannerLeft = ivBannerLeft;
    this.ivBannerRight = ivBannerRight;
    this.ivCallAnytime = ivCallAnytime;
    this.ivConditions = ivConditions;
    this.llGpsWeak = llGpsWeak;
    this.llStealth = llStealth;
    this.mRecycler = mRecycler;
    this.rfBannerLeft = rfBannerLeft;
    this.rfBannerRight = rfBannerRight;
    this.rlOnCall = rlOnCall;
    this.srlMeet = srlMeet;
    this.tvBannerLeft = tvBannerLeft;
    this.tvBannerRight = tvBannerRight;
    this.tvCancelStealth = tvCancelStealth;
    this.tvMeetTitle = tvMeetTitle;
    this.tvRecommended = tvRecommended;
    this.tvWeakRefresh = tvWeakRefresh;
  }

  @Override
  @m0
  public FrameLayout getRoot() {
    return rootView;
  }

  @m0
  public static FragmentHomeMeetBinding inflate(@m0 LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @m0
  public static FragmentHomeMeetBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params for the root.
    // Attaching by hand below keeps root as the inflated layout, whereas inflating with true would
    // return the parent.
    View root = inflater.inflate(R.layout.fragment_home_meet, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static FragmentHomeMeetBinding bind(@m0 View rootView) {
    // Written just before each lookup, so after a break it still holds the ID that failed, and the
    // throw reads it.
    int id;
    // A break jumps out of this labeled block past the return and lands on the throw; the binding
    // is built only if all nineteen lookups succeed.
    missingId: {
      id = R.id.abl_me;
      // Searches rootView and its descendants, and the result is cast to the declared type. Null
      // means the bound tree has no view with this ID, for example when bind is given a root from
      // a different layout.
      AppBarLayout ablMe = rootView.findViewById(id);
      if (ablMe == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      ConstraintLayout clBanner = rootView.findViewById(id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_left;
      RImageView ivBannerLeft = rootView.findViewById(id);
      if (ivBannerLeft == null) {
        break missingId;
      }

      id = R.id.iv_banner_right;
      RImageView ivBannerRight = rootView.findViewById(id);
      if (ivBannerRight == null) {
        break missingId;
      }

      id = R.id.iv_call_anytime;
      ImageView ivCallAnytime = rootView.findViewById(id);
      if (ivCallAnytime == null) {
        break missingId;
      }

      id = R.id.iv_conditions;
      ImageView ivConditions = rootView.findViewById(id);
      if (ivConditions == null) {
        break missingId;
      }

      id = R.id.ll_gps_weak;
      LinearLayout llGpsWeak = rootView.findViewById(id);
      if (llGpsWeak == null) {
        break missingId;
      }

      id = R.id.ll_stealth;
      RLinearLayout llStealth = rootView.findViewById(id);
      if (llStealth == null) {
        break missingId;
      }

      id = R.id.mRecycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.rf_banner_left;
      FrameLayout rfBannerLeft = rootView.findViewById(id);
      if (rfBannerLeft == null) {
        break missingId;
      }

      id = R.id.rf_banner_right;
      FrameLayout rfBannerRight = rootView.findViewById(id);
      if (rfBannerRight == null) {
        break missingId;
      }

      id = R.id.rl_on_call;
      LinearLayout rlOnCall = rootView.findViewById(id);
      if (rlOnCall == null) {
        break missingId;
      }

      id = R.id.srl_meet;
      SmartRefreshLayout srlMeet = rootView.findViewById(id);
      if (srlMeet == null) {
        break missingId;
      }

      id = R.id.tv_banner_left;
      TextView tvBannerLeft = rootView.findViewById(id);
      if (tvBannerLeft == null) {
        break missingId;
      }

      id = R.id.tv_banner_right;
      TextView tvBannerRight = rootView.findViewById(id);
      if (tvBannerRight == null) {
        break missingId;
      }

      id = R.id.tv_cancel_stealth;
      RTextView tvCancelStealth = rootView.findViewById(id);
      if (tvCancelStealth == null) {
        break missingId;
      }

      id = R.id.tv_meet_title;
      TextView tvMeetTitle = rootView.findViewById(id);
      if (tvMeetTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommended;
      TextView tvRecommended = rootView.findViewById(id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tv_weak_refresh;
      RTextView tvWeakRefresh = rootView.findViewById(id);
      if (tvWeakRefresh == null) {
        break missingId;
      }

      // After all lookups succeed, this cast still throws ClassCastException if the layout root is
      // not a FrameLayout.
      return new FragmentHomeMeetBinding((FrameLayout) rootView, ablMe, clBanner, ivBannerLeft,
          ivBannerRight, ivCallAnytime, ivConditions, llGpsWeak, llStealth, mRecycler, rfBannerLeft,
          rfBannerRight, rlOnCall, srlMeet, tvBannerLeft, tvBannerRight, tvCancelStealth,
          tvMeetTitle, tvRecommended, tvWeakRefresh);
    }
    // Converts the numeric ID into its resource name, so the message names the view to fix in the
    // layout. If both cl_banner and srl_meet were missing, only the name ending in id/cl_banner is
    // reported, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
