/*
 * Holds the views of one room-chat row: a circular icon, an RTextView count, and the FrameLayout
 * root, which also serves as container. Both inflate overloads end in bind. bind finds the two
 * children by ID, reuses the root as container, and builds the holder through the private
 * constructor.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.room.R;
import com.ruffian.library.widget.RTextView;

public final class RoomRecyclerItemRoomChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleImageView chatLikeIcon;

  @NonNull
  public final RTextView chatLikeNum;

  /**
   * This is not a separate child: bind assigns the root view itself, so container and getRoot()
   * return the same object.
   */
  @NonNull
  public final FrameLayout container;

  private RoomRecyclerItemRoomChatBinding(@NonNull FrameLayout rootView,
      @NonNull CircleImageView chatLikeIcon, @NonNull RTextView chatLikeNum,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.chatLikeIcon = chatLikeIcon;
    this.chatLikeNum = chatLikeNum;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemRoomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_recycler_item_room_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemRoomChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_like_icon;
      CircleImageView chatLikeIcon = rootView.findViewById(id);
      if (chatLikeIcon == null) {
        break missingId;
      }

      id = R.id.chat_like_num;
      RTextView chatLikeNum = rootView.findViewById(id);
      if (chatLikeNum == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a missing chat_like_icon or
      // chat_like_num is reported before a non-FrameLayout root can throw ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      return new RoomRecyclerItemRoomChatBinding((FrameLayout) rootView, chatLikeIcon, chatLikeNum,
          container);
    }
    // id holds the last ID assigned before the break; for example, when chat_like_num is absent it
    // equals R.id.chat_like_num, since container needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
