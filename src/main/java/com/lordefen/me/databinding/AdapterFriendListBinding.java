/*
 * Binds one row of the friend list: inflate loads R.layout.adapter_friend_list, and bind finds the
 * avatar, name and operation views by id while taking the root itself as friendLl, so friendLl and
 * getRoot return the same LinearLayout. Any of the three id lookups that comes back null aborts
 * with a NullPointerException naming the entry.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.common.widget.NickTextView;
import com.lordefen.me.R;

public final class AdapterFriendListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView borderAvatarMsgFriend;

  /**
   * Not found by id, so the layout needs no id entry for this field; changing its padding or
   * background changes the whole row.
   */
  @NonNull
  public final LinearLayout friendLl;

  @NonNull
  public final NickTextView name;

  @NonNull
  public final ImageView operation;

  private AdapterFriendListBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView borderAvatarMsgFriend, @NonNull LinearLayout friendLl, @NonNull NickTextView name,
      @NonNull ImageView operation) {
    this.rootView = rootView;
    this.borderAvatarMsgFriend = borderAvatarMsgFriend;
    this.friendLl = friendLl;
    this.name = name;
    this.operation = operation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFriendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added to it with
   * addView.
   */
  @NonNull
  public static AdapterFriendListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_friend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFriendListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.border_avatar_msg_friend;
      CircleImageView borderAvatarMsgFriend = rootView.findViewById(id);
      if (borderAvatarMsgFriend == null) {
        break missingId;
      }

      // The root layout itself is the friend row container.
      LinearLayout friendLl = (LinearLayout) rootView;

      id = R.id.name;
      NickTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.operation;
      ImageView operation = rootView.findViewById(id);
      if (operation == null) {
        break missingId;
      }

      return new AdapterFriendListBinding((LinearLayout) rootView, borderAvatarMsgFriend, friendLl,
          name, operation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
