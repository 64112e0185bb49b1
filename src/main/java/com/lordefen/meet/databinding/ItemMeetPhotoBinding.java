/*
 * Binds the item_meet_photo layout, whose FrameLayout root holds a single image found by ID.
 * inflate builds the tree and passes it to bind. If the image is missing, bind throws a
 * NullPointerException naming its resource ID, and if the root is not a FrameLayout the cast
 * throws ClassCastException.
 */
package com.lordefen.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.lordefen.meet.R;
import com.ruffian.library.widget.RImageView;

public final class ItemMeetPhotoBinding implements c_2 {
  @m0
  private final FrameLayout rootView;

  @m0
  public final RImageView ivItemPhotoBg;

  private ItemMeetPhotoBinding(@m0 FrameLayout rootView, @m0 RImageView ivItemPhotoBg) {
    this.rootView = rootView;
    this.ivItemPhotoBg = ivItemPhotoBg;
  }

  @Override
  @m0
  public FrameLayout getRoot() {
    return rootView;
  }

  @m0
  public static ItemMeetPhotoBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static ItemMeetPhotoBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value stays the photo root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_meet_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static ItemMeetPhotoBinding bind(@m0 View rootView) {
    int id;
    missingId: {
      id = R.id.iv_item_photo_bg;
      RImageView ivItemPhotoBg = rootView.findViewById(id);
      if (ivItemPhotoBg == null) {
        break missingId;
      }

      // Reached only after the image was found, so both fields are non-null.
      return new ItemMeetPhotoBinding((FrameLayout) rootView, ivItemPhotoBg);
    }
    // The message carries the resource name of the image ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
