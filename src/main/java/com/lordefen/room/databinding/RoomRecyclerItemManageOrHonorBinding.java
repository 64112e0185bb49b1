/*
 * Binds a list row layout whose root is a LinearLayout holding an avatar, a delete icon and a
 * name. The inflate overloads create the row and hand it to bind. bind looks the three views up by
 * ID and stops at the first one that is absent; otherwise it returns a holder with final fields.
 * bind also works on a view inflated elsewhere, as long as that view has these IDs.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.room.R;

public final class RoomRecyclerItemManageOrHonorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivRoomManagerOrBlackAvatar;

  @NonNull
  public final ImageView ivRoomManagerOrBlackDelete;

  @NonNull
  public final TextView tvRoomManagerOrBlackName;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private RoomRecyclerItemManageOrHonorBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivRoomManagerOrBlackAvatar,
      @NonNull ImageView ivRoomManagerOrBlackDelete,
      @NonNull TextView tvRoomManagerOrBlackName) {
    this.rootView = rootView;
    this.ivRoomManagerOrBlackAvatar = ivRoomManagerOrBlackAvatar;
    this.ivRoomManagerOrBlackDelete = ivRoomManagerOrBlackDelete;
    this.tvRoomManagerOrBlackName = tvRoomManagerOrBlackName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemManageOrHonorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemManageOrHonorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens below so that bind gets
    // the row root. With attachToParent true and a null parent, the call fails at addView.
    View root = inflater.inflate(R.layout.room_recycler_item_manage_or_honor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemManageOrHonorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookup order decides which ID the exception names when several are missing: if both the
      // avatar and the name are absent, the avatar is reported.
      id = R.id.iv_room_manager_or_black_avatar;
      CircleImageView ivRoomManagerOrBlackAvatar = rootView.findViewById(id);
      if (ivRoomManagerOrBlackAvatar == null) {
        break missingId;
      }

      id = R.id.iv_room_manager_or_black_delete;
      ImageView ivRoomManagerOrBlackDelete = rootView.findViewById(id);
      if (ivRoomManagerOrBlackDelete == null) {
        break missingId;
      }

      id = R.id.tv_room_manager_or_black_name;
      TextView tvRoomManagerOrBlackName = rootView.findViewById(id);
      if (tvRoomManagerOrBlackName == null) {
        break missingId;
      }

      return new RoomRecyclerItemManageOrHonorBinding((LinearLayout) rootView,
          ivRoomManagerOrBlackAvatar, ivRoomManagerOrBlackDelete, tvRoomManagerOrBlackName);
    }
    // Builds the message from the resource name of the ID left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
