/*
 * Binds the diamond screen's layout. inflate loads the layout and passes its root to bind, which
 * looks up three image buttons, an amount container, a RecyclerView and two text views by id, then
 * stores them in public final fields. Lookup follows a fixed order and throws on the first absent
 * id, so a returned binding never holds a null view. getRoot returns the ConstraintLayout root
 * that every looked-up view sits under.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class ActivityMyDiamondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivCustomerService;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final TextView txDiamondAmount;

  /**
   * The constructor is private, so instances come only from bind, after each view argument has
   * been checked for null.
   */
  private ActivityMyDiamondBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icBack,
      @NonNull ImageView ivCustomerService, @NonNull ImageView ivMore,
      @NonNull LinearLayout llAmount, @NonNull RecyclerView mRecycler,
      @NonNull TextView tvTitleBar, @NonNull TextView txDiamondAmount) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.ivCustomerService = ivCustomerService;
    this.ivMore = ivMore;
    this.llAmount = llAmount;
    this.mRecycler = mRecycler;
    this.tvTitleBar = tvTitleBar;
    this.txDiamondAmount = txDiamondAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDiamondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDiamondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done by hand below, so bind gets
    // the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.activity_my_diamond, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDiamondBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // Ids are checked in this order. A break leaves id at the first missing one, and that id is
    // what the error reports.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_customer_service;
      ImageView ivCustomerService = rootView.findViewById(id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = rootView.findViewById(id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.mRecycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = rootView.findViewById(id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.tx_diamond_amount;
      TextView txDiamondAmount = rootView.findViewById(id);
      if (txDiamondAmount == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. icBack, ivCustomerService and ivMore are all
      // ImageViews, so swapping them here would compile but cross the fields.
      return new ActivityMyDiamondBinding((ConstraintLayout) rootView, icBack, ivCustomerService,
          ivMore, llAmount, mRecycler, tvTitleBar, txDiamondAmount);
    }
    // For example, if only tx_diamond_amount is absent, the six earlier lookups succeed, the block
    // exits at the last check, and the message names tx_diamond_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
