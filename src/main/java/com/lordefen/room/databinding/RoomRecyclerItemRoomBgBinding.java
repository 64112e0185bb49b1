/*
 * Exposes the two children of one room-background row, an RFrameLayout and an ImageView, over a
 * FrameLayout root. inflate creates the row and passes it to bind. bind checks both IDs in order
 * and builds the holder through the private constructor only when both are present.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RFrameLayout;

public final class RoomRecyclerItemRoomBgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RFrameLayout flRoomBgCheck;

  @NonNull
  public final ImageView ivItemRoomBg;

  private RoomRecyclerItemRoomBgBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout flRoomBgCheck, @NonNull ImageView ivItemRoomBg) {
    this.rootView = rootView;
    this.flRoomBgCheck = flRoomBgCheck;
    this.ivItemRoomBg = ivItemRoomBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemRoomBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemRoomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; attaching is done by
    // the addView call when attachToParent is true.
    View root = inflater.inflate(R.layout.room_recycler_item_room_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemRoomBgBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_room_bg_check;
      RFrameLayout flRoomBgCheck = rootView.findViewById(id);
      if (flRoomBgCheck == null) {
        break missingId;
      }

      id = R.id.iv_item_room_bg;
      ImageView ivItemRoomBg = rootView.findViewById(id);
      if (ivItemRoomBg == null) {
        break missingId;
      }

      // The FrameLayout cast comes after both lookups, so a missing child is reported by ID before
      // a wrong root type surfaces as ClassCastException.
      return new RoomRecyclerItemRoomBgBinding((FrameLayout) rootView, flRoomBgCheck, ivItemRoomBg);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message shows
    // the layout ID rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
