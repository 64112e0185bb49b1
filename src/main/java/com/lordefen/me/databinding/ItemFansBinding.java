/*
 * Binds the item_fans layout: the root plus eight child views, resolved by id once in bind so
 * callers can use the public fields directly. Both inflate overloads end in bind. The lookups stop
 * at the first id that is absent and throw with that id's resource name. Several fields are named
 * differently from the ids they are read from, so a layout change has to be matched against the
 * ids used in bind, not against the field names.
 */
package com.lordefen.me.databinding;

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

import com.lordefen.common.widget.BadgeLevelView;
import com.lordefen.common.widget.CircleImageView;
import com.lordefen.me.R;

public final class ItemFansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeLevelView badgeLevel;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView holdTime;

  @NonNull
  public final ImageView imgRank;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final CircleImageView userRankIcon;

  @NonNull
  public final TextView userRankName;

  private ItemFansBinding(@NonNull ConstraintLayout rootView, @NonNull BadgeLevelView badgeLevel,
      @NonNull View bottomLine, @NonNull TextView holdTime, @NonNull ImageView imgRank,
      @NonNull LinearLayout llRank, @NonNull TextView rankText,
      @NonNull CircleImageView userRankIcon, @NonNull TextView userRankName) {
    this.rootView = rootView;
    this.badgeLevel = badgeLevel;
    this.bottomLine = bottomLine;
    this.holdTime = holdTime;
    this.imgRank = imgRank;
    this.llRank = llRank;
    this.rankText = rankText;
    this.userRankIcon = userRankIcon;
    this.userRankName = userRankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFansBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups run in this order, not field order. When several ids are missing, the one reported
      // is the first in this sequence, with img_rank checked before item_badge_level and so on.
      id = R.id.img_rank;
      ImageView imgRank = (ImageView) rootView.findViewById(id);
      if (imgRank == null) {
        break missingId;
      }

      // badgeLevel is read from item_badge_level. Likewise rankText comes from tx_rank, holdTime
      // from user_hold_time, and bottomLine from view_bottom_line.
      id = R.id.item_badge_level;
      BadgeLevelView badgeLevel = (BadgeLevelView) rootView.findViewById(id);
      if (badgeLevel == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = (LinearLayout) rootView.findViewById(id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.tx_rank;
      TextView rankText = (TextView) rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.user_hold_time;
      TextView holdTime = (TextView) rootView.findViewById(id);
      if (holdTime == null) {
        break missingId;
      }

      id = R.id.user_rank_icon;
      CircleImageView userRankIcon = (CircleImageView) rootView.findViewById(id);
      if (userRankIcon == null) {
        break missingId;
      }

      id = R.id.user_rank_name;
      TextView userRankName = (TextView) rootView.findViewById(id);
      if (userRankName == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      // No cast is applied because the field is a plain View, so any view class carrying this id
      // is accepted.
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which differs from the lookup
      // order above. Swapping two arguments of the same type, such as the TextViews, would compile
      // but wire the wrong views.
      return new ItemFansBinding((ConstraintLayout) rootView, badgeLevel, bottomLine, holdTime,
          imgRank, llRank, rankText, userRankIcon, userRankName);
    }
    // Converts the id of the first failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
