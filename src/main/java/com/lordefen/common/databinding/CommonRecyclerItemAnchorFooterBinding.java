/*
 * Wraps a layout whose LinearLayout root holds an ImageView under R.id.iv_level_icon, a TextView
 * under R.id.iv_level_title and an RFrameLayout under R.id.rl_bg. inflate creates the tree from
 * R.layout.common_recycler_item_anchor_footer and hands it to bind. bind resolves the three
 * children in that order and either builds the holder or throws, naming the first missing id.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.ruffian.library.widget.RFrameLayout;

public final class CommonRecyclerItemAnchorFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout a;

  @NonNull
  public final ImageView b;

  /**
   * Holds the TextView found under R.id.iv_level_title. The generic findViewById result is cast to
   * TextView on assignment, so a view of another type under that id throws ClassCastException.
   */
  @NonNull
  public final TextView c;

  @NonNull
  public final RFrameLayout d;

  private CommonRecyclerItemAnchorFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLevelIcon, @NonNull TextView ivLevelTitle, @NonNull RFrameLayout rlBg) {
    this.a = rootView;
    this.b = ivLevelIcon;
    this.c = ivLevelTitle;
    this.d = rlBg;
  }

  @NonNull
  public static CommonRecyclerItemAnchorFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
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
      return new CommonRecyclerItemAnchorFooterBinding((LinearLayout) rootView, ivLevelIcon,
          ivLevelTitle, rlBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonRecyclerItemAnchorFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return a;
  }

  /**
   * For example, inflate(inflater, recyclerView, false) returns an unattached root whose
   * LayoutParams come from recyclerView, the usual form inside a RecyclerView adapter, while
   * inflate(inflater) gives a root with no LayoutParams.
   */
  @NonNull
  public static CommonRecyclerItemAnchorFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_recycler_item_anchor_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
