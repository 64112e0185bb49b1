/*
 * Binds the free-gift banner item layout: an RFrameLayout root holding an image and an RTextView.
 * bind finds the two children by id, then either constructs the binding or throws naming the
 * missing one. The inflate overloads feed bind the layout root.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class RoomBannerItemFreeGiftBinding implements ViewBinding {
  /**
   * bind fills this field by casting the view it receives to RFrameLayout, so the layout root must
   * be that type.
   */
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final ImageView imgFreeGift;

  @NonNull
  public final RTextView tvFreeCount;

  private RoomBannerItemFreeGiftBinding(@NonNull RFrameLayout rootView,
      @NonNull ImageView imgFreeGift, @NonNull RTextView tvFreeCount) {
    this.rootView = rootView;
    this.imgFreeGift = imgFreeGift;
    this.tvFreeCount = tvFreeCount;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomBannerItemFreeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomBannerItemFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the return value; addView below
    // attaches it when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.room_banner_item_free_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomBannerItemFreeGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // Only two ids are checked; if img_free_gift is missing, tv_free_count is never searched and
      // the error names img_free_gift.
      id = R.id.img_free_gift;
      ImageView imgFreeGift = rootView.findViewById(id);
      if (imgFreeGift == null) {
        break missingId;
      }

      id = R.id.tv_free_count;
      RTextView tvFreeCount = rootView.findViewById(id);
      if (tvFreeCount == null) {
        break missingId;
      }

      // Both children were found non-null before this line, so the binding never holds a null
      // reference.
      return new RoomBannerItemFreeGiftBinding((RFrameLayout) rootView, imgFreeGift, tvFreeCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
