/*
 * Binds the gift detail dialog layout: inflate loads R.layout.dialog_fragment_gift_detail, and
 * bind looks up one ImageView and two TextViews under an RLinearLayout root, building the binding
 * only when all three exist. The first missing id ends binding with a NullPointerException naming
 * that entry.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogFragmentGiftDetailBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  /**
   * A TextView despite its iv prefix, since bind looks it up with that type; the same holds for
   * ivGiftPrice.
   */
  @NonNull
  public final TextView ivGiftName;

  @NonNull
  public final TextView ivGiftPrice;

  private DialogFragmentGiftDetailBinding(@NonNull RLinearLayout rootView,
      @NonNull ImageView ivGiftIcon, @NonNull TextView ivGiftName, @NonNull TextView ivGiftPrice) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.ivGiftName = ivGiftName;
    this.ivGiftPrice = ivGiftPrice;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent without attaching, so it gets parent's layout params; it
    // is attached below only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGiftDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_gift_icon;
      ImageView ivGiftIcon = rootView.findViewById(id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.iv_gift_name;
      TextView ivGiftName = rootView.findViewById(id);
      if (ivGiftName == null) {
        break missingId;
      }

      id = R.id.iv_gift_price;
      TextView ivGiftPrice = rootView.findViewById(id);
      if (ivGiftPrice == null) {
        break missingId;
      }

      // The RLinearLayout cast comes after the three lookups, so a root of another class shows up
      // as ClassCastException only once all ids are found.
      return new DialogFragmentGiftDetailBinding((RLinearLayout) rootView, ivGiftIcon, ivGiftName,
          ivGiftPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
