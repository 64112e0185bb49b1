/*
 * Binds the room_dl_fm_my_badge layout, whose RLinearLayout root contains a CircleImageView, a
 * LinearLayout, a RecyclerView, a SmartRefreshLayout, a TextView and an RTextView. Callers inflate
 * or bind once and then read the public fields. bind verifies that all six children exist before
 * constructing, so a returned binding never holds a null view.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.room.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RoomDlFmMyBadgeBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Filled from iv_user; each field below likewise takes its view from a differently named id:
   * ownerLayout from ll_owner, recyclerView from mRecycler, refreshLayout from smart_refresh,
   * userNameText from tv_user_name and wearText from tv_wear.
   */
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final LinearLayout ownerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final RTextView wearText;

  private RoomDlFmMyBadgeBinding(@NonNull RLinearLayout rootView, @NonNull CircleImageView ivUser,
      @NonNull LinearLayout llOwner, @NonNull RecyclerView mRecycler,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvUserName,
      @NonNull RTextView tvWear) {
    this.rootView = rootView;
    this.avatarImage = ivUser;
    this.ownerLayout = llOwner;
    this.recyclerView = mRecycler;
    this.refreshLayout = smartRefresh;
    this.userNameText = tvUserName;
    this.wearText = tvWear;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDlFmMyBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDlFmMyBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the value returned by inflate equal to
    // the layout root, which bind needs; attachToParent true therefore requires a parent.
    View root = inflater.inflate(R.layout.room_dl_fm_my_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDlFmMyBadgeBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.iv_user;
      CircleImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_owner;
      LinearLayout llOwner = rootView.findViewById(id);
      if (llOwner == null) {
        break missingId;
      }

      id = R.id.mRecycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      RTextView tvWear = rootView.findViewById(id);
      if (tvWear == null) {
        break missingId;
      }

      // The RLinearLayout cast runs only after all six lookups succeed, so a missing child is
      // reported before a wrong root type would be.
      return new RoomDlFmMyBadgeBinding((RLinearLayout) rootView, ivUser, llOwner, mRecycler,
          smartRefresh, tvUserName, tvWear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
