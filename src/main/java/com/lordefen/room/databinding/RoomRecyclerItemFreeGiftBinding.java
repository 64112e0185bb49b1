/*
 * Binds a free-gift list item whose RFrameLayout root holds an ImageView, a TextView and an
 * RTextView. inflate produces the layout and hands it to bind, which looks up the three children
 * by id. It constructs the binding only if all three exist, so the fields are non-null; otherwise
 * it throws NullPointerException naming the first id not found.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class RoomRecyclerItemFreeGiftBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final ImageView ivFreeImg;

  @NonNull
  public final TextView tvFreeNum;

  @NonNull
  public final RTextView tvFreeReceive;

  private RoomRecyclerItemFreeGiftBinding(@NonNull RFrameLayout rootView,
      @NonNull ImageView ivFreeImg, @NonNull TextView tvFreeNum,
      @NonNull RTextView tvFreeReceive) {
    this.rootView = rootView;
    this.ivFreeImg = ivFreeImg;
    this.tvFreeNum = tvFreeNum;
    this.tvFreeReceive = tvFreeReceive;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemFreeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // detached and has no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.room_recycler_item_free_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemFreeGiftBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_free_img;
      ImageView ivFreeImg = rootView.findViewById(id);
      if (ivFreeImg == null) {
        break missingId;
      }

      id = R.id.tv_free_num;
      TextView tvFreeNum = rootView.findViewById(id);
      if (tvFreeNum == null) {
        break missingId;
      }

      // If only this view is missing, the first two lookups pass, id holds R.id.tv_free_receive at
      // the break, and the message names that id.
      id = R.id.tv_free_receive;
      RTextView tvFreeReceive = rootView.findViewById(id);
      if (tvFreeReceive == null) {
        break missingId;
      }

      return new RoomRecyclerItemFreeGiftBinding((RFrameLayout) rootView, ivFreeImg, tvFreeNum,
          tvFreeReceive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
