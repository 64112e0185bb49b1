/*
 * Binds the item_nobility_operate_highlight layout, whose root is an InnerShadowLayout holding an
 * icon, a switcher image and two text views. Both inflate overloads end in bind. bind casts the
 * root first and then resolves the four children by id, throwing with the first missing id's name.
 * itemLayout is the root itself, so it and rootView always refer to the same object.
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

import com.lordefen.common.widget.InnerShadowLayout;
import com.lordefen.me.R;

public final class ItemNobilityOperateHighlightBinding implements ViewBinding {
  @NonNull
  private final InnerShadowLayout rootView;

  @NonNull
  public final InnerShadowLayout itemLayout;

  @NonNull
  public final ImageView operateIcon;

  @NonNull
  public final ImageView operateSwitcher;

  @NonNull
  public final TextView operateDesc;

  @NonNull
  public final TextView operateTitle;

  private ItemNobilityOperateHighlightBinding(@NonNull InnerShadowLayout rootView,
      @NonNull InnerShadowLayout itemLayout, @NonNull ImageView operateIcon,
      @NonNull ImageView operateSwitcher, @NonNull TextView operateDesc,
      @NonNull TextView operateTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.operateIcon = operateIcon;
    this.operateSwitcher = operateSwitcher;
    this.operateDesc = operateDesc;
    this.operateTitle = operateTitle;
  }

  @Override
  @NonNull
  public InnerShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNobilityOperateHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNobilityOperateHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nobility_operate_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNobilityOperateHighlightBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a wrong root type fails with ClassCastException even
    // when every child id is present.
    InnerShadowLayout itemLayout = (InnerShadowLayout) rootView;

    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The ids are the iv_/tv_ names also used by ItemNobilityOperateBinding, but the fields here
      // drop those prefixes. findViewById searches only this root's subtree, so the shared names
      // do not clash.
      id = R.id.iv_operate_icon;
      ImageView operateIcon = (ImageView) rootView.findViewById(id);
      if (operateIcon == null) {
        break missingId;
      }

      id = R.id.iv_operate_switcher;
      ImageView operateSwitcher = (ImageView) rootView.findViewById(id);
      if (operateSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_operate_desc;
      TextView operateDesc = (TextView) rootView.findViewById(id);
      if (operateDesc == null) {
        break missingId;
      }

      id = R.id.tv_operate_title;
      TextView operateTitle = (TextView) rootView.findViewById(id);
      if (operateTitle == null) {
        break missingId;
      }

      // Reached only when all four children were found. rootView and itemLayout are passed the
      // same root object.
      return new ItemNobilityOperateHighlightBinding((InnerShadowLayout) rootView, itemLayout,
          operateIcon, operateSwitcher, operateDesc, operateTitle);
    }
    // Names the first child id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
