/*
 * Binds a chat-bubble list item with an RFrameLayout root, two ImageViews and two TextViews. The
 * inflate overloads produce the view and pass it to bind, which finds each child by id and stops
 * with an exception at the first absent one. Only then does it construct the binding. Unlike the
 * other fields, rllChatBubbleItemRoot is not searched for: it is the root itself, so it and
 * getRoot return the same view object.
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

public final class RoomRecyclerItemChatBubbleBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final ImageView ivChatBubbleItemIcon;

  @NonNull
  public final ImageView ivDressBubbleCurrentCheck;

  @NonNull
  public final RFrameLayout rllChatBubbleItemRoot;

  @NonNull
  public final TextView tvBubbleGiftTime;

  @NonNull
  public final TextView tvChatBubbleItemName;

  private RoomRecyclerItemChatBubbleBinding(@NonNull RFrameLayout rootView,
      @NonNull ImageView ivChatBubbleItemIcon, @NonNull ImageView ivDressBubbleCurrentCheck,
      @NonNull RFrameLayout rllChatBubbleItemRoot, @NonNull TextView tvBubbleGiftTime,
      @NonNull TextView tvChatBubbleItemName) {
    this.rootView = rootView;
    this.ivChatBubbleItemIcon = ivChatBubbleItemIcon;
    this.ivDressBubbleCurrentCheck = ivDressBubbleCurrentCheck;
    this.rllChatBubbleItemRoot = rllChatBubbleItemRoot;
    this.tvBubbleGiftTime = tvBubbleGiftTime;
    this.tvChatBubbleItemName = tvChatBubbleItemName;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemChatBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterward keeps parent's layout parameters on
    // the root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.room_recycler_item_chat_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemChatBubbleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_chat_bubble_item_icon;
      ImageView ivChatBubbleItemIcon = rootView.findViewById(id);
      if (ivChatBubbleItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_dress_bubble_current_check;
      ImageView ivDressBubbleCurrentCheck = rootView.findViewById(id);
      if (ivDressBubbleCurrentCheck == null) {
        break missingId;
      }

      // No lookup and no id change here, because the root doubles as this field, so a missing view
      // is never reported for it. A root that is not an RFrameLayout fails with ClassCastException
      // at this cast, before tv_bubble_gift_time is checked.
      RFrameLayout rllChatBubbleItemRoot = (RFrameLayout) rootView;

      id = R.id.tv_bubble_gift_time;
      TextView tvBubbleGiftTime = rootView.findViewById(id);
      if (tvBubbleGiftTime == null) {
        break missingId;
      }

      id = R.id.tv_chat_bubble_item_name;
      TextView tvChatBubbleItemName = rootView.findViewById(id);
      if (tvChatBubbleItemName == null) {
        break missingId;
      }

      return new RoomRecyclerItemChatBubbleBinding((RFrameLayout) rootView, ivChatBubbleItemIcon,
          ivDressBubbleCurrentCheck, rllChatBubbleItemRoot, tvBubbleGiftTime, tvChatBubbleItemName);
    }
    // For example, if tv_chat_bubble_item_name is absent, id still holds that value from its
    // assignment. getResourceName turns it into the package:type/entry name appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
