/*
 * Holds typed references into the room_fragment_operation_record layout: an ImageView, a
 * RecyclerView, a SmartRefreshLayout, a TextView and the LinearLayout root. Both inflate overloads
 * inflate the layout and then call bind. bind accepts any view tree with the same ids and looks up
 * the four children in a fixed order. At the first one not found it throws NullPointerException
 * with that id's resource name. The root doubles as llRoomNotice, so that field and getRoot return
 * the same view.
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

import com.lordefen.room.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Every public field is final and set once in the private constructor, which only bind calls.
 */
public final class RoomFragmentOperationRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final LinearLayout llRoomNotice;

  @NonNull
  public final RecyclerView rvOperationRecord;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvTitle;

  private RoomFragmentOperationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLeftBack, @NonNull LinearLayout llRoomNotice,
      @NonNull RecyclerView rvOperationRecord, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeftBack = ivLeftBack;
    this.llRoomNotice = llRoomNotice;
    this.rvOperationRecord = rvOperationRecord;
    this.smartRefresh = smartRefresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentOperationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentOperationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater never attaches. attachToParent is
    // applied just after with parent.addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.room_fragment_operation_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentOperationRecordBinding bind(@NonNull View rootView) {
    int id;
    // Example: if rv_operation_record is absent, id is left at R.id.rv_operation_record, and the
    // smart_refresh and tv_title lookups never run. The message then names rv_operation_record.
    missingId: {
      id = R.id.iv_left_back;
      ImageView ivLeftBack = rootView.findViewById(id);
      if (ivLeftBack == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself is taken as llRoomNotice.
      LinearLayout llRoomNotice = (LinearLayout) rootView;

      id = R.id.rv_operation_record;
      RecyclerView rvOperationRecord = rootView.findViewById(id);
      if (rvOperationRecord == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // SmartRefreshLayout is cast from whatever view carries smart_refresh; a view of another
      // class throws ClassCastException here rather than the missing-id error.
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RoomFragmentOperationRecordBinding((LinearLayout) rootView, ivLeftBack,
          llRoomNotice, rvOperationRecord, smartRefresh, tvTitle);
    }
    // getResourceName gives the package, type and entry name of the id, so the message shows a
    // readable name rather than the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
