/*
 * Gives typed access to the eight views of layout room_recycler_item_screen_msg_type4, rooted in a
 * FlexboxLayout. Each inflate call builds the tree and delegates to bind. bind casts the root
 * first, then resolves seven required children in sequence and throws at the first one missing.
 * The returned holder has only final fields, so all lookups happen once, at bind time.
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

import com.google.android.flexbox.FlexboxLayout;
import com.lordefen.room.R;

public final class RoomRecyclerItemScreenMsgType4Binding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * The root itself, obtained by casting in bind; getRoot() returns the same object.
   */
  @NonNull
  public final FlexboxLayout fblGroupMsg4;

  @NonNull
  public final TextView itemActivityGiftName;

  @NonNull
  public final TextView itemActivityGiftUsername;

  @NonNull
  public final TextView itemActivityGiftUsername2;

  @NonNull
  public final TextView itemBoxContains;

  @NonNull
  public final ImageView itemGiftBoxIcon;

  @NonNull
  public final ImageView itemUser2Tag;

  @NonNull
  public final ImageView ivGiftIcon;

  /**
   * Private: instances come only from bind, which has already checked every argument.
   */
  private RoomRecyclerItemScreenMsgType4Binding(@NonNull FlexboxLayout rootView, @NonNull FlexboxLayout fblGroupMsg4,
      @NonNull TextView itemActivityGiftName, @NonNull TextView itemActivityGiftUsername,
      @NonNull TextView itemActivityGiftUsername2, @NonNull TextView itemBoxContains,
      @NonNull ImageView itemGiftBoxIcon, @NonNull ImageView itemUser2Tag, @NonNull ImageView ivGiftIcon) {
    this.rootView = rootView;
    this.fblGroupMsg4 = fblGroupMsg4;
    this.itemActivityGiftName = itemActivityGiftName;
    this.itemActivityGiftUsername = itemActivityGiftUsername;
    this.itemActivityGiftUsername2 = itemActivityGiftUsername2;
    this.itemBoxContains = itemBoxContains;
    this.itemGiftBoxIcon = itemGiftBoxIcon;
    this.itemUser2Tag = itemUser2Tag;
    this.ivGiftIcon = ivGiftIcon;
  }

  @NonNull
  @Override
  public FlexboxLayout getRoot() {
    // Typed as FlexboxLayout, matching the cast in bind, so callers need no cast of their own.
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType4Binding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, unattached inflation; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView rather than by inflate; when it is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.room_recycler_item_screen_msg_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType4Binding bind(@NonNull View rootView) {

    // The cast precedes all lookups, so a root that is not a FlexboxLayout throws
    // ClassCastException even if children are missing too.
    FlexboxLayout fblGroupMsg4 = (FlexboxLayout) rootView;

    // Lookups follow this order, so if item_box_contains and iv_gift_icon were both absent, only
    // item_box_contains appears in the message.
    int id = R.id.item_activity_gift_name;
    TextView itemActivityGiftName = rootView.findViewById(id);
    if (itemActivityGiftName == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.item_activity_gift_username;
    TextView itemActivityGiftUsername = rootView.findViewById(id);
    if (itemActivityGiftUsername == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.item_activity_gift_username2;
    TextView itemActivityGiftUsername2 = rootView.findViewById(id);
    if (itemActivityGiftUsername2 == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.item_box_contains;
    TextView itemBoxContains = rootView.findViewById(id);
    if (itemBoxContains == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.item_gift_box_icon;
    ImageView itemGiftBoxIcon = rootView.findViewById(id);
    if (itemGiftBoxIcon == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    // Searches the root's whole subtree, so the view may be nested inside another child.
    id = R.id.item_user2_tag;
    ImageView itemUser2Tag = rootView.findViewById(id);
    if (itemUser2Tag == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.iv_gift_icon;
    ImageView ivGiftIcon = rootView.findViewById(id);
    if (ivGiftIcon == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    // rootView and fblGroupMsg4 get the same object; the other seven arguments come from the
    // checks above, so none is null.
    return new RoomRecyclerItemScreenMsgType4Binding((FlexboxLayout) rootView, fblGroupMsg4, itemActivityGiftName,
        itemActivityGiftUsername, itemActivityGiftUsername2, itemBoxContains, itemGiftBoxIcon, itemUser2Tag,
        ivGiftIcon);
  }
}
