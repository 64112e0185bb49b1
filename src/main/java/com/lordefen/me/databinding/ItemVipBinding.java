/*
 * Binds item_vip, an RFrameLayout root holding an RConstraintLayout and three RTextViews. bind
 * resolves ll_good, tv_good_discount, tv_good_name and tv_good_price in that order. The first
 * absent one stops the search and is named in the thrown exception, and the binding is built only
 * when all four exist.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootLayout;

  /**
   * A child found under ll_good, distinct from the root RFrameLayout held in rootLayout.
   */
  @NonNull
  public final RConstraintLayout goodLayout;

  @NonNull
  public final RTextView goodDiscountText;

  @NonNull
  public final RTextView goodNameText;

  @NonNull
  public final RTextView goodPriceText;

  private ItemVipBinding(@NonNull RFrameLayout rootView, @NonNull RConstraintLayout llGood,
      @NonNull RTextView tvGoodDiscount, @NonNull RTextView tvGoodName,
      @NonNull RTextView tvGoodPrice) {
    this.rootLayout = rootView;
    this.goodLayout = llGood;
    this.goodDiscountText = tvGoodDiscount;
    this.goodNameText = tvGoodName;
    this.goodPriceText = tvGoodPrice;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off so parent supplies layout params, then adds the view itself only
   * if attachToParent is true. A true flag with a null parent throws at addView.
   */
  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first and breaks out on null, so at most one missing ID is ever reported,
   * namely the earliest in lookup order.
   */
  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_good;
      RConstraintLayout goodLayout = (RConstraintLayout) rootView.findViewById(id);
      if (goodLayout == null) {
        break missingId;
      }

      // Assigning id before each lookup keeps the exception accurate. If tv_good_discount is
      // missing, the break happens with id equal to R.id.tv_good_discount and the message names
      // it.
      id = R.id.tv_good_discount;
      RTextView goodDiscountText = (RTextView) rootView.findViewById(id);
      if (goodDiscountText == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      RTextView goodNameText = (RTextView) rootView.findViewById(id);
      if (goodNameText == null) {
        break missingId;
      }

      id = R.id.tv_good_price;
      RTextView goodPriceText = (RTextView) rootView.findViewById(id);
      if (goodPriceText == null) {
        break missingId;
      }

      // Casts the root to RFrameLayout; a different root type throws ClassCastException.
      return new ItemVipBinding((RFrameLayout) rootView, goodLayout, goodDiscountText, goodNameText,
          goodPriceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
