/*
 * Binds room_pop_set_music_volume, a LinearLayout whose only bound child is a VerticalSeekBar, so
 * callers reach the seek bar through sbarVolume without their own lookup.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.VerticalSeekBar;
import com.lordefen.room.R;

public final class RoomPopSetMusicVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerticalSeekBar sbarVolume;

  /**
   * Private; bind calls it only after the seek bar lookup has succeeded.
   */
  private RoomPopSetMusicVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalSeekBar sbarVolume) {
    this.rootView = rootView;
    this.sbarVolume = sbarVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPopSetMusicVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPopSetMusicVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even with a parent; addView below applies attachToParent and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.room_pop_set_music_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPopSetMusicVolumeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sbar_volume;
      // The VerticalSeekBar cast happens on assignment, so a view with id sbar_volume of another
      // class throws ClassCastException rather than the exception below.
      VerticalSeekBar sbarVolume = rootView.findViewById(id);
      if (sbarVolume == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new RoomPopSetMusicVolumeBinding((LinearLayout) rootView, sbarVolume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
