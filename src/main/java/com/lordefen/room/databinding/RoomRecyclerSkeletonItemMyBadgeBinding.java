/*
 * Binds the room_recycler_skeleton_item_my_badge layout to typed fields, so callers reach its four
 * children without their own lookups. Both inflate overloads create the layout and hand its root
 * to bind. bind can also be called on a view inflated elsewhere. It finds each child by ID in a
 * fixed order and builds the binding only when all four are found. The root must be a FrameLayout,
 * and every field of a built instance holds a non-null view.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RView;

public final class RoomRecyclerSkeletonItemMyBadgeBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View ivBadge;

  @NonNull
  public final RView ivBadge1;

  @NonNull
  public final View tvBadge2;

  @NonNull
  public final View tvBadge3;

  private RoomRecyclerSkeletonItemMyBadgeBinding(@NonNull FrameLayout frameLayout, @NonNull View ivBadge,
      @NonNull RView ivBadge1, @NonNull View tvBadge2, @NonNull View tvBadge3) {
    this.rootView = frameLayout;
    this.ivBadge = ivBadge;
    this.ivBadge1 = ivBadge1;
    this.tvBadge2 = tvBadge2;
    this.tvBadge3 = tvBadge3;
  }

  @NonNull
  public static RoomRecyclerSkeletonItemMyBadgeBinding bind(@NonNull View view) {
    // id always holds the last ID searched, so a null lookup leaves the exception below naming
    // exactly that view. For example, if iv_badge_1 is absent, id is R.id.iv_badge_1 when control
    // falls out of the nesting.
    int id = R.id.iv_badge;
    View ivBadge = view.findViewById(id);
    if (ivBadge != null) {
      id = R.id.iv_badge_1;
      RView ivBadge1 = view.findViewById(id);
      if (ivBadge1 != null) {
        id = R.id.tv_badge_2;
        View tvBadge2 = view.findViewById(id);
        if (tvBadge2 != null) {
          id = R.id.tv_badge_3;
          View tvBadge3 = view.findViewById(id);
          if (tvBadge3 != null) {
            // The cast throws ClassCastException if the bound root is not a FrameLayout, even when
            // every child was found.
            return new RoomRecyclerSkeletonItemMyBadgeBinding((FrameLayout) view, ivBadge, ivBadge1, tvBadge2, tvBadge3);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static RoomRecyclerSkeletonItemMyBadgeBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static RoomRecyclerSkeletonItemMyBadgeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attaching is done
    // by addView, which fails with a null viewGroup.
    View root = layoutInflater.inflate(R.layout.room_recycler_skeleton_item_my_badge, viewGroup, false);
    if (attachToParent) {
      viewGroup.addView(root);
    }
    return bind(root);
  }
}
