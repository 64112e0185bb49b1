/*
 * Holds typed references to the seven child views of an online-user row whose root is a
 * LinearLayout. The inflate overloads build the row and delegate to bind. bind finds each view by
 * ID, leaves the labeled block at the first null, and otherwise wraps everything in a holder with
 * final fields. The declared types must match the layout: tv_me_level is bound as an ImageView and
 * ic_right as a TextView, so the field types, not the names, say what class each view has.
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
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.BadgeLevelView;
import com.lordefen.common.widget.BorderAvatarView;
import com.lordefen.common.widget.NickTextView;
import com.lordefen.room.R;

public final class RoomRecyclerItemOnlineUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView icRight;

  @NonNull
  public final TextView itemAuthority;

  @NonNull
  public final NickTextView itemName;

  @NonNull
  public final BorderAvatarView itemRoominfoUserIcon;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final BadgeLevelView previewBadgeLevel;

  @NonNull
  public final ImageView tvMeLevel;

  /**
   * Reached only from bind, once all seven lookups have returned non-null views.
   */
  private RoomRecyclerItemOnlineUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView icRight, @NonNull TextView itemAuthority, @NonNull NickTextView itemName,
      @NonNull BorderAvatarView itemRoominfoUserIcon, @NonNull ImageView ivNoble,
      @NonNull BadgeLevelView previewBadgeLevel, @NonNull ImageView tvMeLevel) {
    this.rootView = rootView;
    this.icRight = icRight;
    this.itemAuthority = itemAuthority;
    this.itemName = itemName;
    this.itemRoominfoUserIcon = itemRoominfoUserIcon;
    this.ivNoble = ivNoble;
    this.previewBadgeLevel = previewBadgeLevel;
    this.tvMeLevel = tvMeLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, lets the inflater build layout parameters for the row. Attaching is
    // done separately so that bind receives the row root, which means attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.room_recycler_item_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemOnlineUserBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order below, so when several IDs are absent, the earliest one, starting
      // with ic_right, is reported.
      id = R.id.ic_right;
      TextView icRight = rootView.findViewById(id);
      if (icRight == null) {
        break missingId;
      }

      id = R.id.item_authority;
      TextView itemAuthority = rootView.findViewById(id);
      if (itemAuthority == null) {
        break missingId;
      }

      id = R.id.item_name;
      NickTextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_roominfo_user_icon;
      BorderAvatarView itemRoominfoUserIcon = rootView.findViewById(id);
      if (itemRoominfoUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_noble;
      ImageView ivNoble = rootView.findViewById(id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.preview_badge_level;
      BadgeLevelView previewBadgeLevel = rootView.findViewById(id);
      if (previewBadgeLevel == null) {
        break missingId;
      }

      id = R.id.tv_me_level;
      ImageView tvMeLevel = rootView.findViewById(id);
      if (tvMeLevel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, and only after all child
      // lookups have succeeded.
      return new RoomRecyclerItemOnlineUserBinding((LinearLayout) rootView, icRight, itemAuthority,
          itemName, itemRoominfoUserIcon, ivNoble, previewBadgeLevel, tvMeLevel);
    }
    // Turns the ID that caused the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
