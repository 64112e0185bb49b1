/*
 * Wraps a layout whose root is an RRelativeLayout and which holds a CircleImageView, an
 * RRelativeLayout and an RTextView. inflate produces the tree and passes its root to bind. bind
 * resolves the three children by ID in a fixed order and fails on the first absent one. The
 * resulting holder exposes the children as final fields and the root through getRoot.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.room.R;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;

public final class RoomRecyclerItemGiftTopUserBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final CircleImageView ivRoomGiftTopIconItemIcon;

  /**
   * Looked up by its own ID, so it is a separate field from the root even though both have the
   * same class. findViewById returns the root itself here only if the root carries this ID.
   */
  @NonNull
  public final RRelativeLayout rlRoomGiftTop;

  @NonNull
  public final RTextView tvRoomGiftTopIconItemNum;

  private RoomRecyclerItemGiftTopUserBinding(@NonNull RRelativeLayout rootView,
      @NonNull CircleImageView ivRoomGiftTopIconItemIcon, @NonNull RRelativeLayout rlRoomGiftTop,
      @NonNull RTextView tvRoomGiftTopIconItemNum) {
    this.rootView = rootView;
    this.ivRoomGiftTopIconItemIcon = ivRoomGiftTopIconItemIcon;
    this.rlRoomGiftTop = rlRoomGiftTop;
    this.tvRoomGiftTopIconItemNum = tvRoomGiftTopIconItemNum;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemGiftTopUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemGiftTopUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards so that bind always gets the layout's own root; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.room_recycler_item_gift_top_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemGiftTopUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_room_gift_top_icon_item_icon;
      CircleImageView ivRoomGiftTopIconItemIcon = rootView.findViewById(id);
      if (ivRoomGiftTopIconItemIcon == null) {
        break missingId;
      }

      id = R.id.rl_room_gift_top;
      RRelativeLayout rlRoomGiftTop = rootView.findViewById(id);
      if (rlRoomGiftTop == null) {
        break missingId;
      }

      id = R.id.tv_room_gift_top_icon_item_num;
      RTextView tvRoomGiftTopIconItemNum = rootView.findViewById(id);
      if (tvRoomGiftTopIconItemNum == null) {
        break missingId;
      }

      // The root must be an RRelativeLayout, or this cast throws ClassCastException.
      return new RoomRecyclerItemGiftTopUserBinding((RRelativeLayout) rootView,
          ivRoomGiftTopIconItemIcon, rlRoomGiftTop, tvRoomGiftTopIconItemNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
