/*
 * Binds the gallery screen's layout to typed view references. The inflate overloads load the
 * layout and pass its root to bind, which looks up the close icon, the delete icon, the pager and
 * the photo-count text by id and keeps them in final fields. Lookup stops at the first absent view
 * and throws, so a binding that is returned never holds a null view.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CustomViewPager;
import com.lordefen.me.R;

public final class ActivityMeGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final CustomViewPager mViewPager;

  @NonNull
  public final TextView tvMePhotoCount;

  private ActivityMeGalleryBinding(@NonNull FrameLayout rootView, @NonNull ImageView icClose,
      @NonNull ImageView imgDel, @NonNull CustomViewPager mViewPager,
      @NonNull TextView tvMePhotoCount) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.imgDel = imgDel;
    this.mViewPager = mViewPager;
    this.tvMePhotoCount = tvMePhotoCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout params. Attaching is done by
    // hand below, so this call returns the layout's own root and not the parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.activity_me_gallery, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.img_del;
      ImageView imgDel = rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      CustomViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tv_me_photo_count;
      TextView tvMePhotoCount = rootView.findViewById(id);
      if (tvMePhotoCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, and it runs only after all four
      // lookups have succeeded.
      return new ActivityMeGalleryBinding((FrameLayout) rootView, icClose, imgDel, mViewPager,
          tvMePhotoCount);
    }
    // For example, if img_del is absent, the block exits with id still set to R.id.img_del, so the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
