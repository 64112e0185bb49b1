/*
 * Gives typed references to the nine child views of the custom music view layout under its
 * LinearLayout root. The children are four ImageViews, one SeekBar and four TextViews. inflate
 * creates the tree and hands its root to bind. bind searches the ids in declaration order and
 * stops at the first absent one with a NullPointerException naming it. The private constructor
 * only stores what bind found, so a returned binding has every view present.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomCustomMusicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMusic;

  @NonNull
  public final ImageView ivMusicMode;

  @NonNull
  public final ImageView ivMusicNext;

  @NonNull
  public final ImageView ivMusicVolume;

  /**
   * findViewById casts to SeekBar, so a different widget under sbar_music makes bind throw
   * ClassCastException instead of reporting it missing.
   */
  @NonNull
  public final SeekBar sbarMusic;

  @NonNull
  public final TextView tvMusicAuthor;

  @NonNull
  public final TextView tvMusicDuration;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicPosition;

  private RoomCustomMusicViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMusic,
      @NonNull ImageView ivMusicMode, @NonNull ImageView ivMusicNext,
      @NonNull ImageView ivMusicVolume, @NonNull SeekBar sbarMusic, @NonNull TextView tvMusicAuthor,
      @NonNull TextView tvMusicDuration, @NonNull TextView tvMusicName,
      @NonNull TextView tvMusicPosition) {
    this.rootView = rootView;
    this.ivMusic = ivMusic;
    this.ivMusicMode = ivMusicMode;
    this.ivMusicNext = ivMusicNext;
    this.ivMusicVolume = ivMusicVolume;
    this.sbarMusic = sbarMusic;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicDuration = tvMusicDuration;
    this.tvMusicName = tvMusicName;
    this.tvMusicPosition = tvMusicPosition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomCustomMusicViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are generated for the root, and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomCustomMusicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false here means the view passed to bind is this layout's root and not
    // the parent container.
    View root = inflater.inflate(R.layout.room_custom_music_view, parent, false);
    // When true, addView runs on parent directly, so a null parent then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomCustomMusicViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // Nine lookups run in declaration order. With iv_music present and iv_music_mode missing, id
      // ends as R.id.iv_music_mode and the remaining seven are skipped.
      id = R.id.iv_music;
      ImageView ivMusic = rootView.findViewById(id);
      if (ivMusic == null) {
        break missingId;
      }

      id = R.id.iv_music_mode;
      ImageView ivMusicMode = rootView.findViewById(id);
      if (ivMusicMode == null) {
        break missingId;
      }

      id = R.id.iv_music_next;
      ImageView ivMusicNext = rootView.findViewById(id);
      if (ivMusicNext == null) {
        break missingId;
      }

      id = R.id.iv_music_volume;
      ImageView ivMusicVolume = rootView.findViewById(id);
      if (ivMusicVolume == null) {
        break missingId;
      }

      id = R.id.sbar_music;
      SeekBar sbarMusic = rootView.findViewById(id);
      if (sbarMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_author;
      TextView tvMusicAuthor = rootView.findViewById(id);
      if (tvMusicAuthor == null) {
        break missingId;
      }

      id = R.id.tv_music_duration;
      TextView tvMusicDuration = rootView.findViewById(id);
      if (tvMusicDuration == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_music_position;
      TextView tvMusicPosition = rootView.findViewById(id);
      if (tvMusicPosition == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast then needs the root to be a
      // LinearLayout.
      return new RoomCustomMusicViewBinding((LinearLayout) rootView, ivMusic, ivMusicMode,
          ivMusicNext, ivMusicVolume, sbarMusic, tvMusicAuthor, tvMusicDuration, tvMusicName,
          tvMusicPosition);
    }
    // The name comes from the last id assigned before the break, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
