/*
 * Binds recycler_skeleton_item_my_badge, whose ids match those of recycler_item_my_badge but whose
 * views are mostly plain View or RView. bind looks up badge_tag and takes the root itself as
 * badgeLayout. It then looks up the avatar, name, rank, time, value and border ids, throwing a
 * NullPointerException that names the first missing one. A returned binding holds the root twice,
 * as rootView and as badgeLayout.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RView;

public final class RecyclerSkeletonItemMyBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so the badge_tag lookup accepts a view of any class.
   */
  @NonNull
  public final View badgeTag;

  /**
   * The same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout badgeLayout;

  /**
   * In this layout the id iv_badge_avatar resolves to an RView, not to a CircleImageView as in the
   * badge row.
   */
  @NonNull
  public final RView avatar;

  @NonNull
  public final View nameSkeleton;

  @NonNull
  public final View rankSkeleton;

  @NonNull
  public final View timeSkeleton;

  @NonNull
  public final View valueSkeleton;

  @NonNull
  public final RView border;

  /**
   * cslBadge receives the root view itself from bind, so two constructor arguments refer to one
   * view.
   */
  private RecyclerSkeletonItemMyBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View badgeTag, @NonNull ConstraintLayout cslBadge, @NonNull RView ivBadgeAvatar,
      @NonNull View ivBadgeName, @NonNull View ivBadgeRank, @NonNull View ivBadgeTime,
      @NonNull View ivBadgeValue, @NonNull RView viewBorder) {
    this.rootView = rootView;
    this.badgeTag = badgeTag;
    this.badgeLayout = cslBadge;
    this.avatar = ivBadgeAvatar;
    this.nameSkeleton = ivBadgeName;
    this.rankSkeleton = ivBadgeRank;
    this.timeSkeleton = ivBadgeTime;
    this.valueSkeleton = ivBadgeValue;
    this.border = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSkeletonItemMyBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSkeletonItemMyBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this row's own root, which bind needs. addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.recycler_skeleton_item_my_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerSkeletonItemMyBadgeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.badge_tag;
      View badgeTag = rootView.findViewById(id);
      if (badgeTag == null) {
        break missingId;
      }

      // The badge layout is the root view itself.
      ConstraintLayout badgeLayout = (ConstraintLayout) rootView;

      // The root cast just before this runs after only badge_tag has been checked. A root that is
      // not a ConstraintLayout therefore fails with ClassCastException before the avatar lookup.
      id = R.id.iv_badge_avatar;
      RView avatar = (RView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_badge_name;
      View nameSkeleton = rootView.findViewById(id);
      if (nameSkeleton == null) {
        break missingId;
      }

      id = R.id.iv_badge_rank;
      View rankSkeleton = rootView.findViewById(id);
      if (rankSkeleton == null) {
        break missingId;
      }

      id = R.id.iv_badge_time;
      View timeSkeleton = rootView.findViewById(id);
      if (timeSkeleton == null) {
        break missingId;
      }

      id = R.id.iv_badge_value;
      View valueSkeleton = rootView.findViewById(id);
      if (valueSkeleton == null) {
        break missingId;
      }

      id = R.id.view_border;
      RView border = (RView) rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      // The root is cast again for the first argument. By this point the earlier cast has already
      // proved it to be a ConstraintLayout.
      return new RecyclerSkeletonItemMyBadgeBinding((ConstraintLayout) rootView, badgeTag,
          badgeLayout, avatar, nameSkeleton, rankSkeleton, timeSkeleton, valueSkeleton, border);
    }
    // id here comes from the lookup that failed. It can never refer to badgeLayout, which has no
    // id step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
