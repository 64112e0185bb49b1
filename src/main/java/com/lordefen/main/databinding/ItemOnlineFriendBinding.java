/*
 * Binds the item_online_friend layout, a ConstraintLayout root with seven child views of mixed
 * widget types, to typed final fields. Either inflate overload inflates the layout detached, adds
 * it to a parent when asked, and passes the root to bind. bind finds each child by id in a fixed
 * order and builds the binding only when all seven are present. Otherwise it throws a
 * NullPointerException naming the first id that found nothing. A root that is not a
 * ConstraintLayout fails at the final cast.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.common.widget.NickTextView;
import com.lordefen.main.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemOnlineFriendBinding implements ViewBinding {
  /**
   * Top view of the layout. getRoot returns it typed as ConstraintLayout, narrowing the View
   * return type of the interface.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RTextView joinButton;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final RLinearLayout roomInfo;

  @NonNull
  public final TextView roomText;

  @NonNull
  public final NickTextView userNameText;

  /**
   * The constructor is private, so only bind creates instances, and only after all seven lookups
   * have returned non-null views.
   */
  private ItemOnlineFriendBinding(@NonNull ConstraintLayout rootView, @NonNull RTextView joinButton,
      @NonNull ImageView genderIcon, @NonNull ImageView statusIcon, @NonNull CircleImageView userAvatar,
      @NonNull RLinearLayout roomInfo, @NonNull TextView roomText, @NonNull NickTextView userNameText) {
    this.root = rootView;
    this.joinButton = joinButton;
    this.genderIcon = genderIcon;
    this.statusIcon = statusIcon;
    this.userAvatar = userAvatar;
    this.roomInfo = roomInfo;
    this.roomText = roomText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Same as the three-argument overload with no parent and no attaching, so the root's layout_
   * attributes are not applied against any container.
   */
  @NonNull
  public static ItemOnlineFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_online_friend, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineFriendBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    // A break from any check below lands after this block, where id still holds the id that
    // failed; the checks stop at the first failure.
    missingId: {
      id = R.id.btn_online_join;
      RTextView joinButton = rootView.findViewById(id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.iv_online_gender;
      ImageView genderIcon = rootView.findViewById(id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.iv_online_status;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.iv_online_user_avatar;
      // Assigning the result to a CircleImageView variable casts the found view, so a view with
      // this id but another type throws ClassCastException here instead of reaching the missing-id
      // path.
      CircleImageView userAvatar = rootView.findViewById(id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.ll_room_info;
      RLinearLayout roomInfo = rootView.findViewById(id);
      if (roomInfo == null) {
        break missingId;
      }

      id = R.id.tv_online_room;
      TextView roomText = rootView.findViewById(id);
      if (roomText == null) {
        break missingId;
      }

      id = R.id.tv_online_user_name;
      NickTextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so missing children
      // are reported before a wrong root type.
      return new ItemOnlineFriendBinding((ConstraintLayout) rootView, joinButton, genderIcon,
          statusIcon, userAvatar, roomInfo, roomText, userNameText);
    }
    // The numeric id is turned into its resource name so the exception message identifies which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
