/*
 * Binds room_layout_skeleton_music, a ConstraintLayout holding a LinearLayout, two TextViews and a
 * plain View, and hands out those four children as final fields. inflate creates the tree and
 * passes it to bind. bind checks the four ids in field order and either returns a fully populated
 * binding or throws naming the first id it could not find.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomLayoutSkeletonMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMusicSize;

  @NonNull
  public final TextView tvMusicAuthor;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final View viewBottomLine;

  /**
   * Private and reached only from bind once all four lookups are non-null.
   */
  private RoomLayoutSkeletonMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMusicSize, @NonNull TextView tvMusicAuthor, @NonNull TextView tvMusicName,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.llMusicSize = llMusicSize;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicName = tvMusicName;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomLayoutSkeletonMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomLayoutSkeletonMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; attachToParent is applied by addView afterwards, and it
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.room_layout_skeleton_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomLayoutSkeletonMusicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_music_size;
      LinearLayout llMusicSize = rootView.findViewById(id);
      if (llMusicSize == null) {
        break missingId;
      }

      id = R.id.tv_music_author;
      TextView tvMusicAuthor = rootView.findViewById(id);
      if (tvMusicAuthor == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = rootView.findViewById(id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // Declared as plain View, so any widget class carrying this id is accepted; this step can
      // fail only when the id is absent.
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new RoomLayoutSkeletonMusicBinding((ConstraintLayout) rootView, llMusicSize,
          tvMusicAuthor, tvMusicName, viewBottomLine);
    }
    // id is the last value assigned before the break, so only the first absent view in check order
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
