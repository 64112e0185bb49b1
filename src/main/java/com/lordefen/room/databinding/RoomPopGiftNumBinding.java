/*
 * Binds room_pop_gift_num, a LinearLayout with a single bound TextView child. bind makes one
 * lookup and either returns the binding or throws naming tv_pop_gift_num.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomPopGiftNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopGiftNum;

  private RoomPopGiftNumBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPopGiftNum) {
    this.rootView = rootView;
    this.tvPopGiftNum = tvPopGiftNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPopGiftNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPopGiftNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here; the parent only provides layout params, and attachToParent is honoured
    // by addView below.
    View root = inflater.inflate(R.layout.room_pop_gift_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPopGiftNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_pop_gift_num;
      // The result is cast to TextView on assignment, so a view with this id of another class
      // throws ClassCastException rather than breaking out.
      TextView tvPopGiftNum = rootView.findViewById(id);
      if (tvPopGiftNum == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RoomPopGiftNumBinding((LinearLayout) rootView, tvPopGiftNum);
    }
    // With a single lookup, id can only be R.id.tv_pop_gift_num when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
