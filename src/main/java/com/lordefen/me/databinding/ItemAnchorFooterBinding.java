/*
 * Binds the item_anchor_footer layout, whose root is a LinearLayout, to its three required
 * children: an ImageView, a TextView and an RFrameLayout. inflate produces the layout and passes
 * the root to bind. bind finds the children by id in declaration order and throws a
 * NullPointerException with the resource name of the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RFrameLayout;

public final class ItemAnchorFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevelIcon;

  /**
   * Typed as TextView, so the view under iv_level_title must be a TextView or subclass; otherwise
   * the lookup assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivLevelTitle;

  @NonNull
  public final RFrameLayout rlBg;

  private ItemAnchorFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevelIcon,
      @NonNull TextView ivLevelTitle, @NonNull RFrameLayout rlBg) {
    this.rootView = rootView;
    this.ivLevelIcon = ivLevelIcon;
    this.ivLevelTitle = ivLevelTitle;
    this.rlBg = rlBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnchorFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so bind gets the LinearLayout root. When attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_anchor_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnchorFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If iv_level_icon and rl_bg were both missing, only iv_level_icon is reported, since the
    // first failed check ends the block.
    missingId: {
      id = R.id.iv_level_icon;
      ImageView ivLevelIcon = rootView.findViewById(id);
      if (ivLevelIcon == null) {
        break missingId;
      }

      id = R.id.iv_level_title;
      TextView ivLevelTitle = rootView.findViewById(id);
      if (ivLevelTitle == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RFrameLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      // Reached only with all three children non-null, so the constructor never stores null. The
      // root must be a LinearLayout for the cast.
      return new ItemAnchorFooterBinding((LinearLayout) rootView, ivLevelIcon, ivLevelTitle, rlBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
