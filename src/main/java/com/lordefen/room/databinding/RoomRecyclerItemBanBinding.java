/*
 * Gives typed access to a row whose root is an RConstraintLayout holding two RTextViews (btnUnBan,
 * tvBanUserId) and three TextViews. inflate builds the layout from room_recycler_item_ban and
 * passes its root to bind. bind looks up the five children by id and is the only path into the
 * private constructor, so no instance is built with a null view.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class RoomRecyclerItemBanBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RTextView btnUnBan;

  @NonNull
  public final TextView tvBanTime;

  @NonNull
  public final TextView tvBanTimeValue;

  @NonNull
  public final RTextView tvBanUserId;

  @NonNull
  public final TextView tvBanUserName;

  private RoomRecyclerItemBanBinding(@NonNull RConstraintLayout rootView,
      @NonNull RTextView btnUnBan, @NonNull TextView tvBanTime, @NonNull TextView tvBanTimeValue,
      @NonNull RTextView tvBanUserId, @NonNull TextView tvBanUserName) {
    this.rootView = rootView;
    this.btnUnBan = btnUnBan;
    this.tvBanTime = tvBanTime;
    this.tvBanTimeValue = tvBanTimeValue;
    this.tvBanUserId = tvBanUserId;
    this.tvBanUserName = tvBanUserName;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemBanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and receives no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand means the root is added at most once.
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.room_recycler_item_ban, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemBanBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that a break leaves id naming the view that was
      // not found. For example, a layout lacking tv_ban_time reports tv_ban_time even if later ids
      // are missing too.
      id = R.id.btn_un_ban;
      RTextView btnUnBan = rootView.findViewById(id);
      if (btnUnBan == null) {
        break missingId;
      }

      id = R.id.tv_ban_time;
      TextView tvBanTime = rootView.findViewById(id);
      if (tvBanTime == null) {
        break missingId;
      }

      id = R.id.tv_ban_time_value;
      TextView tvBanTimeValue = rootView.findViewById(id);
      if (tvBanTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_ban_user_id;
      RTextView tvBanUserId = rootView.findViewById(id);
      if (tvBanUserId == null) {
        break missingId;
      }

      id = R.id.tv_ban_user_name;
      TextView tvBanUserName = rootView.findViewById(id);
      if (tvBanUserName == null) {
        break missingId;
      }

      // Casts the root to RConstraintLayout; any other root type throws ClassCastException.
      return new RoomRecyclerItemBanBinding((RConstraintLayout) rootView, btnUnBan, tvBanTime,
          tvBanTimeValue, tvBanUserId, tvBanUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
