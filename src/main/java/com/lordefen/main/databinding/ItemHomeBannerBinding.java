/*
 * Binds the item_home_banner layout, whose root view is itself a Banner with no children looked
 * up; the binding exposes that root both through getRoot and as partyBanner.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.youth.banner.Banner;

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final Banner rootView;

  /**
   * Same object as rootView, since bind passes the one root view for both.
   */
  @NonNull
  public final Banner partyBanner;

  private ItemHomeBannerBinding(@NonNull Banner rootView, @NonNull Banner partyBanner) {
    this.rootView = rootView;
    this.partyBanner = partyBanner;
  }

  @Override
  @NonNull
  public Banner getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // No findViewById runs here, so this explicit check is what rejects a null view before the
    // casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the banner; a layout whose root is not a Banner fails with
    // ClassCastException here.
    Banner partyBanner = (Banner) rootView;

    return new ItemHomeBannerBinding((Banner) rootView, partyBanner);
  }
}
