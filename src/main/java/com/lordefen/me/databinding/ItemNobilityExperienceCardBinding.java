/*
 * Binds the item_nobility_experience_card layout: an RConstraintLayout root and the logo, title,
 * description, divider and use button inside it. Both inflate overloads end in bind. bind resolves
 * each child by id and throws with the first missing id's resource name. The clItemLayout field is
 * not looked up; it is the root itself, so it and rootView always hold the same object.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class ItemNobilityExperienceCardBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final RConstraintLayout clItemLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCardDesc;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final RTextView useButton;

  private ItemNobilityExperienceCardBinding(@NonNull RConstraintLayout rootView,
      @NonNull RConstraintLayout clItemLayout, @NonNull View divider, @NonNull ImageView ivLogo,
      @NonNull TextView tvCardDesc, @NonNull TextView tvCardTitle, @NonNull RTextView useButton) {
    this.rootView = rootView;
    this.clItemLayout = clItemLayout;
    this.divider = divider;
    this.ivLogo = ivLogo;
    this.tvCardDesc = tvCardDesc;
    this.tvCardTitle = tvCardTitle;
    this.useButton = useButton;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNobilityExperienceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNobilityExperienceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    // Otherwise the parent only shapes layout params.
    View root = inflater.inflate(R.layout.item_nobility_experience_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNobilityExperienceCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.btn_use;
      // The button is looked up first, under btn_use, although its field is named useButton. A
      // layout lacking it is therefore reported as missing btn_use even if other ids are also
      // absent.
      RTextView useButton = (RTextView) rootView.findViewById(id);
      if (useButton == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never take the missing-view exit and id keeps the
      // btn_use value. A root that is not an RConstraintLayout throws ClassCastException at this
      // cast.
      RConstraintLayout clItemLayout = (RConstraintLayout) rootView;

      id = R.id.divider;
      // Left as a plain View, so any view type with the divider id satisfies the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_card_desc;
      TextView tvCardDesc = (TextView) rootView.findViewById(id);
      if (tvCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = (TextView) rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      // rootView and clItemLayout are passed the same root object.
      return new ItemNobilityExperienceCardBinding((RConstraintLayout) rootView, clItemLayout,
          divider, ivLogo, tvCardDesc, tvCardTitle, useButton);
    }
    // The message carries the resource name of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
