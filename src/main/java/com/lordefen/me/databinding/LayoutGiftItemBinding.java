/*
 * Binds layout_gift_item, a LinearLayout root with an icon ImageView and a count TextView. bind
 * looks up iv_gift_item_icon and then tv_item_gift_num, and reports the first absent one by its
 * resource name. Otherwise it constructs the binding through the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class LayoutGiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final TextView giftNumText;

  /**
   * Private, so bind is the only source of instances and all three arguments are already known to
   * be non-null.
   */
  private LayoutGiftItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGiftItemIcon,
      @NonNull TextView tvItemGiftNum) {
    this.rootLayout = rootView;
    this.giftIcon = ivGiftItemIcon;
    this.giftNumText = tvItemGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off so parent can supply layout params, and attaches only when
   * attachToParent is true. A null parent with a true flag throws at addView.
   */
  @NonNull
  public static LayoutGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gift_item_icon;
      ImageView giftIcon = (ImageView) rootView.findViewById(id);
      if (giftIcon == null) {
        break missingId;
      }

      // If the icon was found but this text view is missing, id now equals R.id.tv_item_gift_num,
      // and that name appears in the exception.
      id = R.id.tv_item_gift_num;
      TextView giftNumText = (TextView) rootView.findViewById(id);
      if (giftNumText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new LayoutGiftItemBinding((LinearLayout) rootView, giftIcon, giftNumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
