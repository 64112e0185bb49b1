/*
 * Binds item_star_anchor_level, a FrameLayout root with one ImageView found under tv_data. inflate
 * delegates to bind, which throws an exception naming tv_data if that view is absent.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class ItemStarAnchorLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootLayout;

  /**
   * The view under tv_data must be an ImageView or a subclass, otherwise the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView dataImage;

  private ItemStarAnchorLevelBinding(@NonNull FrameLayout rootView, @NonNull ImageView tvData) {
    this.rootLayout = rootView;
    this.dataImage = tvData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemStarAnchorLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off so parent can supply layout params, and adds the view only when
   * attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static ItemStarAnchorLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_star_anchor_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarAnchorLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_data;
      ImageView dataImage = (ImageView) rootView.findViewById(id);
      if (dataImage == null) {
        break missingId;
      }

      // Casts the root to FrameLayout; a different root type throws ClassCastException.
      return new ItemStarAnchorLevelBinding((FrameLayout) rootView, dataImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
