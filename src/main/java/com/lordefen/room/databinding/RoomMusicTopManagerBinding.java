/*
 * Binds room_music_top_manager, a RelativeLayout holding a LinearLayout and four TextViews, and
 * exposes those five children as final fields. The inflate overloads build the tree and end in
 * bind. bind finds the ids in the order ll_manager, tv_music_cancel, tv_music_delete,
 * tv_music_manager, tv_music_num, and returns an instance only when all five are found and the
 * root is a RelativeLayout.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomMusicTopManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final TextView tvMusicCancel;

  @NonNull
  public final TextView tvMusicDelete;

  @NonNull
  public final TextView tvMusicManager;

  @NonNull
  public final TextView tvMusicNum;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private RoomMusicTopManagerBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llManager,
      @NonNull TextView tvMusicCancel, @NonNull TextView tvMusicDelete, @NonNull TextView tvMusicManager,
      @NonNull TextView tvMusicNum) {
    this.rootView = rootView;
    this.llManager = llManager;
    this.tvMusicCancel = tvMusicCancel;
    this.tvMusicDelete = tvMusicDelete;
    this.tvMusicManager = tvMusicManager;
    this.tvMusicNum = tvMusicNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMusicTopManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMusicTopManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.room_music_top_manager, parent, false);
    if (attachToParent) {
      // Done after inflation; attachToParent true with a null parent throws NullPointerException
      // at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMusicTopManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_manager;
      LinearLayout llManager = rootView.findViewById(id);
      // If ll_manager is absent, the block is left at once with id equal to R.id.ll_manager, and
      // the four TextView lookups never run.
      if (llManager == null) {
        break missingId;
      }

      id = R.id.tv_music_cancel;
      TextView tvMusicCancel = rootView.findViewById(id);
      if (tvMusicCancel == null) {
        break missingId;
      }

      id = R.id.tv_music_delete;
      TextView tvMusicDelete = rootView.findViewById(id);
      if (tvMusicDelete == null) {
        break missingId;
      }

      id = R.id.tv_music_manager;
      TextView tvMusicManager = rootView.findViewById(id);
      if (tvMusicManager == null) {
        break missingId;
      }

      id = R.id.tv_music_num;
      TextView tvMusicNum = rootView.findViewById(id);
      if (tvMusicNum == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new RoomMusicTopManagerBinding((RelativeLayout) rootView, llManager, tvMusicCancel,
          tvMusicDelete, tvMusicManager, tvMusicNum);
    }
    // The exception carries the resource name of the first id that was not found, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
