/*
 * Gives typed access to the views of the activity_soul_dating layout: a back image, a title bar
 * container, six circular avatar images, an SVGA animation view and two text views. Callers get an
 * instance from inflate, which inflates the layout and then binds it, or from bind on a view they
 * already hold. bind resolves all eleven ids under the root and throws NullPointerException naming
 * the first that is absent, so no field of a returned binding is null.
 */
package com.lordefen.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.meet.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ActivitySoulDatingBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind casts the root it receives to ConstraintLayout, so a layout
   * with another top element type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final FrameLayout llTitleBar;

  @NonNull
  public final CircleImageView soulAvatarFive;

  @NonNull
  public final CircleImageView soulAvatarFour;

  @NonNull
  public final CircleImageView soulAvatarOne;

  @NonNull
  public final CircleImageView soulAvatarSix;

  @NonNull
  public final CircleImageView soulAvatarThree;

  @NonNull
  public final CircleImageView soulAvatarTwo;

  @NonNull
  public final SVGAImageView svgSoulPlanet;

  @NonNull
  public final TextView tvSoul;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view, which is what the
   * NonNull annotations on the fields rely on.
   */
  private ActivitySoulDatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeftBack, @NonNull FrameLayout llTitleBar,
      @NonNull CircleImageView soulAvatarFive, @NonNull CircleImageView soulAvatarFour,
      @NonNull CircleImageView soulAvatarOne, @NonNull CircleImageView soulAvatarSix,
      @NonNull CircleImageView soulAvatarThree, @NonNull CircleImageView soulAvatarTwo,
      @NonNull SVGAImageView svgSoulPlanet, @NonNull TextView tvSoul, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLeftBack = ivLeftBack;
    this.llTitleBar = llTitleBar;
    this.soulAvatarFive = soulAvatarFive;
    this.soulAvatarFour = soulAvatarFour;
    this.soulAvatarOne = soulAvatarOne;
    this.soulAvatarSix = soulAvatarSix;
    this.soulAvatarThree = soulAvatarThree;
    this.soulAvatarTwo = soulAvatarTwo;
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
  public static ActivitySoulDatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving the caller to add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoulDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of LayoutInflater.inflate so the returned root is the layout itself;
    // passing a parent still lets its layout parameters be applied to the root.
    View root = inflater.inflate(R.layout.activity_soul_dating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoulDatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_left_back;
      ImageView ivLeftBack = rootView.findViewById(id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      FrameLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      // The six avatars are looked up in name order (five, four, one, six, three, two), not
      // numeric order, which decides which id is reported: with soul_avatar_one and
      // soul_avatar_five both missing, the exception names soul_avatar_five.
      id = R.id.soul_avatar_five;
      CircleImageView soulAvatarFive = rootView.findViewById(id);
      if (soulAvatarFive == null) {
        break missingId;
      }

      id = R.id.soul_avatar_four;
      CircleImageView soulAvatarFour = rootView.findViewById(id);
      if (soulAvatarFour == null) {
        break missingId;
      }

      id = R.id.soul_avatar_one;
      CircleImageView soulAvatarOne = rootView.findViewById(id);
      if (soulAvatarOne == null) {
        break missingId;
      }

      id = R.id.soul_avatar_six;
      CircleImageView soulAvatarSix = rootView.findViewById(id);
      if (soulAvatarSix == null) {
        break missingId;
      }

      id = R.id.soul_avatar_three;
      CircleImageView soulAvatarThree = rootView.findViewById(id);
      if (soulAvatarThree == null) {
        break missingId;
      }

      id = R.id.soul_avatar_two;
      CircleImageView soulAvatarTwo = rootView.findViewById(id);
      if (soulAvatarTwo == null) {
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

      return new ActivitySoulDatingBinding((ConstraintLayout) rootView, ivLeftBack, llTitleBar,
          soulAvatarFive, soulAvatarFour, soulAvatarOne, soulAvatarSix, soulAvatarThree,
          soulAvatarTwo, svgSoulPlanet, tvSoul, tvTitle);
    }
    // Converts the saved id to its full resource name, of the form package:id/entry, so the
    // message identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
