/*
 * Gives typed access to the five views of layout room_recycler_item_screen_msg_type11, whose root
 * is a FlexboxLayout. The inflate methods create the tree and hand its root to bind. bind looks up
 * each required child by ID in a fixed order and stops at the first one missing. It then builds a
 * holder with final fields from the results.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lordefen.common.widget.BadgeLevelView;
import com.lordefen.room.R;

public final class RoomRecyclerItemScreenMsgType11Binding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final BadgeLevelView badgeTag;

  /**
   * Not a child: bind sets it to the root itself, so it and getRoot() return the same view.
   */
  @NonNull
  public final FlexboxLayout container;

  @NonNull
  public final TextView tvBadgeMsg;

  @NonNull
  public final TextView tvBadgeName;

  @NonNull
  public final TextView tvBadgeTip;

  private RoomRecyclerItemScreenMsgType11Binding(@NonNull FlexboxLayout rootView, @NonNull BadgeLevelView badgeTag,
      @NonNull FlexboxLayout container, @NonNull TextView tvBadgeMsg, @NonNull TextView tvBadgeName,
      @NonNull TextView tvBadgeTip) {
    this.rootView = rootView;
    this.badgeTag = badgeTag;
    this.container = container;
    this.tvBadgeMsg = tvBadgeMsg;
    this.tvBadgeName = tvBadgeName;
    this.tvBadgeTip = tvBadgeTip;
  }

  @NonNull
  @Override
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType11Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout params are dropped, and the caller must add the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; attaching is done afterwards only on request, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.room_recycler_item_screen_msg_type11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemScreenMsgType11Binding bind(@NonNull View rootView) {

    // The badge is looked up before the root is cast, so a missing badge_tag reports as
    // NullPointerException even when the root is not a FlexboxLayout.
    int id = R.id.badge_tag;
    BadgeLevelView badgeTag = rootView.findViewById(id);
    if (badgeTag == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    FlexboxLayout container = (FlexboxLayout) rootView;

    // findViewById searches the whole subtree, so these views may sit at any depth under the root.
    id = R.id.tv_badge_msg;
    TextView tvBadgeMsg = rootView.findViewById(id);
    if (tvBadgeMsg == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.tv_badge_name;
    TextView tvBadgeName = rootView.findViewById(id);
    if (tvBadgeName == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    id = R.id.tv_badge_tip;
    TextView tvBadgeTip = rootView.findViewById(id);
    if (tvBadgeTip == null) {
      String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
      throw new NullPointerException(msg);
    }

    return new RoomRecyclerItemScreenMsgType11Binding((FlexboxLayout) rootView, badgeTag, container, tvBadgeMsg,
        tvBadgeName, tvBadgeTip);
  }
}
