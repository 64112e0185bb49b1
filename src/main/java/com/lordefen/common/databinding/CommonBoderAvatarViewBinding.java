/*
 * Binds the common_boder_avatar_view layout, a FrameLayout holding an RImageView border, a
 * CircleImageView avatar and an SVGAImageView border. bind resolves the three ids in that order
 * and throws on the first one that is missing, naming it by resource name; only a fully resolved
 * tree yields a binding. Both inflate overloads create the tree and pass it to bind.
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

public final class CommonBoderAvatarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Static border image; avatarBorderSvg holds the SVGA-player border and avatarIcon the circular
   * picture.
   */
  @NonNull
  public final RImageView avatarBorder;

  @NonNull
  public final CircleImageView avatarIcon;

  @NonNull
  public final SVGAImageView avatarBorderSvg;

  private CommonBoderAvatarViewBinding(@NonNull FrameLayout rootView,
      @NonNull RImageView ivAvatarBorder, @NonNull CircleImageView ivAvatarIcon,
      @NonNull SVGAImageView svgAvatarBorder) {
    this.rootView = rootView;
    this.avatarBorder = ivAvatarBorder;
    this.avatarIcon = ivAvatarIcon;
    this.avatarBorderSvg = svgAvatarBorder;
  }

  @NonNull
  public static CommonBoderAvatarViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A break leaves id on the first absent view; e.g. with iv_avatar_border and iv_avatar_icon
    // found but svg_avatar_border missing, id is R.id.svg_avatar_border.
    missingId: {
      id = R.id.iv_avatar_border;
      RImageView avatarBorder = rootView.findViewById(id);
      if (avatarBorder == null) {
        break missingId;
      }

      id = R.id.iv_avatar_icon;
      // The result is cast to CircleImageView on assignment, so a view with this id of another
      // type throws ClassCastException rather than the missing-view error.
      CircleImageView avatarIcon = rootView.findViewById(id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.svg_avatar_border;
      SVGAImageView avatarBorderSvg = rootView.findViewById(id);
      if (avatarBorderSvg == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a FrameLayout for the cast
      // to succeed.
      return new CommonBoderAvatarViewBinding((FrameLayout) rootView, avatarBorder, avatarIcon,
          avatarBorderSvg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonBoderAvatarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBoderAvatarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the add below is done by hand
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.common_boder_avatar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
