/*
 * Binds the channel bottom message layout, whose FrameLayout root also serves as the flBottomMsg
 * field. The other six views are found by id under that root. The inflate overloads build the tree
 * and pass its root to bind. bind first casts the root, then checks each id in order and throws
 * naming the first one missing. getRoot and flBottomMsg return the same object.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RFrameLayout;

public final class RoomChannelBottomMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same view as rootView; bind assigns it from the root rather than by id, so it
   * cannot be reported missing.
   */
  @NonNull
  public final FrameLayout flBottomMsg;

  @NonNull
  public final RFrameLayout flCloseMoreMsg;

  @NonNull
  public final RFrameLayout flMoreMsg;

  @NonNull
  public final FrameLayout flMsgGroup;

  @NonNull
  public final LinearLayout llBottomOneMsg;

  /**
   * It has the ll prefix but is typed RFrameLayout, so the view under ll_dialog_msg must be an
   * RFrameLayout, or bind throws ClassCastException.
   */
  @NonNull
  public final RFrameLayout llDialogMsg;

  @NonNull
  public final TextView tvMessage;

  private RoomChannelBottomMessageBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBottomMsg, @NonNull RFrameLayout flCloseMoreMsg,
      @NonNull RFrameLayout flMoreMsg, @NonNull FrameLayout flMsgGroup,
      @NonNull LinearLayout llBottomOneMsg, @NonNull RFrameLayout llDialogMsg,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.flBottomMsg = flBottomMsg;
    this.flCloseMoreMsg = flCloseMoreMsg;
    this.flMoreMsg = flMoreMsg;
    this.flMsgGroup = flMsgGroup;
    this.llBottomOneMsg = llBottomOneMsg;
    this.llDialogMsg = llDialogMsg;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomChannelBottomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomChannelBottomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root here rather than the parent, which bind needs because
    // it casts the root to FrameLayout.
    View root = inflater.inflate(R.layout.room_channel_bottom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomChannelBottomMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // There is no lookup for fl_bottom_msg: the root itself is taken. This cast runs before any
      // id check, so a root of the wrong type fails with ClassCastException before any
      // missing-view error.
      FrameLayout flBottomMsg = (FrameLayout) rootView;

      // Six lookups follow in order. If fl_close_more_msg exists but fl_more_msg does not, id is
      // left at R.id.fl_more_msg and only that name is reported.
      id = R.id.fl_close_more_msg;
      RFrameLayout flCloseMoreMsg = rootView.findViewById(id);
      if (flCloseMoreMsg == null) {
        break missingId;
      }

      id = R.id.fl_more_msg;
      RFrameLayout flMoreMsg = rootView.findViewById(id);
      if (flMoreMsg == null) {
        break missingId;
      }

      id = R.id.fl_msg_group;
      FrameLayout flMsgGroup = rootView.findViewById(id);
      if (flMsgGroup == null) {
        break missingId;
      }

      id = R.id.ll_bottom_one_msg;
      LinearLayout llBottomOneMsg = rootView.findViewById(id);
      if (llBottomOneMsg == null) {
        break missingId;
      }

      id = R.id.ll_dialog_msg;
      RFrameLayout llDialogMsg = rootView.findViewById(id);
      if (llDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flBottomMsg, which makes the two
      // fields one object.
      return new RoomChannelBottomMessageBinding((FrameLayout) rootView, flBottomMsg,
          flCloseMoreMsg, flMoreMsg, flMsgGroup, llBottomOneMsg, llDialogMsg, tvMessage);
    }
    // The id still set when the block is left names the view that failed, which the exception
    // message then reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
