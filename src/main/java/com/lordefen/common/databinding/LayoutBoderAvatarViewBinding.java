/*
 * Gives typed access to the layout_boder_avatar_view layout: a FrameLayout root holding an
 * RImageView border, a CircleImageView avatar and an SVGAImageView border. bind resolves the three
 * children by ID and throws on the first one missing. Both inflate overloads end in bind, so a
 * tree obtained either way passes the same checks.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.lordefen.common.widget.CircleImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.ruffian.library.widget.RImageView;

public final class LayoutBoderAvatarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RImageView ivAvatarBorder;

  @NonNull
  public final CircleImageView ivAvatarIcon;

  @NonNull
  public final SVGAImageView svgAvatarBorder;

  private LayoutBoderAvatarViewBinding(@NonNull FrameLayout rootView, @NonNull RImageView ivAvatarBorder,
      @NonNull CircleImageView ivAvatarIcon, @NonNull SVGAImageView svgAvatarBorder) {
    this.rootView = rootView;
    this.ivAvatarBorder = ivAvatarBorder;
    this.ivAvatarIcon = ivAvatarIcon;
    this.svgAvatarBorder = svgAvatarBorder;
  }

  @NonNull
  public static LayoutBoderAvatarViewBinding bind(@NonNull View rootView) {
    // One shared ID variable lets a single throw statement serve all three lookups.
    int id;
    missingId: {
      id = R.id.iv_avatar_border;
      RImageView ivAvatarBorder = (RImageView) rootView.findViewById(id);
      if (ivAvatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_avatar_icon;
      CircleImageView ivAvatarIcon = (CircleImageView) rootView.findViewById(id);
      if (ivAvatarIcon == null) {
        break missingId;
      }

      id = R.id.svg_avatar_border;
      SVGAImageView svgAvatarBorder = (SVGAImageView) rootView.findViewById(id);
      if (svgAvatarBorder == null) {
        break missingId;
      }

      // Every field comes from a successful lookup or from the root cast, so no field of the
      // returned holder is null.
      return new LayoutBoderAvatarViewBinding((FrameLayout) rootView, ivAvatarBorder, ivAvatarIcon,
          svgAvatarBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutBoderAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBoderAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs. Inflating
    // with true would return the parent instead.
    View root = inflater.inflate(R.layout.layout_boder_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
