/*
 * Binds a one-row item layout whose LinearLayout root holds a single TextView, tvAtUserName.
 * Callers either inflate a fresh layout through the inflate overloads, which both end in bind, or
 * pass an already inflated view straight to bind. bind resolves the child by id before the private
 * constructor runs, so every instance holds non-null views.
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

public final class RoomRecyclItemRoomAtUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAtUserName;

  private RoomRecyclItemRoomAtUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAtUserName) {
    this.rootView = rootView;
    this.tvAtUserName = tvAtUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclItemRoomAtUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclItemRoomAtUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.room_recycl_item_room_at_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclItemRoomAtUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_at_user_name;
      TextView tvAtUserName = rootView.findViewById(id);
      if (tvAtUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new RoomRecyclItemRoomAtUserBinding((LinearLayout) rootView, tvAtUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
