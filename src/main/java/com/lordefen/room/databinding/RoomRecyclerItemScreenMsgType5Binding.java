/*
 * Gives typed access to the ten views of layout room_recycler_item_screen_msg_type5, rooted in a
 * FlexboxLayout. inflate builds the tree and hands the root to bind. bind casts the root, then
 * resolves nine required children one after another and throws at the first ID that is missing.
 * The resulting holder has only final fields set once in the private constructor, so callers read
 * fields rather than searching the tree again.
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

public final class RoomRecyclerItemScreenMsgType5Binding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * Not looked up: bind assigns the cast root, so this equals getRoot().
   */
  @NonNull
  public final FlexboxLayout fblGroupMsg5;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final ImageView itemGiftBoxIcon;

  @NonNull
  public final ImageView itemGiftIcon;

  @NonNull
  public final TextView itemGiftUsername;

  @NonNull
  public final TextView itemGiftUsername2;

  @NonNull
  public final TextView tipTo;

  @NonNull
  public final TextView tvBurst;

  @NonNull
  public final TextView tvGlobalTip;

  @NonNull
  public final TextView tvLuckyOmg;

  /**
   * Private: only bind creates instances, after checking every argument.
   */
  private RoomRecyclerItemScreenMsgType5Binding(@NonNull FlexboxLayout rootView, @NonNull FlexboxLayout fblGroupMsg5,
      @NonNull TextView giftCount, @NonNull ImageView itemGiftBoxIcon, @NonNull ImageView itemGiftIcon,
      @NonNull TextView itemGiftUsername, @NonNull TextView itemGiftUsername2, @NonNull TextView tipTo,
      @NonNull TextView tvBurst, @NonNull TextView tvGlobalTip, @NonNull TextView tvLuckyOmg) {
    this.rootView = rootView;
    this.fblGroupMsg5 = fblGroupMsg5;
    this.giftCount = giftCount;
    this.itemGiftBoxIcon = itemGiftBoxIcon;
    this.itemGiftIcon = itemGiftIcon;
    this.itemGiftUsername = itemGiftUsername;
    this.itemGiftUsername2 = itemGiftUsername2;
    this.tipTo = tipTo;
    this.tvBurst = tvBurst;
    this.tvGlobalTip = tvGlobalTip;
    this.tvLuckyOmg = tvLuckyOmg;
  }

  @NonNull
  @Override
  public FlexboxLayout getRoot() {
    // Returns the view handed to bind, typed as FlexboxLayout.
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType5Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation, and parent, when given, only supplies layout
    // params. addView runs only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.room_recycler_item_screen_msg_type5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType5Binding bind(@NonNull View rootView) {

    // The cast happens before any lookup, so a wrong root type throws ClassCastException ahead of
    // any missing-view error.
    FlexboxLayout fblGroupMsg5 = (FlexboxLayout) rootView;

    // Order decides the message: with giftCount and tv_lucky_omg both missing, only giftCount is
    // reported, because it is checked first.
    int id = R.id.giftCount;
    TextView giftCount = rootView.findViewById(id);
    if (giftCount == null) {
      // getResourceName turns the numeric ID into its package:type/name form, so the failure names
      // the view.
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.item_gift_box_icon;
    ImageView itemGiftBoxIcon = rootView.findViewById(id);
    if (itemGiftBoxIcon == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.item_gift_icon;
    ImageView itemGiftIcon = rootView.findViewById(id);
    if (itemGiftIcon == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.item_gift_username;
    TextView itemGiftUsername = rootView.findViewById(id);
    if (itemGiftUsername == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.item_gift_username2;
    TextView itemGiftUsername2 = rootView.findViewById(id);
    if (itemGiftUsername2 == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.tip_to;
    TextView tipTo = rootView.findViewById(id);
    if (tipTo == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.tv_burst;
    TextView tvBurst = rootView.findViewById(id);
    if (tvBurst == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.tv_global_tip;
    TextView tvGlobalTip = rootView.findViewById(id);
    if (tvGlobalTip == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    // Ninth and last check; after it every constructor argument is known to be non-null.
    id = R.id.tv_lucky_omg;
    TextView tvLuckyOmg = rootView.findViewById(id);
    if (tvLuckyOmg == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    // fblGroupMsg5 and rootView are the same object passed under two parameters.
    return new RoomRecyclerItemScreenMsgType5Binding((FlexboxLayout) rootView, fblGroupMsg5, giftCount,
        itemGiftBoxIcon, itemGiftIcon, itemGiftUsername, itemGiftUsername2, tipTo, tvBurst, tvGlobalTip,
        tvLuckyOmg);
  }
}
