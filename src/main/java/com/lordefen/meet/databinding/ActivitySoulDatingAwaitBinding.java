/*
 * Gives typed access to the views of the activity_soul_dating_await layout: two circular avatar
 * images, a title bar container, an SVGA animation view and two text views. The private
 * constructor leaves inflate and bind as the only ways to get an instance, and inflate always ends
 * by calling bind. bind looks each view up by id and throws if any is absent, so a binding that is
 * returned has every field set.
 */
package com.lordefen.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.meet.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivitySoulDatingAwaitBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the supplied view to ConstraintLayout, so the
   * layout's top element must be one or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView ivAvatarLeft;

  @NonNull
  public final CircleImageView ivAvatarRight;

  @NonNull
  public final FrameLayout llTitleBar;

  @NonNull
  public final SVGAImageView svgSoulPlanet;

  @NonNull
  public final TextView tvSoul;

  @NonNull
  public final TextView tvTitle;

  private ActivitySoulDatingAwaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivAvatarLeft, @NonNull CircleImageView ivAvatarRight,
      @NonNull FrameLayout llTitleBar, @NonNull SVGAImageView svgSoulPlanet,
      @NonNull TextView tvSoul, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAvatarLeft = ivAvatarLeft;
    this.ivAvatarRight = ivAvatarRight;
    this.llTitleBar = llTitleBar;
    this.svgSoulPlanet = svgSoulPlanet;
    this.tvSoul = tvSoul;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoulDatingAwaitBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoulDatingAwaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it; attaching
    // is done by addView below because LayoutInflater.inflate with attach set to true returns the
    // parent rather than the inflated root.
    View root = inflater.inflate(R.layout.activity_soul_dating_await, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoulDatingAwaitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent the exception names the
      // earliest; with tv_soul and tv_title both missing, the message ends in id/tv_soul.
      id = R.id.iv_avatar_left;
      CircleImageView ivAvatarLeft = rootView.findViewById(id);
      if (ivAvatarLeft == null) {
        break missingId;
      }

      id = R.id.iv_avatar_right;
      CircleImageView ivAvatarRight = rootView.findViewById(id);
      if (ivAvatarRight == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      FrameLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.svg_soul_planet;
      SVGAImageView svgSoulPlanet = rootView.findViewById(id);
      if (svgSoulPlanet == null) {
        break missingId;
      }

      id = R.id.tv_soul;
      TextView tvSoul = rootView.findViewById(id);
      if (tvSoul == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySoulDatingAwaitBinding((ConstraintLayout) rootView, ivAvatarLeft,
          ivAvatarRight, llTitleBar, svgSoulPlanet, tvSoul, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
