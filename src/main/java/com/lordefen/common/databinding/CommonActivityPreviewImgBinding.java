/*
 * Binds the common_activity_preview_img layout: a SubsamplingScaleImageView for long images and a
 * PhotoView, both under a FrameLayout root that is also exposed as container. bind searches only
 * the two image ids and throws, naming the id, if either is absent. inflate builds the tree and
 * returns bind's result.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.luck.picture.lib.photoview.PhotoView;
import com.lordefen.common.R;

public final class CommonActivityPreviewImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView longImage;

  @NonNull
  public final PhotoView previewImage;

  /**
   * Same object as the root, so container and getRoot() return one view.
   */
  @NonNull
  public final FrameLayout container;

  private CommonActivityPreviewImgBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView checkLongImg, @NonNull PhotoView checkPreviewImage,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.longImage = checkLongImg;
    this.previewImage = checkPreviewImage;
    this.container = container;
  }

  @NonNull
  public static CommonActivityPreviewImgBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Only two ids are searched, so the error path can name only check_longImg or
    // check_preview_image; container needs no lookup.
    missingId: {
      id = R.id.check_longImg;
      SubsamplingScaleImageView longImage = rootView.findViewById(id);
      if (longImage == null) {
        break missingId;
      }

      id = R.id.check_preview_image;
      PhotoView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot be missing, but a root that is
      // not a FrameLayout throws ClassCastException.
      FrameLayout container = (FrameLayout) rootView;

      return new CommonActivityPreviewImgBinding((FrameLayout) rootView, longImage, previewImage,
          container);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonActivityPreviewImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityPreviewImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens only through the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.common_activity_preview_img, parent, false);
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
