/*
 * Binds the activity_preview_img layout, whose FrameLayout root holds a SubsamplingScaleImageView
 * and a PhotoView. inflate builds the tree and passes its root to bind, which looks up the two
 * image views and fails with a NullPointerException naming the first id it cannot find. The
 * container field needs no lookup, because it is the root itself.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.luck.picture.lib.photoview.PhotoView;
import com.lordefen.dynamic.R;

public final class ActivityPreviewImgBinding implements c_2 {
  @m0
  private final FrameLayout rootView;

  @m0
  public final SubsamplingScaleImageView checkLongImg;

  @m0
  public final PhotoView checkPreviewImage;

  @m0
  public final FrameLayout container;

  private ActivityPreviewImgBinding(@m0 FrameLayout rootView,
      @m0 SubsamplingScaleImageView checkLongImg, @m0 PhotoView checkPreviewImage,
      @m0 FrameLayout container) {
    this.rootView = rootView;
    this.checkLongImg = checkLongImg;
    this.checkPreviewImage = checkPreviewImage;
    this.container = container;
  }

  @Override
  @m0
  public FrameLayout getRoot() {
    return rootView;
  }

  @m0
  public static ActivityPreviewImgBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static ActivityPreviewImgBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; when attaching is requested
    // it is done by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_preview_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static ActivityPreviewImgBinding bind(@m0 View rootView) {
    // Each lookup sets id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.check_longImg;
      SubsamplingScaleImageView checkLongImg = rootView.findViewById(id);
      if (checkLongImg == null) {
        break missingId;
      }

      id = R.id.check_preview_image;
      PhotoView checkPreviewImage = rootView.findViewById(id);
      if (checkPreviewImage == null) {
        break missingId;
      }

      // No findViewById here: container is rootView cast to FrameLayout, so container and
      // getRoot() return the same object, and this step can never lead to the missing-view path.
      FrameLayout container = (FrameLayout) rootView;

      return new ActivityPreviewImgBinding((FrameLayout) rootView, checkLongImg, checkPreviewImage,
          container);
    }
    // Reached only when one of the two lookups returns null; id then names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
