/*
 * Gives typed access to the thirteen child views of a gift item layout whose root is a
 * FrameLayout. Either inflate overload builds the view tree and hands its root to bind, and bind
 * can also be called directly on a view inflated elsewhere. bind looks up each child by ID and
 * stops at the first one that is absent. If all are found, it builds a holder through the private
 * constructor, and every field of that holder is final and set once.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class RoomRecyclerItemGiftBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a FrameLayout rather than a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RFrameLayout flGiftItem;

  @NonNull
  public final FrameLayout flGiftMask;

  @NonNull
  public final ImageView giftItemImg;

  @NonNull
  public final TextView giftItemPrice;

  @NonNull
  public final ImageView ivGiftDiamond;

  @NonNull
  public final ImageView ivNoble;

  @NonNull
  public final ImageView ivNobleLock;

  @NonNull
  public final LinearLayout llGiftItemHot;

  @NonNull
  public final LinearLayout llGiftItemPrice;

  @NonNull
  public final LinearLayout llGiftType;

  @NonNull
  public final RTextView tvGiftName;

  @NonNull
  public final RTextView tvGiftNum;

  @NonNull
  public final RTextView tvGiftTime;

  /**
   * Only bind calls this, and only after all thirteen lookups have returned non-null views.
   */
  private RoomRecyclerItemGiftBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout flGiftItem, @NonNull FrameLayout flGiftMask,
      @NonNull ImageView giftItemImg, @NonNull TextView giftItemPrice,
      @NonNull ImageView ivGiftDiamond, @NonNull ImageView ivNoble, @NonNull ImageView ivNobleLock,
      @NonNull LinearLayout llGiftItemHot, @NonNull LinearLayout llGiftItemPrice,
      @NonNull LinearLayout llGiftType, @NonNull RTextView tvGiftName,
      @NonNull RTextView tvGiftNum, @NonNull RTextView tvGiftTime) {
    this.rootView = rootView;
    this.flGiftItem = flGiftItem;
    this.flGiftMask = flGiftMask;
    this.giftItemImg = giftItemImg;
    this.giftItemPrice = giftItemPrice;
    this.ivGiftDiamond = ivGiftDiamond;
    this.ivNoble = ivNoble;
    this.ivNobleLock = ivNobleLock;
    this.llGiftItemHot = llGiftItemHot;
    this.llGiftItemPrice = llGiftItemPrice;
    this.llGiftType = llGiftType;
    this.tvGiftName = tvGiftName;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftTime = tvGiftTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true, because attaching
    // there would make it return the parent instead of the layout root. The parent is still passed
    // so that layout parameters can be built for the root.
    View root = inflater.inflate(R.layout.room_recycler_item_gift, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemGiftBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On break, id still holds the ID of the lookup that failed. For example, if fl_gift_item and
    // fl_gift_mask are found but gift_item_img is not, the exception names gift_item_img.
    missingId: {
      id = R.id.fl_gift_item;
      // findViewById searches rootView itself as well as its descendants. If a view of another
      // class has this ID, the assignment throws ClassCastException instead of taking the null
      // branch.
      RFrameLayout flGiftItem = rootView.findViewById(id);
      if (flGiftItem == null) {
        break missingId;
      }

      id = R.id.fl_gift_mask;
      FrameLayout flGiftMask = rootView.findViewById(id);
      if (flGiftMask == null) {
        break missingId;
      }

      id = R.id.gift_item_img;
      ImageView giftItemImg = rootView.findViewById(id);
      if (giftItemImg == null) {
        break missingId;
      }

      id = R.id.gift_item_price;
      TextView giftItemPrice = rootView.findViewById(id);
      if (giftItemPrice == null) {
        break missingId;
      }

      id = R.id.iv_gift_diamond;
      ImageView ivGiftDiamond = rootView.findViewById(id);
      if (ivGiftDiamond == null) {
        break missingId;
      }

      id = R.id.iv_noble;
      ImageView ivNoble = rootView.findViewById(id);
      if (ivNoble == null) {
        break missingId;
      }

      id = R.id.iv_noble_lock;
      ImageView ivNobleLock = rootView.findViewById(id);
      if (ivNobleLock == null) {
        break missingId;
      }

      id = R.id.ll_gift_item_hot;
      LinearLayout llGiftItemHot = rootView.findViewById(id);
      if (llGiftItemHot == null) {
        break missingId;
      }

      id = R.id.ll_gift_item_price;
      LinearLayout llGiftItemPrice = rootView.findViewById(id);
      if (llGiftItemPrice == null) {
        break missingId;
      }

      id = R.id.ll_gift_type;
      LinearLayout llGiftType = rootView.findViewById(id);
      if (llGiftType == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      RTextView tvGiftName = rootView.findViewById(id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      RTextView tvGiftNum = rootView.findViewById(id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_gift_time;
      RTextView tvGiftTime = rootView.findViewById(id);
      if (tvGiftTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other class throws ClassCastException here even when
      // all children were found.
      return new RoomRecyclerItemGiftBinding((FrameLayout) rootView, flGiftItem, flGiftMask,
          giftItemImg, giftItemPrice, ivGiftDiamond, ivNoble, ivNobleLock, llGiftItemHot,
          llGiftItemPrice, llGiftType, tvGiftName, tvGiftNum, tvGiftTime);
    }
    // getResourceName gives the full package:type/entry name for the message, and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
