/*
 * Holds typed references to the views of the fragment_nobility_privilege layout so callers can
 * reach them without their own lookups. Either inflate overload creates the layout and passes its
 * root to bind. bind looks up each required child by id in a fixed order and builds an instance
 * only when all twenty-three are found. If one is absent, it throws a NullPointerException that
 * names the missing resource. All fields are final and set once in the private constructor, so an
 * instance refers to one inflated tree for its whole life.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class FragmentNobilityPrivilegeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot. bind obtains it by
   * casting the view it is given, so the layout's outer element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPriceInfo;

  @NonNull
  public final ImageView ivFirstMonthPriceDiscountLogo;

  @NonNull
  public final ImageView ivFirstMonthPriceLogo;

  @NonNull
  public final ImageView ivRenewPriceDiscountLogo;

  @NonNull
  public final ImageView ivRenewPriceLogo;

  @NonNull
  public final ImageView ivRenewQuestion;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayoutCompat llCurrentInfoLayout;

  @NonNull
  public final LinearLayoutCompat llFirstMonthLayout;

  @NonNull
  public final RecyclerView rvRightList;

  /**
   * Typed as a plain View, so a view of any class under the skeleton id satisfies the lookup, and
   * callers get only the View API.
   */
  @NonNull
  public final View skeleton;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvFirstMonthDiscountTitle;

  @NonNull
  public final TextView tvFirstMonthTitle;

  @NonNull
  public final TextView tvOpenDiamonds;

  @NonNull
  public final TextView tvOpenReturnDiamonds;

  @NonNull
  public final TextView tvRenewDiamonds;

  @NonNull
  public final TextView tvRenewDiscountTitle;

  @NonNull
  public final TextView tvRenewReturnDiamonds;

  @NonNull
  public final TextView tvRenewTitle;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The argument order here must match the call in bind, because many arguments share a type and a
   * swap would still compile.
   */
  private FragmentNobilityPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPriceInfo, @NonNull ImageView ivFirstMonthPriceDiscountLogo,
      @NonNull ImageView ivFirstMonthPriceLogo, @NonNull ImageView ivRenewPriceDiscountLogo,
      @NonNull ImageView ivRenewPriceLogo, @NonNull ImageView ivRenewQuestion, @NonNull ImageView ivTop,
      @NonNull LinearLayoutCompat llCurrentInfoLayout, @NonNull LinearLayoutCompat llFirstMonthLayout,
      @NonNull RecyclerView rvRightList, @NonNull View skeleton, @NonNull TextView tvExpireDate,
      @NonNull TextView tvFirstMonthDiscountTitle, @NonNull TextView tvFirstMonthTitle,
      @NonNull TextView tvOpenDiamonds, @NonNull TextView tvOpenReturnDiamonds, @NonNull TextView tvRenewDiamonds,
      @NonNull TextView tvRenewDiscountTitle, @NonNull TextView tvRenewReturnDiamonds,
      @NonNull TextView tvRenewTitle, @NonNull TextView tvState, @NonNull TextView tvSubscribe,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.clPriceInfo = clPriceInfo;
    this.ivFirstMonthPriceDiscountLogo = ivFirstMonthPriceDiscountLogo;
    this.ivFirstMonthPriceLogo = ivFirstMonthPriceLogo;
    this.ivRenewPriceDiscountLogo = ivRenewPriceDiscountLogo;
    this.ivRenewPriceLogo = ivRenewPriceLogo;
    this.ivRenewQuestion = ivRenewQuestion;
    this.ivTop = ivTop;
    this.llCurrentInfoLayout = llCurrentInfoLayout;
    this.llFirstMonthLayout = llFirstMonthLayout;
    this.rvRightList = rvRightList;
    this.skeleton = skeleton;
    this.tvExpireDate = tvExpireDate;
    this.tvFirstMonthDiscountTitle = tvFirstMonthDiscountTitle;
    this.tvFirstMonthTitle = tvFirstMonthTitle;
    this.tvOpenDiamonds = tvOpenDiamonds;
    this.tvOpenReturnDiamonds = tvOpenReturnDiamonds;
    this.tvRenewDiamonds = tvRenewDiamonds;
    this.tvRenewDiscountTitle = tvRenewDiscountTitle;
    this.tvRenewReturnDiamonds = tvRenewReturnDiamonds;
    this.tvRenewTitle = tvRenewTitle;
    this.tvState = tvState;
    this.tvSubscribe = tvSubscribe;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Returns the ConstraintLayout given to bind, which a fragment can hand back as its content
   * view. The narrowed return type saves callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams until a
   * container adds the view. This suits callers that attach the view themselves later.
   */
  @NonNull
  public static FragmentNobilityPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNobilityPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root from its
    // layout_ attributes. attachToRoot is always false, because with true inflate would return the
    // parent. That way bind always receives the layout root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_nobility_privilege, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and a NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNobilityPrivilegeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in the shared variable before testing for null. Because the checks
    // run in declaration order, if both tv_state and tv_title_name were absent the message would
    // name tv_state.
    missingId: {
      id = R.id.cl_price_info;
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth, including inside cl_price_info. If an id occurs more than once, only one of those
      // views is bound.
      ConstraintLayout clPriceInfo = rootView.findViewById(id);
      if (clPriceInfo == null) {
        break missingId;
      }

      id = R.id.iv_first_month_price_discount_logo;
      ImageView ivFirstMonthPriceDiscountLogo = rootView.findViewById(id);
      if (ivFirstMonthPriceDiscountLogo == null) {
        break missingId;
      }

      id = R.id.iv_first_month_price_logo;
      ImageView ivFirstMonthPriceLogo = rootView.findViewById(id);
      if (ivFirstMonthPriceLogo == null) {
        break missingId;
      }

      id = R.id.iv_renew_price_discount_logo;
      ImageView ivRenewPriceDiscountLogo = rootView.findViewById(id);
      if (ivRenewPriceDiscountLogo == null) {
        break missingId;
      }

      id = R.id.iv_renew_price_logo;
      ImageView ivRenewPriceLogo = rootView.findViewById(id);
      if (ivRenewPriceLogo == null) {
        break missingId;
      }

      id = R.id.iv_renew_question;
      ImageView ivRenewQuestion = rootView.findViewById(id);
      if (ivRenewQuestion == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_current_info_layout;
      LinearLayoutCompat llCurrentInfoLayout = rootView.findViewById(id);
      if (llCurrentInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_first_month_layout;
      LinearLayoutCompat llFirstMonthLayout = rootView.findViewById(id);
      if (llFirstMonthLayout == null) {
        break missingId;
      }

      id = R.id.rv_right_list;
      RecyclerView rvRightList = rootView.findViewById(id);
      if (rvRightList == null) {
        break missingId;
      }

      id = R.id.skeleton;
      View skeleton = rootView.findViewById(id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = rootView.findViewById(id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_first_month_discount_title;
      TextView tvFirstMonthDiscountTitle = rootView.findViewById(id);
      if (tvFirstMonthDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_month_title;
      TextView tvFirstMonthTitle = rootView.findViewById(id);
      if (tvFirstMonthTitle == null) {
        break missingId;
      }

      id = R.id.tv_open_diamonds;
      TextView tvOpenDiamonds = rootView.findViewById(id);
      if (tvOpenDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_open_return_diamonds;
      TextView tvOpenReturnDiamonds = rootView.findViewById(id);
      if (tvOpenReturnDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_renew_diamonds;
      TextView tvRenewDiamonds = rootView.findViewById(id);
      if (tvRenewDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_renew_discount_title;
      TextView tvRenewDiscountTitle = rootView.findViewById(id);
      if (tvRenewDiscountTitle == null) {
        break missingId;
      }

      id = R.id.tv_renew_return_diamonds;
      TextView tvRenewReturnDiamonds = rootView.findViewById(id);
      if (tvRenewReturnDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_renew_title;
      TextView tvRenewTitle = rootView.findViewById(id);
      if (tvRenewTitle == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = rootView.findViewById(id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast throws ClassCastException
      // if the root given to bind is not a ConstraintLayout, and that check happens only after
      // every child was found.
      return new FragmentNobilityPrivilegeBinding((ConstraintLayout) rootView, clPriceInfo,
          ivFirstMonthPriceDiscountLogo, ivFirstMonthPriceLogo, ivRenewPriceDiscountLogo,
          ivRenewPriceLogo, ivRenewQuestion, ivTop, llCurrentInfoLayout, llFirstMonthLayout,
          rvRightList, skeleton, tvExpireDate, tvFirstMonthDiscountTitle, tvFirstMonthTitle,
          tvOpenDiamonds, tvOpenReturnDiamonds, tvRenewDiamonds, tvRenewDiscountTitle,
          tvRenewReturnDiamonds, tvRenewTitle, tvState, tvSubscribe, tvTitleName);
    }
    // getResourceName turns the int id into a readable package:id/entry name for the message. It
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
