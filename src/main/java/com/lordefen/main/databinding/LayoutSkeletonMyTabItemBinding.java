/*
 * Binds the layout_skeleton_my_tab_item layout into typed fields: an RConstraintLayout root, an
 * RView avatar and three plain Views. The inflate overloads build the tree and pass it to bind.
 * bind requires all four children and throws a NullPointerException naming the first absent id.
 * The three children are held as View, so only methods declared on View are reachable through
 * those fields without a cast.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RView;

public final class LayoutSkeletonMyTabItemBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RView avatarView;

  /**
   * Declared as View, so whatever view type sits under tv_tab_game_item_local binds without a cast
   * failure. The same holds for nameView and numView.
   */
  @NonNull
  public final View localView;

  @NonNull
  public final View nameView;

  @NonNull
  public final View numView;

  /**
   * Parameter names follow the tab_game ids, while the fields use shorter names. The three View
   * parameters share a type, so their order in bind alone decides which field gets which view.
   */
  private LayoutSkeletonMyTabItemBinding(@NonNull RConstraintLayout rootView,
      @NonNull RView ivTabGameItemAvatar, @NonNull View tvTabGameItemLocal,
      @NonNull View tvTabGameItemName, @NonNull View tvTabGameItemNum) {
    this.rootView = rootView;
    this.avatarView = ivTabGameItemAvatar;
    this.localView = tvTabGameItemLocal;
    this.nameView = tvTabGameItemName;
    this.numView = tvTabGameItemNum;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonMyTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout parameters and attaches only on request. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static LayoutSkeletonMyTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_skeleton_my_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonMyTabItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each id is stored before its search, so a break reports that view. For example, if
    // tv_tab_game_item_name is absent, the avatar and local lookups succeed, id holds
    // tv_tab_game_item_name, and tv_tab_game_item_num is never searched.
    missingId: {
      id = R.id.iv_tab_game_item_avatar;
      RView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.tv_tab_game_item_local;
      View localView = rootView.findViewById(id);
      if (localView == null) {
        break missingId;
      }

      id = R.id.tv_tab_game_item_name;
      View nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_tab_game_item_num;
      View numView = rootView.findViewById(id);
      if (numView == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root that is not an
      // RConstraintLayout throws ClassCastException here.
      return new LayoutSkeletonMyTabItemBinding((RConstraintLayout) rootView, avatarView, localView,
          nameView, numView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
