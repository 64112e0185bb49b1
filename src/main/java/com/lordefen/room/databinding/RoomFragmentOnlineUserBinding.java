/*
 * Binds the room_fragment_online_user layout: a LinearLayout root holding a RecyclerView and a
 * SmartRefreshLayout, both required. inflate builds the view tree and passes the root to bind.
 * bind resolves the two children by id and throws NullPointerException naming the first one
 * missing.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null once
 * a binding exists.
 */
public final class RoomFragmentOnlineUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView roomOnlineRecyclerView;

  @NonNull
  public final SmartRefreshLayout roomOnlineSwipeRefreshLayout;

  private RoomFragmentOnlineUserBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView roomOnlineRecyclerView,
      @NonNull SmartRefreshLayout roomOnlineSwipeRefreshLayout) {
    this.rootView = rootView;
    this.roomOnlineRecyclerView = roomOnlineRecyclerView;
    this.roomOnlineSwipeRefreshLayout = roomOnlineSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomFragmentOnlineUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomFragmentOnlineUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params, and attaching is done by hand below.
    // A true attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.room_fragment_online_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomFragmentOnlineUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.room_online_recyclerView;
      // findViewById takes its type from this local, so a view with this id but another class
      // fails with ClassCastException here instead of reaching the null check.
      RecyclerView roomOnlineRecyclerView = rootView.findViewById(id);
      if (roomOnlineRecyclerView == null) {
        break missingId;
      }

      id = R.id.room_online_swipeRefreshLayout;
      SmartRefreshLayout roomOnlineSwipeRefreshLayout = rootView.findViewById(id);
      if (roomOnlineSwipeRefreshLayout == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast needs the layout's top view to be a LinearLayout.
      return new RoomFragmentOnlineUserBinding((LinearLayout) rootView, roomOnlineRecyclerView,
          roomOnlineSwipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
