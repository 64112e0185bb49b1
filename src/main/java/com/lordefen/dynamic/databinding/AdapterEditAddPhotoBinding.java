/*
 * Binds one item layout, adapter_edit_add_photo, to four view fields under a LinearLayout root, so
 * each item can be reached through a single object. inflate builds the item's views and hands the
 * root to bind; bind can also be called on a view that is already inflated. A missing view stops
 * bind with a NullPointerException naming its id.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RImageView;

public final class AdapterEditAddPhotoBinding implements c_2 {
  @m0
  private final LinearLayout rootView;

  @m0
  public final FrameLayout flStatePic;

  @m0
  public final ImageView ivStateAdd;

  @m0
  public final ImageView ivStateDelete;

  @m0
  public final RImageView ivStatePic;

  private AdapterEditAddPhotoBinding(@m0 LinearLayout rootView,
      @m0 FrameLayout flStatePic, @m0 ImageView ivStateAdd,
      @m0 ImageView ivStateDelete, @m0 RImageView ivStatePic) {
    this.rootView = rootView;
    this.flStatePic = flStatePic;
    this.ivStateAdd = ivStateAdd;
    this.ivStateDelete = ivStateDelete;
    this.ivStatePic = ivStatePic;
  }

  @Override
  @m0
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0
  public static AdapterEditAddPhotoBinding inflate(@m0 LayoutInflater inflater) {
    // Builds the item with no parent, so the root gets no layout params from a list container.
    return inflate(inflater, null, false);
  }

  @m0
  public static AdapterEditAddPhotoBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // The parent argument gives the item root layout params matching that container without
    // attaching it, which leaves attaching to the caller or to the line below.
    View root = inflater.inflate(R.layout.adapter_edit_add_photo, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static AdapterEditAddPhotoBinding bind(@m0 View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    // Labeled block: a break from any check below skips the constructor and goes to the exception
    // after the block.
    missingId: {
      id = R.id.fl_state_pic;
      FrameLayout flStatePic = rootView.findViewById(id);
      if (flStatePic == null) {
        break missingId;
      }

      id = R.id.iv_state_add;
      ImageView ivStateAdd = rootView.findViewById(id);
      if (ivStateAdd == null) {
        break missingId;
      }

      id = R.id.iv_state_delete;
      ImageView ivStateDelete = rootView.findViewById(id);
      if (ivStateDelete == null) {
        break missingId;
      }

      id = R.id.iv_state_pic;
      RImageView ivStatePic = rootView.findViewById(id);
      if (ivStatePic == null) {
        break missingId;
      }

      // All four lookups succeeded; rootView is cast to LinearLayout, which throws
      // ClassCastException if the item root has another type.
      return new AdapterEditAddPhotoBinding((LinearLayout) rootView, flStatePic, ivStateAdd,
          ivStateDelete, ivStatePic);
    }
    // id is the first one missing in lookup order; for example, if iv_state_add and iv_state_pic
    // are both missing, only iv_state_add is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
