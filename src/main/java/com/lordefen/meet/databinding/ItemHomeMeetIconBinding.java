/*
 * Binds the item_home_meet_icon layout, where the root RFrameLayout is also exposed as frUser and
 * only the inner image needs a lookup by ID. inflate builds the tree and passes it to bind, which
 * throws a NullPointerException naming the image's ID if that view is absent.
 */
package com.lordefen.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.lordefen.meet.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;

public final class ItemHomeMeetIconBinding implements c_2 {
  @m0
  private final RFrameLayout rootView;

  @m0
  public final RFrameLayout frUser;

  @m0
  public final RImageView ivItemHomeMeetIcon;

  private ItemHomeMeetIconBinding(@m0 RFrameLayout rootView, @m0 RFrameLayout frUser,
      @m0 RImageView ivItemHomeMeetIcon) {
    this.rootView = rootView;
    this.frUser = frUser;
    this.ivItemHomeMeetIcon = ivItemHomeMeetIcon;
  }

  @Override
  @m0
  public RFrameLayout getRoot() {
    return rootView;
  }

  @m0
  public static ItemHomeMeetIconBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static ItemHomeMeetIconBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_meet_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static ItemHomeMeetIconBinding bind(@m0 View rootView) {
    int id;
    missingId: {
      // The root itself serves as frUser, so it needs no lookup. This cast runs before the image
      // lookup and throws ClassCastException if the root is not an RFrameLayout.
      RFrameLayout frUser = (RFrameLayout) rootView;

      id = R.id.iv_item_home_meet_icon;
      RImageView ivItemHomeMeetIcon = rootView.findViewById(id);
      if (ivItemHomeMeetIcon == null) {
        break missingId;
      }

      // rootView and frUser hold the same object, so getRoot() and frUser are interchangeable.
      return new ItemHomeMeetIconBinding((RFrameLayout) rootView, frUser, ivItemHomeMeetIcon);
    }
    // Reached only when the image lookup returns null, with id holding that image's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
