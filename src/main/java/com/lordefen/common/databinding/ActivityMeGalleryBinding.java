/*
 * Binds the activity_me_gallery layout by finding a close icon, a delete image, a CustomViewPager
 * and a photo-count TextView under a FrameLayout root and holding them in final fields. inflate
 * builds the view tree and hands it to bind. bind checks each required view in turn, and on the
 * first absent one it throws with that view's resource name instead of returning a partly filled
 * binding.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.lordefen.common.widget.CustomViewPager;

public final class ActivityMeGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final TextView photoCountText;

  private ActivityMeGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView icClose,
      @NonNull ImageView imgDel, @NonNull CustomViewPager mViewPager,
      @NonNull TextView tvMePhotoCount) {
    this.rootView = rootView;
    this.closeIcon = icClose;
    this.deleteImage = imgDel;
    this.viewPager = mViewPager;
    this.photoCountText = tvMePhotoCount;
  }

  @NonNull
  public static ActivityMeGalleryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so leaving this labeled block early leaves id
    // naming exactly the view that was not found. For example, if img_del is absent, ic_close was
    // found, id still holds R.id.img_del, and mViewPager and tv_me_photo_count are never searched.
    missingId: {
      id = R.id.ic_close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView deleteImage = rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      CustomViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tv_me_photo_count;
      TextView photoCountText = rootView.findViewById(id);
      if (photoCountText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new ActivityMeGalleryBinding((FrameLayout) rootView, closeIcon, deleteImage, viewPager,
          photoCountText);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching happens only through the explicit addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_me_gallery, parent, false);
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
