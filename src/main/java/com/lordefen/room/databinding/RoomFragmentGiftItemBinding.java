/*
 * Wraps the room_fragment_gift_item layout, whose only looked-up child is a RecyclerView, in a
 * typed holder. The inflate overloads create the layout and delegate to bind, which finds the list
 * by id and either returns the holder or throws a NullPointerException naming the id.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomFragmentGiftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView giftItemList;

  private RoomFragmentGiftItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView giftItemList) {
    this.rootView = rootView;
    this.giftItemList = giftItemList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentGiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentGiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the view joins it below when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.room_fragment_gift_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentGiftItemBinding bind(@NonNull View rootView) {
    // id keeps the looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_room_gift_item;
      RecyclerView giftItemList = (RecyclerView) rootView.findViewById(id);
      if (giftItemList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new RoomFragmentGiftItemBinding((LinearLayout) rootView, giftItemList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
