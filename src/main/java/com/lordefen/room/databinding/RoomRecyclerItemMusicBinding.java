/*
 * Gives typed access to the nine child views of a music list row whose root is a ConstraintLayout.
 * inflate creates the row from its layout and passes the root to bind. bind resolves each child by
 * ID in declaration order and exits the labeled block at the first null; otherwise it builds the
 * holder through the private constructor. viewBottomLine and viewSelected are typed as plain View,
 * so any view class with those IDs satisfies them, while the others must match their declared
 * classes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.ProgressWheel;
import com.lordefen.room.R;
import com.ruffian.library.widget.RView;

public final class RoomRecyclerItemMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final LinearLayout llMusicSize;

  @NonNull
  public final RView musicCheckState;

  @NonNull
  public final ProgressWheel pbMusic;

  @NonNull
  public final TextView tvMusicAuthor;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicSize;

  @NonNull
  public final View viewBottomLine;

  @NonNull
  public final View viewSelected;

  /**
   * Stores the references exactly as bind found them; callers change the row through these public
   * final fields.
   */
  private RoomRecyclerItemMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMusicPlay, @NonNull LinearLayout llMusicSize,
      @NonNull RView musicCheckState, @NonNull ProgressWheel pbMusic,
      @NonNull TextView tvMusicAuthor, @NonNull TextView tvMusicName, @NonNull TextView tvMusicSize,
      @NonNull View viewBottomLine, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.ivMusicPlay = ivMusicPlay;
    this.llMusicSize = llMusicSize;
    this.musicCheckState = musicCheckState;
    this.pbMusic = pbMusic;
    this.tvMusicAuthor = tvMusicAuthor;
    this.tvMusicName = tvMusicName;
    this.tvMusicSize = tvMusicSize;
    this.viewBottomLine = viewBottomLine;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. If attachToParent is set, the root is added to parent afterwards
    // so that the returned binding still wraps the row itself. A null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.room_recycler_item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemMusicBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so on break it names the view that failed. For example,
    // if only view_selected is missing, eight lookups succeed and the exception names
    // view_selected.
    missingId: {
      id = R.id.iv_music_play;
      ImageView ivMusicPlay = rootView.findViewById(id);
      if (ivMusicPlay == null) {
        break missingId;
      }

      id = R.id.ll_music_size;
      LinearLayout llMusicSize = rootView.findViewById(id);
      if (llMusicSize == null) {
        break missingId;
      }

      id = R.id.music_check_state;
      RView musicCheckState = rootView.findViewById(id);
      if (musicCheckState == null) {
        break missingId;
      }

      id = R.id.pb_music;
      // If the view with this ID is not a ProgressWheel, this assignment throws ClassCastException
      // instead of taking the null branch.
      ProgressWheel pbMusic = rootView.findViewById(id);
      if (pbMusic == null) {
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

      id = R.id.tv_music_size;
      TextView tvMusicSize = rootView.findViewById(id);
      if (tvMusicSize == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      id = R.id.view_selected;
      View viewSelected = rootView.findViewById(id);
      if (viewSelected == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here even
      // when all nine children exist.
      return new RoomRecyclerItemMusicBinding((ConstraintLayout) rootView, ivMusicPlay, llMusicSize,
          musicCheckState, pbMusic, tvMusicAuthor, tvMusicName, tvMusicSize, viewBottomLine,
          viewSelected);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
