/*
 * Binds the room_dl_fm_seat_operate layout, a LinearLayout root with four TextViews, to public
 * fields. inflate inflates the layout and passes the root to bind. bind requires tv_cancel,
 * tv_micro_lock, tv_micro_lock_all and tv_micro_up to exist and maps them to cancelText,
 * microLockText, microLockAllText and microUpText.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomDlFmSeatOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  /**
   * microLockText and microLockAllText come from two separate ids, tv_micro_lock and
   * tv_micro_lock_all, so renaming either id in the layout breaks only its own lookup.
   */
  @NonNull
  public final TextView microLockText;

  @NonNull
  public final TextView microLockAllText;

  @NonNull
  public final TextView microUpText;

  private RoomDlFmSeatOperateBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvMicroLock, @NonNull TextView tvMicroLockAll,
      @NonNull TextView tvMicroUp) {
    this.rootView = rootView;
    this.cancelText = tvCancel;
    this.microLockText = tvMicroLock;
    this.microLockAllText = tvMicroLockAll;
    this.microUpText = tvMicroUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDlFmSeatOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDlFmSeatOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so inflate returns a binding for the
    // layout's own root even when that root is attached.
    View root = inflater.inflate(R.layout.room_dl_fm_seat_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDlFmSeatOperateBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_micro_lock;
      TextView tvMicroLock = rootView.findViewById(id);
      if (tvMicroLock == null) {
        break missingId;
      }

      id = R.id.tv_micro_lock_all;
      TextView tvMicroLockAll = rootView.findViewById(id);
      if (tvMicroLockAll == null) {
        break missingId;
      }

      id = R.id.tv_micro_up;
      TextView tvMicroUp = rootView.findViewById(id);
      if (tvMicroUp == null) {
        break missingId;
      }

      // Casting to LinearLayout happens here, after the four checks; a root of another type would
      // pass every lookup and then throw ClassCastException.
      return new RoomDlFmSeatOperateBinding((LinearLayout) rootView, tvCancel, tvMicroLock,
          tvMicroLockAll, tvMicroUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
