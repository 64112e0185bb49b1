/*
 * Exposes the fragment_dress_up layout: a FrameLayout root with two RTextView buttons, a preview
 * FrameLayout, a back ImageView, a TabLayout, a title TextView and a ViewPager2. The inflate
 * overloads inflate without attaching, add the tree to parent on request and hand it to bind. bind
 * resolves each child by id and either returns a fully populated binding or throws naming the
 * first absent id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.me.R;
import com.ruffian.library.widget.RTextView;

public final class FragmentDressUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RTextView btnDressUpCancel;

  @NonNull
  public final RTextView btnDressUpConfirm;

  @NonNull
  public final FrameLayout bubbleLayout;

  @NonNull
  public final FrameLayout flPreview;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final TabLayout tlDressUp;

  @NonNull
  public final TextView tvDressTitle;

  @NonNull
  public final ViewPager2 vp2DressUp;

  private FragmentDressUpBinding(@NonNull FrameLayout rootView, @NonNull RTextView btnDressUpCancel,
      @NonNull RTextView btnDressUpConfirm, @NonNull FrameLayout bubbleLayout, @NonNull FrameLayout flPreview,
      @NonNull ImageView ivNavBack, @NonNull TabLayout tlDressUp, @NonNull TextView tvDressTitle,
      @NonNull ViewPager2 vp2DressUp) {
    this.rootView = rootView;
    this.btnDressUpCancel = btnDressUpCancel;
    this.btnDressUpConfirm = btnDressUpConfirm;
    this.bubbleLayout = bubbleLayout;
    this.flPreview = flPreview;
    this.ivNavBack = ivNavBack;
    this.tlDressUp = tlDressUp;
    this.tvDressTitle = tvDressTitle;
    this.vp2DressUp = vp2DressUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDressUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDressUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is forced to false so the inflater only borrows parent's layout params. The explicit
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dress_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDressUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in this order. The first lookup that returns null leaves its id in id
      // and skips past the constructor call to the throw.
      id = R.id.btn_dress_up_cancel;
      RTextView btnDressUpCancel = rootView.findViewById(id);
      if (btnDressUpCancel == null) {
        break missingId;
      }

      id = R.id.btn_dress_up_confirm;
      RTextView btnDressUpConfirm = rootView.findViewById(id);
      if (btnDressUpConfirm == null) {
        break missingId;
      }

      // bubbleLayout is not looked up: it is the root itself, so bubbleLayout and getRoot() are
      // the same FrameLayout. A root of another type fails this cast before the remaining lookups
      // run.
      FrameLayout bubbleLayout = (FrameLayout) rootView;

      id = R.id.fl_preview;
      FrameLayout flPreview = rootView.findViewById(id);
      if (flPreview == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = rootView.findViewById(id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.tl_dress_up;
      TabLayout tlDressUp = rootView.findViewById(id);
      if (tlDressUp == null) {
        break missingId;
      }

      id = R.id.tv_dress_title;
      TextView tvDressTitle = rootView.findViewById(id);
      if (tvDressTitle == null) {
        break missingId;
      }

      id = R.id.vp2_dress_up;
      // vp2_dress_up is the last of seven lookups; passing this check means every looked-up child
      // exists.
      ViewPager2 vp2DressUp = rootView.findViewById(id);
      if (vp2DressUp == null) {
        break missingId;
      }

      return new FragmentDressUpBinding((FrameLayout) rootView, btnDressUpCancel, btnDressUpConfirm,
          bubbleLayout, flPreview, ivNavBack, tlDressUp, tvDressTitle, vp2DressUp);
    }
    // Runs only after a break. For example, if only fl_preview is absent, the message carries
    // fl_preview's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
