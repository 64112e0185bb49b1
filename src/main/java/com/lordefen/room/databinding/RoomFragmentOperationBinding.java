/*
 * Binds the room_fragment_operation layout to typed fields: an ImageView, a RecyclerView, a
 * TextView and the LinearLayout root. The root is exposed both through getRoot and as
 * llRoomNotice. inflate always ends in bind, and bind can also take a view tree inflated
 * elsewhere. bind checks the three children in a fixed order and throws NullPointerException with
 * the resource name of the first one missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomFragmentOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final LinearLayout llRoomNotice;

  @NonNull
  public final RecyclerView rvRoomOperation;

  @NonNull
  public final TextView tvTitle;

  private RoomFragmentOperationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftBack,
      @NonNull LinearLayout llRoomNotice, @NonNull RecyclerView rvRoomOperation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeftBack = ivLeftBack;
    this.llRoomNotice = llRoomNotice;
    this.rvRoomOperation = rvRoomOperation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_fragment_operation, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must be non-null for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentOperationBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id of the lookup that returned null, and the lookups after it
    // are skipped.
    missingId: {
      id = R.id.iv_left_back;
      ImageView ivLeftBack = rootView.findViewById(id);
      if (ivLeftBack == null) {
        break missingId;
      }

      // llRoomNotice is not searched for: it is the root cast to LinearLayout, the same object
      // that getRoot returns.
      LinearLayout llRoomNotice = (LinearLayout) rootView;

      id = R.id.rv_room_operation;
      RecyclerView rvRoomOperation = rootView.findViewById(id);
      if (rvRoomOperation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching here means all three child lookups found a view.
      return new RoomFragmentOperationBinding((LinearLayout) rootView, ivLeftBack, llRoomNotice,
          rvRoomOperation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
