/*
 * Provides typed references to a dress-up list item: an RFrameLayout root containing two
 * ImageViews, an RLinearLayout and two TextViews. Both inflate overloads inflate
 * room_recycler_item_dress_up and return bind of its root. bind resolves the five children in a
 * fixed order and throws on the first one not found. It is the only caller of the private
 * constructor, so every field of an instance is non-null.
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
import com.ruffian.library.widget.RLinearLayout;

public final class RoomRecyclerItemDressUpBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final ImageView ivAvatarFrameItemIcon;

  @NonNull
  public final ImageView ivDressCurrentCheck;

  /**
   * Looked up by id like the other children; only rootView comes from the argument itself.
   */
  @NonNull
  public final RLinearLayout rllAvatarFrameItemRoot;

  @NonNull
  public final TextView tvAvatarFrameItemName;

  @NonNull
  public final TextView tvGiftTime;

  private RoomRecyclerItemDressUpBinding(@NonNull RFrameLayout rootView,
      @NonNull ImageView ivAvatarFrameItemIcon, @NonNull ImageView ivDressCurrentCheck,
      @NonNull RLinearLayout rllAvatarFrameItemRoot, @NonNull TextView tvAvatarFrameItemName,
      @NonNull TextView tvGiftTime) {
    this.rootView = rootView;
    this.ivAvatarFrameItemIcon = ivAvatarFrameItemIcon;
    this.ivDressCurrentCheck = ivDressCurrentCheck;
    this.rllAvatarFrameItemRoot = rllAvatarFrameItemRoot;
    this.tvAvatarFrameItemName = tvAvatarFrameItemName;
    this.tvGiftTime = tvGiftTime;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemDressUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so addView runs only here. parent may be null only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.room_recycler_item_dress_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemDressUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order matters only for the error, since the first null in this sequence decides the id
      // reported. For example, a layout missing iv_dress_current_check and tv_gift_time reports
      // iv_dress_current_check.
      id = R.id.iv_avatar_frame_item_icon;
      ImageView ivAvatarFrameItemIcon = rootView.findViewById(id);
      if (ivAvatarFrameItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_dress_current_check;
      ImageView ivDressCurrentCheck = rootView.findViewById(id);
      if (ivDressCurrentCheck == null) {
        break missingId;
      }

      id = R.id.rll_avatar_frame_item_root;
      RLinearLayout rllAvatarFrameItemRoot = rootView.findViewById(id);
      if (rllAvatarFrameItemRoot == null) {
        break missingId;
      }

      id = R.id.tv_avatar_frame_item_name;
      TextView tvAvatarFrameItemName = rootView.findViewById(id);
      if (tvAvatarFrameItemName == null) {
        break missingId;
      }

      id = R.id.tv_gift_time;
      TextView tvGiftTime = rootView.findViewById(id);
      if (tvGiftTime == null) {
        break missingId;
      }

      // All five lookups succeeded at this point; the cast throws ClassCastException if the passed
      // view is not an RFrameLayout.
      return new RoomRecyclerItemDressUpBinding((RFrameLayout) rootView, ivAvatarFrameItemIcon,
          ivDressCurrentCheck, rllAvatarFrameItemRoot, tvAvatarFrameItemName, tvGiftTime);
    }
    // getResourceName maps the id saved at the failing lookup to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
