/*
 * Wraps the item_viewpager_img layout, a FrameLayout root holding a PhotoView. The inflate
 * overloads inflate the layout and pass the root to bind. bind returns the holder, or throws
 * naming the missing view.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.lordefen.common.R;

public final class ItemViewpagerImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This refers to the root FrameLayout itself, not to a separate child.
   */
  @NonNull
  public final FrameLayout llPhotoBg;

  @NonNull
  public final PhotoView mImageView;

  private ItemViewpagerImgBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llPhotoBg,
      @NonNull PhotoView mImageView) {
    this.rootView = rootView;
    this.llPhotoBg = llPhotoBg;
    this.mImageView = mImageView;
  }

  @NonNull
  public static ItemViewpagerImgBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // before the missing-view check.
    FrameLayout llPhotoBg = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.mImageView;
      PhotoView mImageView = (PhotoView) rootView.findViewById(id);
      if (mImageView == null) {
        break missingId;
      }

      return new ItemViewpagerImgBinding((FrameLayout) rootView, llPhotoBg, mImageView);
    }
    // getResourceName turns the int ID into its full name, so the message reads like "Missing
    // required view with ID: package:id/mImageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemViewpagerImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_viewpager_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
