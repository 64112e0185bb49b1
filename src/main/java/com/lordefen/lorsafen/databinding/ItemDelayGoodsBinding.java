/*
 * Gives named access to the item_delay_goods layout, a FrameLayout root around six views found by
 * id: a container, a source-price frame and four text views. inflate turns the layout into views
 * and delegates to bind. bind either returns an object with every field set or throws, so callers
 * never see a null field.
 */
package com.lordefen.lorsafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.lorsafen.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemDelayGoodsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RConstraintLayout container;

  @NonNull
  public final FrameLayout flSourcePrice;

  @NonNull
  public final TextView tvOvertime;

  @NonNull
  public final TextView tvOvertimeDiamond;

  @NonNull
  public final RTextView tvOvertimeDiscount;

  @NonNull
  public final TextView tvSourcePrice;

  /**
   * Only bind calls this, and only after all six lookups have returned non-null views.
   */
  private ItemDelayGoodsBinding(@NonNull FrameLayout rootView,
      @NonNull RConstraintLayout container, @NonNull FrameLayout flSourcePrice,
      @NonNull TextView tvOvertime, @NonNull TextView tvOvertimeDiamond,
      @NonNull RTextView tvOvertimeDiscount, @NonNull TextView tvSourcePrice) {
    this.root = rootView;
    this.container = container;
    this.flSourcePrice = flSourcePrice;
    this.tvOvertime = tvOvertime;
    this.tvOvertimeDiamond = tvOvertimeDiamond;
    this.tvOvertimeDiscount = tvOvertimeDiscount;
    this.tvSourcePrice = tvSourcePrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDelayGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDelayGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching. A true attachToParent requires a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_delay_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDelayGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.container;
      // findViewById casts to the declared type on assignment. An id that exists on a different
      // widget class throws ClassCastException instead of reaching the null check.
      RConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.fl_sourcePrice;
      FrameLayout flSourcePrice = rootView.findViewById(id);
      if (flSourcePrice == null) {
        break missingId;
      }

      id = R.id.tv_overtime;
      TextView tvOvertime = rootView.findViewById(id);
      if (tvOvertime == null) {
        break missingId;
      }

      id = R.id.tv_overtime_diamond;
      TextView tvOvertimeDiamond = rootView.findViewById(id);
      if (tvOvertimeDiamond == null) {
        break missingId;
      }

      id = R.id.tv_overtime_discount;
      RTextView tvOvertimeDiscount = rootView.findViewById(id);
      if (tvOvertimeDiscount == null) {
        break missingId;
      }

      // This is the last lookup. If it fails, id still holds R.id.tv_sourcePrice when the block is
      // left, so the message names this id.
      id = R.id.tv_sourcePrice;
      TextView tvSourcePrice = rootView.findViewById(id);
      if (tvSourcePrice == null) {
        break missingId;
      }

      return new ItemDelayGoodsBinding((FrameLayout) rootView, container, flSourcePrice, tvOvertime,
          tvOvertimeDiamond, tvOvertimeDiscount, tvSourcePrice);
    }
    // getResourceName turns the int id into its resource name, so the message shows the layout id
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
