/*
 * Gives named access to the views of the dialog_fragment_match_recharge layout, a FrameLayout root
 * with seven child views. Callers either inflate the layout, which then calls bind, or pass an
 * already inflated view straight to bind. bind looks up each child by id in a fixed order. It
 * builds the object only when every child is found and otherwise throws, naming the first id that
 * was missing.
 */
package com.lordefen.lorsafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.lorsafen.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogFragmentMatchRechargeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RLinearLayout llOvertime;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final TextView tvDiamondsRechargeItem;

  @NonNull
  public final TextView tvMatchRechargeTip;

  @NonNull
  public final View vLine;

  private DialogFragmentMatchRechargeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivRight, @NonNull RLinearLayout llOvertime,
      @NonNull RecyclerView mRecycler, @NonNull TextView tvDiamondNum,
      @NonNull TextView tvDiamondsRechargeItem, @NonNull TextView tvMatchRechargeTip,
      @NonNull View vLine) {
    this.root = rootView;
    this.ivRight = ivRight;
    this.llOvertime = llOvertime;
    this.mRecycler = mRecycler;
    this.tvDiamondNum = tvDiamondNum;
    this.tvDiamondsRechargeItem = tvDiamondsRechargeItem;
    this.tvMatchRechargeTip = tvMatchRechargeTip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogFragmentMatchRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout size attributes are dropped and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMatchRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only supplies layout params and the view
    // stays detached. The check below attaches it only on request. A true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_match_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMatchRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order. If iv_right is present and ll_overtime is absent, the break
    // leaves id at R.id.ll_overtime, so the message names that id even if later ones are missing
    // too.
    missingId: {
      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_overtime;
      RLinearLayout llOvertime = rootView.findViewById(id);
      if (llOvertime == null) {
        break missingId;
      }

      id = R.id.mRecycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.tv_diamond_num;
      TextView tvDiamondNum = rootView.findViewById(id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_recharge_item;
      TextView tvDiamondsRechargeItem = rootView.findViewById(id);
      if (tvDiamondsRechargeItem == null) {
        break missingId;
      }

      id = R.id.tv_match_recharge_tip;
      TextView tvMatchRechargeTip = rootView.findViewById(id);
      if (tvMatchRechargeTip == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogFragmentMatchRechargeBinding((FrameLayout) rootView, ivRight, llOvertime,
          mRecycler, tvDiamondNum, tvDiamondsRechargeItem, tvMatchRechargeTip, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
