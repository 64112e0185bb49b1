/*
 * Binds the room_fragment_room_gift layout: a LinearLayout root and seventeen required children.
 * The children include plain Android widgets, two RecyclerViews, a TabLayout, a ViewPager2 and
 * RLinearLayout, RFrameLayout and RTextView widgets. Either inflate overload inflates the layout
 * and calls bind. bind looks up every child by id in field declaration order and throws
 * NullPointerException naming the first id not found. Only after all seventeen are found does it
 * construct the binding, so a partly bound instance never exists. missView alone is typed as plain
 * View, so any widget with that id satisfies it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.room.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * 房间礼物页面
 */
public final class RoomFragmentRoomGiftBinding implements ViewBinding {
  /**
   * Private, and no public field here refers to the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftNumList;

  @NonNull
  public final LinearLayout giftNumLl;

  @NonNull
  public final TextView giftNumTv;

  @NonNull
  public final RLinearLayout giftOther;

  @NonNull
  public final LinearLayout giftRecharge;

  @NonNull
  public final TextView giftRechargePrice;

  @NonNull
  public final RTextView giftSend;

  @NonNull
  public final ImageView ivRoomGiftRectangle;

  @NonNull
  public final RLinearLayout llNobleOpen;

  @NonNull
  public final RLinearLayout llSend;

  /**
   * Declared as plain View, so bind accepts any widget class under miss_view, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View missView;

  @NonNull
  public final RFrameLayout rllRoomGift;

  @NonNull
  public final RecyclerView rvRoomGiftIcon;

  @NonNull
  public final TabLayout tlRoomGift;

  @NonNull
  public final TextView tvNoble;

  @NonNull
  public final RTextView tvRoomGiftAll;

  @NonNull
  public final ViewPager2 vp2RoomGift;

  /**
   * Private and called only from bind, so every argument has already passed its null check. The
   * parameters follow the order of the field declarations.
   */
  private RoomFragmentRoomGiftBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView giftNumList, @NonNull LinearLayout giftNumLl,
      @NonNull TextView giftNumTv, @NonNull RLinearLayout giftOther,
      @NonNull LinearLayout giftRecharge, @NonNull TextView giftRechargePrice,
      @NonNull RTextView giftSend, @NonNull ImageView ivRoomGiftRectangle,
      @NonNull RLinearLayout llNobleOpen, @NonNull RLinearLayout llSend, @NonNull View missView,
      @NonNull RFrameLayout rllRoomGift, @NonNull RecyclerView rvRoomGiftIcon,
      @NonNull TabLayout tlRoomGift, @NonNull TextView tvNoble, @NonNull RTextView tvRoomGiftAll,
      @NonNull ViewPager2 vp2RoomGift) {
    this.rootView = rootView;
    this.giftNumList = giftNumList;
    this.giftNumLl = giftNumLl;
    this.giftNumTv = giftNumTv;
    this.giftOther = giftOther;
    this.giftRecharge = giftRecharge;
    this.giftRechargePrice = giftRechargePrice;
    this.giftSend = giftSend;
    this.ivRoomGiftRectangle = ivRoomGiftRectangle;
    this.llNobleOpen = llNobleOpen;
    this.llSend = llSend;
    this.missView = missView;
    this.rllRoomGift = rllRoomGift;
    this.rvRoomGiftIcon = rvRoomGiftIcon;
    this.tlRoomGift = tlRoomGift;
    this.tvNoble = tvNoble;
    this.tvRoomGiftAll = tvRoomGiftAll;
    this.vp2RoomGift = vp2RoomGift;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentRoomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentRoomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false; a true attachToParent is handled just below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.room_fragment_room_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentRoomGiftBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order listed. For example, if both gift_num_tv and gift_send were
    // absent, the error would name gift_num_tv, because it is checked first and the break skips
    // the rest.
    missingId: {
      id = R.id.gift_num_list;
      RecyclerView giftNumList = rootView.findViewById(id);
      if (giftNumList == null) {
        break missingId;
      }

      id = R.id.gift_num_ll;
      LinearLayout giftNumLl = rootView.findViewById(id);
      if (giftNumLl == null) {
        break missingId;
      }

      id = R.id.gift_num_tv;
      TextView giftNumTv = rootView.findViewById(id);
      if (giftNumTv == null) {
        break missingId;
      }

      id = R.id.gift_other;
      // Assigning to an RLinearLayout local casts the found view. A view with this id but another
      // class throws ClassCastException here, before the null check, and the same holds for every
      // typed lookup in this method.
      RLinearLayout giftOther = rootView.findViewById(id);
      if (giftOther == null) {
        break missingId;
      }

      id = R.id.gift_recharge;
      LinearLayout giftRecharge = rootView.findViewById(id);
      if (giftRecharge == null) {
        break missingId;
      }

      id = R.id.gift_recharge_price;
      TextView giftRechargePrice = rootView.findViewById(id);
      if (giftRechargePrice == null) {
        break missingId;
      }

      id = R.id.gift_send;
      RTextView giftSend = rootView.findViewById(id);
      if (giftSend == null) {
        break missingId;
      }

      id = R.id.iv_room_gift_rectangle;
      ImageView ivRoomGiftRectangle = rootView.findViewById(id);
      if (ivRoomGiftRectangle == null) {
        break missingId;
      }

      id = R.id.ll_noble_open;
      RLinearLayout llNobleOpen = rootView.findViewById(id);
      if (llNobleOpen == null) {
        break missingId;
      }

      id = R.id.ll_send;
      RLinearLayout llSend = rootView.findViewById(id);
      if (llSend == null) {
        break missingId;
      }

      id = R.id.miss_view;
      // The local is plain View, so this lookup cannot fail on a cast; only absence is checked.
      View missView = rootView.findViewById(id);
      if (missView == null) {
        break missingId;
      }

      id = R.id.rll_room_gift;
      RFrameLayout rllRoomGift = rootView.findViewById(id);
      if (rllRoomGift == null) {
        break missingId;
      }

      id = R.id.rv_room_gift_icon;
      RecyclerView rvRoomGiftIcon = rootView.findViewById(id);
      if (rvRoomGiftIcon == null) {
        break missingId;
      }

      id = R.id.tl_room_gift;
      TabLayout tlRoomGift = rootView.findViewById(id);
      if (tlRoomGift == null) {
        break missingId;
      }

      id = R.id.tv_noble;
      TextView tvNoble = rootView.findViewById(id);
      if (tvNoble == null) {
        break missingId;
      }

      id = R.id.tv_room_gift_all;
      RTextView tvRoomGiftAll = rootView.findViewById(id);
      if (tvRoomGiftAll == null) {
        break missingId;
      }

      id = R.id.vp2_room_gift;
      // ViewPager2 is the last lookup; if only this view is missing, the sixteen before it have
      // already been found but are discarded by the throw.
      ViewPager2 vp2RoomGift = rootView.findViewById(id);
      if (vp2RoomGift == null) {
        break missingId;
      }

      // All seventeen lookups succeeded. The root cast then needs the layout's top view to be a
      // LinearLayout or a subclass of it.
      return new RoomFragmentRoomGiftBinding((LinearLayout) rootView, giftNumList, giftNumLl,
          giftNumTv, giftOther, giftRecharge, giftRechargePrice, giftSend, ivRoomGiftRectangle,
          llNobleOpen, llSend, missView, rllRoomGift, rvRoomGiftIcon, tlRoomGift, tvNoble,
          tvRoomGiftAll, vp2RoomGift);
    }
    // getResourceName converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
