/*
 * Binds the star-anchor layout's root and four views found by id to typed fields. inflate builds
 * the tree and routes its root through bind. bind looks the views up in field order, throws on the
 * first one absent, and only then casts the root and builds the binding.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class RoomDlFmStarAnchorBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout root;

  @NonNull
  public final TextView ivTitleLeft;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final View vLineBg;

  private RoomDlFmStarAnchorBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView ivTitleLeft, @NonNull ImageView ivTitleRight,
      @NonNull RecyclerView mRecycler, @NonNull View vLineBg) {
    this.root = rootView;
    this.ivTitleLeft = ivTitleLeft;
    this.ivTitleRight = ivTitleRight;
    this.mRecycler = mRecycler;
    this.vLineBg = vLineBg;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomDlFmStarAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the caller adds the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDlFmStarAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns this layout's root, not parent. parent only
    // contributes layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.room_dl_fm_star_anchor, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDlFmStarAnchorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.iv_title_left;
      TextView ivTitleLeft = rootView.findViewById(id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView ivTitleRight = rootView.findViewById(id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.mRecycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.v_line_bg;
      View vLineBg = rootView.findViewById(id);
      if (vLineBg == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, so a missing view is reported before
      // a wrong root type would raise ClassCastException.
      return new RoomDlFmStarAnchorBinding((RConstraintLayout) rootView, ivTitleLeft, ivTitleRight,
          mRecycler, vLineBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For instance, if iv_title_left and iv_title_right exist but mRecycler does not, id is
    // R.id.mRecycler and its full resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
