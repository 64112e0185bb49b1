/*
 * Wraps one inflated operation-record row so its two text views and a plain view can be read as
 * fields instead of repeated lookups. Callers either inflate the row layout, which hands the new
 * root to bind, or pass an existing root straight to bind. bind looks up each child by ID, fails
 * on the first absent one, and otherwise builds the immutable holder through the private
 * constructor.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomRecyclerItemOperationRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOperationInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View view;

  /**
   * The constructor is private, so bind is the only path to an instance, and every field is
   * already known non-null once the instance exists.
   */
  private RoomRecyclerItemOperationRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOperationInfo, @NonNull TextView tvTime, @NonNull View view) {
    this.rootView = rootView;
    this.tvOperationInfo = tvOperationInfo;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemOperationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemOperationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then attaches
    // by hand below; passing true for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.room_recycler_item_operation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemOperationRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_operation_info;
      TextView tvOperationInfo = rootView.findViewById(id);
      if (tvOperationInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all three IDs were found.
      return new RoomRecyclerItemOperationRecordBinding((ConstraintLayout) rootView,
          tvOperationInfo, tvTime, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
