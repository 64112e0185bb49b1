/*
 * Binds one ranking row: a top-three image, a circular avatar, and text views for diamonds, user
 * name and position, all under a LinearLayout root. Both inflate overloads funnel into bind, which
 * looks up the five children in a fixed order. It builds the holder through the private
 * constructor, so a binding exists only when every child was found. The single-argument inflate
 * passes no parent, so the row is left detached.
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
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.room.R;

public final class RoomRecyclerItemRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopThree;

  @NonNull
  public final CircleImageView ivUserAvatar;

  @NonNull
  public final TextView tvDiamondNum;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPosition;

  private RoomRecyclerItemRankingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivTopThree, @NonNull CircleImageView ivUserAvatar,
      @NonNull TextView tvDiamondNum, @NonNull TextView tvUserName,
      @NonNull TextView tvUserPosition) {
    this.rootView = rootView;
    this.ivTopThree = ivTopThree;
    this.ivUserAvatar = ivUserAvatar;
    this.tvDiamondNum = tvDiamondNum;
    this.tvUserName = tvUserName;
    this.tvUserPosition = tvUserPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from it without
    // adding the view. The addView below does the attaching, and a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.room_recycler_item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in declaration order, so when both iv_user_avatar and tv_user_name are absent
    // the error names iv_user_avatar, the first one checked.
    missingId: {
      id = R.id.iv_top_three;
      ImageView ivTopThree = rootView.findViewById(id);
      if (ivTopThree == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar;
      // findViewById returns the view cast to the target type, so a view with this ID that is not
      // a CircleImageView fails with ClassCastException rather than the missing-view error.
      CircleImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_diamond_num;
      TextView tvDiamondNum = rootView.findViewById(id);
      if (tvDiamondNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_user_position;
      TextView tvUserPosition = rootView.findViewById(id);
      if (tvUserPosition == null) {
        break missingId;
      }

      return new RoomRecyclerItemRankingBinding((LinearLayout) rootView, ivTopThree, ivUserAvatar,
          tvDiamondNum, tvUserName, tvUserPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
