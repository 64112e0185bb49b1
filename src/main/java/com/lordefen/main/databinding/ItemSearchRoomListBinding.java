/*
 * Binds the item_search_room_list layout, a LinearLayout root with seven child views found by id:
 * an RTextView, a CircleImageView, two ImageViews and three TextViews. The inflate overloads
 * inflate the layout detached, optionally add it to a parent, and pass the root to bind. bind
 * checks each id in a fixed order. It either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id.
 */
package com.lordefen.main.databinding;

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
import com.lordefen.main.R;
import com.ruffian.library.widget.RTextView;

public final class ItemSearchRoomListBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RTextView joinButton;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView lockIcon;

  @NonNull
  public final ImageView roomIdView;

  @NonNull
  public final TextView roomNameText;

  @NonNull
  public final TextView roomNoText;

  @NonNull
  public final TextView onlineNumText;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind calls it
   * only once all seven lookups have succeeded.
   */
  private ItemSearchRoomListBinding(@NonNull LinearLayout rootView, @NonNull RTextView joinButton,
      @NonNull CircleImageView avatar, @NonNull ImageView lockIcon, @NonNull ImageView roomIdView,
      @NonNull TextView roomNameText, @NonNull TextView roomNoText, @NonNull TextView onlineNumText) {
    this.root = rootView;
    this.joinButton = joinButton;
    this.avatar = avatar;
    this.lockIcon = lockIcon;
    this.roomIdView = roomIdView;
    this.roomNameText = roomNameText;
    this.roomNoText = roomNoText;
    this.onlineNumText = onlineNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the result has no parent until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ItemSearchRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root instead of parent, and the parent
    // is used only to build layout params.
    View root = inflater.inflate(R.layout.item_search_room_list, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRoomListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // Any failed check breaks to the code after this block with id set to the failing id; a fully
    // successful pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.btn_search_item_room_join;
      RTextView joinButton = rootView.findViewById(id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.iv_search_item_room_avatar;
      CircleImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_search_item_room_lock;
      ImageView lockIcon = rootView.findViewById(id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.tv_room_id;
      // The view under tv_room_id is read as an ImageView, so a view of any other type under this
      // id throws ClassCastException here rather than taking the missing-id path.
      ImageView roomIdView = rootView.findViewById(id);
      if (roomIdView == null) {
        break missingId;
      }

      id = R.id.tv_search_item_room_name;
      TextView roomNameText = rootView.findViewById(id);
      if (roomNameText == null) {
        break missingId;
      }

      id = R.id.tv_search_item_room_no;
      TextView roomNoText = rootView.findViewById(id);
      if (roomNoText == null) {
        break missingId;
      }

      id = R.id.tv_search_item_room_online_num;
      TextView onlineNumText = rootView.findViewById(id);
      if (onlineNumText == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is reported before a wrong root type would be
      // detected.
      return new ItemSearchRoomListBinding((LinearLayout) rootView, joinButton, avatar, lockIcon,
          roomIdView, roomNameText, roomNoText, onlineNumText);
    }
    // getResourceName maps the integer id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
