/*
 * Binds the item_nobility_operate layout: an RConstraintLayout root holding a Barrier, an operate
 * button, a divider, two images and three text views. Both inflate overloads pass their result to
 * bind. bind finds each child by id in a fixed order and throws with the resource name of the
 * first id that is absent. As in the other bindings, clItemLayout is the root itself rather than a
 * looked-up child. These ids are shared with ItemNobilityOperateHighlightBinding, whose bind reads
 * only the icon, switcher, description and title, and none of the others.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemNobilityOperateBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RConstraintLayout clItemLayout;

  @NonNull
  public final RTextView btnOperate;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivOperateIcon;

  @NonNull
  public final ImageView ivOperateSwitcher;

  @NonNull
  public final TextView tvOperateDesc;

  @NonNull
  public final TextView tvOperateTitle;

  @NonNull
  public final TextView tvUseNum;

  private ItemNobilityOperateBinding(@NonNull RConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull RConstraintLayout clItemLayout,
      @NonNull RTextView btnOperate, @NonNull View divider, @NonNull ImageView ivOperateIcon,
      @NonNull ImageView ivOperateSwitcher, @NonNull TextView tvOperateDesc,
      @NonNull TextView tvOperateTitle, @NonNull TextView tvUseNum) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clItemLayout = clItemLayout;
    this.btnOperate = btnOperate;
    this.divider = divider;
    this.ivOperateIcon = ivOperateIcon;
    this.ivOperateSwitcher = ivOperateSwitcher;
    this.tvOperateDesc = tvOperateDesc;
    this.tvOperateTitle = tvOperateTitle;
    this.tvUseNum = tvUseNum;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNobilityOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNobilityOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it. With false the
    // view is returned unattached.
    View root = inflater.inflate(R.layout.item_nobility_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNobilityOperateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.barrier;
      // The Barrier is looked up by id like any other child, so the layout must contain a view
      // with this id.
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_operate;
      RTextView btnOperate = (RTextView) rootView.findViewById(id);
      if (btnOperate == null) {
        break missingId;
      }

      // clItemLayout comes from the root without a lookup and cannot be missing. A root of another
      // type throws ClassCastException here, after the barrier and button have been found.
      RConstraintLayout clItemLayout = (RConstraintLayout) rootView;

      id = R.id.divider;
      // No cast is applied, so any view class with the divider id is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_operate_icon;
      ImageView ivOperateIcon = (ImageView) rootView.findViewById(id);
      if (ivOperateIcon == null) {
        break missingId;
      }

      id = R.id.iv_operate_switcher;
      ImageView ivOperateSwitcher = (ImageView) rootView.findViewById(id);
      if (ivOperateSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_operate_desc;
      TextView tvOperateDesc = (TextView) rootView.findViewById(id);
      if (tvOperateDesc == null) {
        break missingId;
      }

      id = R.id.tv_operate_title;
      TextView tvOperateTitle = (TextView) rootView.findViewById(id);
      if (tvOperateTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_num;
      TextView tvUseNum = (TextView) rootView.findViewById(id);
      if (tvUseNum == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The arguments follow the constructor's
      // parameter order, and the root appears twice, once as rootView and once as clItemLayout.
      return new ItemNobilityOperateBinding((RConstraintLayout) rootView, barrier, clItemLayout,
          btnOperate, divider, ivOperateIcon, ivOperateSwitcher, tvOperateDesc, tvOperateTitle,
          tvUseNum);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
