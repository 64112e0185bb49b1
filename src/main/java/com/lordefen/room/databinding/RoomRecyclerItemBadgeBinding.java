/*
 * Holds typed references to the seven views of a badge list item under a FrameLayout root: a
 * BadgeLevelView, a CircleImageView, an inner FrameLayout, three TextViews and an RTextView. Both
 * inflate overloads create the layout and hand its root to bind. bind finds each child by id in a
 * fixed order and throws on the first one absent. Only bind reaches the private constructor, so
 * each public field is non-null once an instance exists.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.BadgeLevelView;
import com.lordefen.common.widget.CircleImageView;
import com.lordefen.room.R;
import com.ruffian.library.widget.RTextView;

public final class RoomRecyclerItemBadgeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BadgeLevelView badgeTag;

  @NonNull
  public final CircleImageView ivBadgeUser;

  /**
   * Looked up by its own id like the other children; only rootView comes from the argument itself.
   */
  @NonNull
  public final FrameLayout llBadgeItem;

  @NonNull
  public final TextView tvBadgeGrow;

  @NonNull
  public final TextView tvBadgeLevelNum;

  @NonNull
  public final TextView tvBadgeNew;

  @NonNull
  public final RTextView tvBadgeWear;

  private RoomRecyclerItemBadgeBinding(@NonNull FrameLayout rootView,
      @NonNull BadgeLevelView badgeTag, @NonNull CircleImageView ivBadgeUser,
      @NonNull FrameLayout llBadgeItem, @NonNull TextView tvBadgeGrow,
      @NonNull TextView tvBadgeLevelNum, @NonNull TextView tvBadgeNew,
      @NonNull RTextView tvBadgeWear) {
    this.rootView = rootView;
    this.badgeTag = badgeTag;
    this.ivBadgeUser = ivBadgeUser;
    this.llBadgeItem = llBadgeItem;
    this.tvBadgeGrow = tvBadgeGrow;
    this.tvBadgeLevelNum = tvBadgeLevelNum;
    this.tvBadgeNew = tvBadgeNew;
    this.tvBadgeWear = tvBadgeWear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and attaching afterwards keeps parent's layout parameters on
    // the new root while leaving the add to this method. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.room_recycler_item_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemBadgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The checks run in declaration order and stop at the first miss. If both badge_tag and
      // tv_badge_new are absent, only badge_tag is reported.
      id = R.id.badge_tag;
      BadgeLevelView badgeTag = rootView.findViewById(id);
      if (badgeTag == null) {
        break missingId;
      }

      id = R.id.iv_badge_user;
      CircleImageView ivBadgeUser = rootView.findViewById(id);
      if (ivBadgeUser == null) {
        break missingId;
      }

      id = R.id.ll_badge_item;
      FrameLayout llBadgeItem = rootView.findViewById(id);
      if (llBadgeItem == null) {
        break missingId;
      }

      // If this lookup fails after the three earlier views were found, id still holds
      // R.id.tv_badge_grow when the block is left. The message then ends with that id's full
      // resource name in package:type/entry form.
      id = R.id.tv_badge_grow;
      TextView tvBadgeGrow = rootView.findViewById(id);
      if (tvBadgeGrow == null) {
        break missingId;
      }

      id = R.id.tv_badge_level_num;
      TextView tvBadgeLevelNum = rootView.findViewById(id);
      if (tvBadgeLevelNum == null) {
        break missingId;
      }

      id = R.id.tv_badge_new;
      TextView tvBadgeNew = rootView.findViewById(id);
      if (tvBadgeNew == null) {
        break missingId;
      }

      id = R.id.tv_badge_wear;
      RTextView tvBadgeWear = rootView.findViewById(id);
      if (tvBadgeWear == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the passed view is of another
      // type.
      return new RoomRecyclerItemBadgeBinding((FrameLayout) rootView, badgeTag, ivBadgeUser,
          llBadgeItem, tvBadgeGrow, tvBadgeLevelNum, tvBadgeNew, tvBadgeWear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
