/*
 * Binds the recycler_item_my_badge row: a ConstraintLayout root with nine children, among them a
 * BadgeLevelView, a CircleImageView, RTextViews, TextViews and an RView. Both inflate methods
 * inflate the layout and pass its root to bind, which resolves the ids from badge_tag through
 * view_border in a fixed order. The first absent id aborts with a NullPointerException naming it,
 * and a view of the wrong class aborts with ClassCastException at its cast. A returned binding
 * therefore has all nine fields set.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.BadgeLevelView;
import com.lordefen.common.widget.CircleImageView;
import com.lordefen.me.R;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class RecyclerItemMyBadgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as BadgeLevelView here, while the skeleton badge row binds the same id, badge_tag, as a
   * plain View.
   */
  @NonNull
  public final BadgeLevelView badgeTag;

  @NonNull
  public final CircleImageView avatar;

  /**
   * Filled from id iv_badge_name and cast to TextView.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final RTextView rank;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView value;

  @NonNull
  public final TextView newBadgeText;

  @NonNull
  public final RTextView currentDressed;

  @NonNull
  public final RView border;

  /**
   * Receives the views in bind's lookup order. Each parameter goes to one field with a shorter
   * name, for example ivBadgeAvatar to avatar and viewBorder to border.
   */
  private RecyclerItemMyBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeLevelView badgeTag, @NonNull CircleImageView ivBadgeAvatar,
      @NonNull TextView ivBadgeName, @NonNull RTextView ivBadgeRank, @NonNull TextView ivBadgeTime,
      @NonNull TextView ivBadgeValue, @NonNull TextView tvBadgeNew,
      @NonNull RTextView tvCurrentDressed, @NonNull RView viewBorder) {
    this.rootView = rootView;
    this.badgeTag = badgeTag;
    this.avatar = ivBadgeAvatar;
    this.name = ivBadgeName;
    this.rank = ivBadgeRank;
    this.time = ivBadgeTime;
    this.value = ivBadgeValue;
    this.newBadgeText = tvBadgeNew;
    this.currentDressed = tvCurrentDressed;
    this.border = viewBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemMyBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and no parent supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemMyBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation instead of being passed to the
    // inflater, so bind always receives the row's own root.
    View root = inflater.inflate(R.layout.recycler_item_my_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemMyBadgeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.badge_tag;
      // Example: in a row where badge_tag exists but iv_badge_avatar does not, this lookup passes
      // and the next one breaks with id set to R.id.iv_badge_avatar, so the message names that id.
      BadgeLevelView badgeTag = (BadgeLevelView) rootView.findViewById(id);
      if (badgeTag == null) {
        break missingId;
      }

      id = R.id.iv_badge_avatar;
      CircleImageView avatar = (CircleImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_badge_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.iv_badge_rank;
      RTextView rank = (RTextView) rootView.findViewById(id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.iv_badge_time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.iv_badge_value;
      TextView value = (TextView) rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      id = R.id.tv_badge_new;
      TextView newBadgeText = (TextView) rootView.findViewById(id);
      if (newBadgeText == null) {
        break missingId;
      }

      id = R.id.tv_current_dressed;
      RTextView currentDressed = (RTextView) rootView.findViewById(id);
      if (currentDressed == null) {
        break missingId;
      }

      id = R.id.view_border;
      RView border = (RView) rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      // The ConstraintLayout cast of the root runs only after all nine children have been found.
      return new RecyclerItemMyBadgeBinding((ConstraintLayout) rootView, badgeTag, avatar, name,
          rank, time, value, newBadgeText, currentDressed, border);
    }
    // getResourceName converts the numeric id of the failed lookup into the name shown in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
