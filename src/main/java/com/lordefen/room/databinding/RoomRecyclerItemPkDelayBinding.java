/*
 * Holds direct references to the views of one inflated pk-delay row: a LinearLayout root, a
 * minutes label and an RTextView. inflate builds the row from its layout and passes the root to
 * bind. bind resolves the children by ID and constructs the holder, and it can also be called
 * alone on a root inflated elsewhere.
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
import com.ruffian.library.widget.RTextView;

public final class RoomRecyclerItemPkDelayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root itself here, so
   * layoutPkTime and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout layoutPkTime;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final RTextView tvSelect;

  private RoomRecyclerItemPkDelayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPkTime, @NonNull TextView tvMinutes,
      @NonNull RTextView tvSelect) {
    this.rootView = rootView;
    this.layoutPkTime = layoutPkTime;
    this.tvMinutes = tvMinutes;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemPkDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemPkDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_recycler_item_pk_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemPkDelayBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when tv_minutes and tv_select are also absent.
      LinearLayout layoutPkTime = (LinearLayout) rootView;

      id = R.id.tv_minutes;
      TextView tvMinutes = rootView.findViewById(id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_select;
      RTextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      return new RoomRecyclerItemPkDelayBinding((LinearLayout) rootView, layoutPkTime, tvMinutes,
          tvSelect);
    }
    // This line is reached only through break; if tv_select is missing, id still holds
    // R.id.tv_select and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
