/*
 * Gives typed access to the three required children of the item_add_photo layout, whose root is a
 * FrameLayout: an RImageView, an RFrameLayout and an ImageView. inflate builds the layout and
 * calls bind, which finds each child by id. It returns a binding only when all three exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;

public final class ItemAddPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RImageView ivItemAddPhotoBg;

  @NonNull
  public final RFrameLayout llItemAddPhotoPush;

  @NonNull
  public final ImageView psIvDelete;

  private ItemAddPhotoBinding(@NonNull FrameLayout rootView, @NonNull RImageView ivItemAddPhotoBg,
      @NonNull RFrameLayout llItemAddPhotoPush, @NonNull ImageView psIvDelete) {
    this.rootView = rootView;
    this.ivItemAddPhotoBg = ivItemAddPhotoBg;
    this.llItemAddPhotoPush = llItemAddPhotoPush;
    this.psIvDelete = psIvDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the returned root is the FrameLayout itself. For an item placed in
    // a container, passing that container with attachToParent false gives the root matching layout
    // params without adding it. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_item_add_photo_bg;
      RImageView ivItemAddPhotoBg = rootView.findViewById(id);
      if (ivItemAddPhotoBg == null) {
        break missingId;
      }

      id = R.id.ll_item_add_photo_push;
      RFrameLayout llItemAddPhotoPush = rootView.findViewById(id);
      if (llItemAddPhotoPush == null) {
        break missingId;
      }

      id = R.id.ps_iv_delete;
      ImageView psIvDelete = rootView.findViewById(id);
      if (psIvDelete == null) {
        break missingId;
      }

      // The cast demands a FrameLayout root, while the RFrameLayout and RImageView children are
      // stored under their own declared types.
      return new ItemAddPhotoBinding((FrameLayout) rootView, ivItemAddPhotoBg, llItemAddPhotoPush,
          psIvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
