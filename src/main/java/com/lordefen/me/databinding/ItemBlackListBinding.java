/*
 * Holds the root and the two child views of an inflated item_black_list layout. Both inflate
 * overloads pass their result to bind, which finds the icon and the name views by id and throws as
 * soon as one is absent.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.me.R;

public final class ItemBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivBlackIcon;

  @NonNull
  public final TextView tvBlackName;

  private ItemBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivBlackIcon, @NonNull TextView tvBlackName) {
    this.rootView = rootView;
    this.ivBlackIcon = ivBlackIcon;
    this.tvBlackName = tvBlackName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView is called on it. With
    // false, the parent only supplies layout params and the view stays detached.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_black_icon;
      CircleImageView ivBlackIcon = (CircleImageView) rootView.findViewById(id);
      if (ivBlackIcon == null) {
        break missingId;
      }

      id = R.id.tv_black_name;
      TextView tvBlackName = (TextView) rootView.findViewById(id);
      if (tvBlackName == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new ItemBlackListBinding((ConstraintLayout) rootView, ivBlackIcon, tvBlackName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
