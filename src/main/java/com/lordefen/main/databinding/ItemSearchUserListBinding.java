/*
 * Gives callers typed references to the avatar, icons and text views of the item_search_user_list
 * layout, so they do not look each view up by id. Both inflate methods build the view tree and
 * pass it to bind. bind finds each child once, stops at the first id it cannot find, and hands the
 * views to the private constructor. Callers can also call bind directly on a row that was inflated
 * elsewhere. The root ConstraintLayout is returned by getRoot and is also stored in the container
 * field.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.main.R;
import com.ruffian.library.widget.RTextView;

public final class ItemSearchUserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself for this field instead
   * of searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView roomLockIcon;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final ImageView userStatusIcon;

  @NonNull
  public final ImageView userLevelIcon;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final RTextView userAgeText;

  @NonNull
  public final RTextView userIdText;

  @NonNull
  public final RTextView userRegionText;

  /**
   * Assigns by position, so bind must pass the views in this parameter order. The three RTextView
   * parameters share a type, so swapping them would still compile but would put each view in
   * another field.
   */
  private ItemSearchUserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivRoomLock,
      @NonNull CircleImageView ivSearchItemUserAvatar, @NonNull ImageView ivSearchItemUserStatus,
      @NonNull ImageView ivUserLevel, @NonNull TextView tvSearchItemUserName,
      @NonNull RTextView tvUserAge, @NonNull RTextView tvUserId,
      @NonNull RTextView tvUserRegion) {
    this.rootView = rootView;
    this.container = container;
    this.roomLockIcon = ivRoomLock;
    this.userAvatar = ivSearchItemUserAvatar;
    this.userStatusIcon = ivSearchItemUserStatus;
    this.userLevelIcon = ivUserLevel;
    this.userNameText = tvSearchItemUserName;
    this.userAgeText = tvUserAge;
    this.userIdText = tvUserId;
    this.userRegionText = tvUserRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so the
   * caller supplies them when the root is later added somewhere.
   */
  @NonNull
  public static ItemSearchUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater gives the root layout parameters from it, while attaching is
   * done separately below. When attachToParent is true, parent must be non-null or addView throws
   * a NullPointerException.
   */
  @NonNull
  public static ItemSearchUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchUserListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before searching, so on a break id names the first absent view in
    // this order. For example, if tv_user_age is absent, the message names that id and the
    // tv_user_id and tv_user_region lookups never run.
    missingId: {
      // This cast throws ClassCastException if the root is not a ConstraintLayout, and it happens
      // before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_room_lock;
      ImageView roomLockIcon = rootView.findViewById(id);
      if (roomLockIcon == null) {
        break missingId;
      }

      id = R.id.iv_search_item_user_avatar;
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.iv_search_item_user_status;
      ImageView userStatusIcon = rootView.findViewById(id);
      if (userStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView userLevelIcon = rootView.findViewById(id);
      if (userLevelIcon == null) {
        break missingId;
      }

      id = R.id.tv_search_item_user_name;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_user_age;
      RTextView userAgeText = rootView.findViewById(id);
      if (userAgeText == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      RTextView userIdText = rootView.findViewById(id);
      if (userIdText == null) {
        break missingId;
      }

      id = R.id.tv_user_region;
      RTextView userRegionText = rootView.findViewById(id);
      if (userRegionText == null) {
        break missingId;
      }

      return new ItemSearchUserListBinding((ConstraintLayout) rootView, container, roomLockIcon,
          userAvatar, userStatusIcon, userLevelIcon, userNameText, userAgeText, userIdText,
          userRegionText);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
