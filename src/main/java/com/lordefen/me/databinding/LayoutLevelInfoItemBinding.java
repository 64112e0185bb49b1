/*
 * Binds R.layout.layout_level_info_item, checking for three children under a LinearLayout root: an
 * icon ImageView, an RFrameLayout and a name TextView. inflate builds the tree and delegates to
 * bind. bind either returns a binding whose fields are all non-null or throws naming the first
 * missing id.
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

public final class LayoutLevelInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLevelInfoIcon;

  @NonNull
  public final RFrameLayout rlLevelBg;

  @NonNull
  public final TextView tvLevelInfoName;

  /**
   * Only bind calls this, after each view has passed its null check.
   */
  private LayoutLevelInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLevelInfoIcon, @NonNull RFrameLayout rlLevelBg,
      @NonNull TextView tvLevelInfoName) {
    this.rootView = rootView;
    this.ivLevelInfoIcon = ivLevelInfoIcon;
    this.rlLevelBg = rlLevelBg;
    this.tvLevelInfoName = tvLevelInfoName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLevelInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLevelInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned root as the new view; a null
    // parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.layout_level_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLevelInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the view that was missing.
    int id;
    // Lookups run in field order, so if both rl_level_bg and tv_level_info_name are absent the
    // exception reports rl_level_bg, the first one reached.
    missingId: {
      id = R.id.iv_level_info_icon;
      ImageView ivLevelInfoIcon = rootView.findViewById(id);
      if (ivLevelInfoIcon == null) {
        break missingId;
      }

      id = R.id.rl_level_bg;
      RFrameLayout rlLevelBg = rootView.findViewById(id);
      if (rlLevelBg == null) {
        break missingId;
      }

      id = R.id.tv_level_info_name;
      TextView tvLevelInfoName = rootView.findViewById(id);
      if (tvLevelInfoName == null) {
        break missingId;
      }

      return new LayoutLevelInfoItemBinding((LinearLayout) rootView, ivLevelInfoIcon, rlLevelBg,
          tvLevelInfoName);
    }
    // Runs only after a break, when id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
