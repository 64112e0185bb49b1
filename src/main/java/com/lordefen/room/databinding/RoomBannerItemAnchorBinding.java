/*
 * Binds the anchor banner item layout, which has a ConstraintLayout root and four children: an
 * image, a progress bar, a framed container and a text view. inflate creates the tree without
 * attaching it unless asked, then calls bind. bind looks up the four ids in a fixed order and
 * fails fast with a NullPointerException naming the first one absent. A returned binding holds
 * non-null references to every child.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RFrameLayout;

public final class RoomBannerItemAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBarLevel;

  /**
   * The lookup is typed as RFrameLayout from the com.ruffian widget library, so a plain
   * FrameLayout at rl_progress_total would throw ClassCastException inside bind.
   */
  @NonNull
  public final RFrameLayout rlProgressTotal;

  @NonNull
  public final TextView tvAnchorLevelTotal;

  private RoomBannerItemAnchorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar progressBarLevel, @NonNull RFrameLayout rlProgressTotal,
      @NonNull TextView tvAnchorLevelTotal) {
    this.rootView = rootView;
    this.image = image;
    this.progressBarLevel = progressBarLevel;
    this.rlProgressTotal = rlProgressTotal;
    this.tvAnchorLevelTotal = tvAnchorLevelTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomBannerItemAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomBannerItemAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment, if requested, follows as a separate
    // addView.
    View root = inflater.inflate(R.layout.room_banner_item_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomBannerItemAnchorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    missingId: {
      // With image present but progress_bar_level missing, id is left at R.id.progress_bar_level
      // and the exception message names that resource.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.progress_bar_level;
      ProgressBar progressBarLevel = rootView.findViewById(id);
      if (progressBarLevel == null) {
        break missingId;
      }

      id = R.id.rl_progress_total;
      RFrameLayout rlProgressTotal = rootView.findViewById(id);
      if (rlProgressTotal == null) {
        break missingId;
      }

      id = R.id.tv_anchor_level_total;
      TextView tvAnchorLevelTotal = rootView.findViewById(id);
      if (tvAnchorLevelTotal == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new RoomBannerItemAnchorBinding((ConstraintLayout) rootView, image, progressBarLevel,
          rlProgressTotal, tvAnchorLevelTotal);
    }
    // getResourceName maps the id left by the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
