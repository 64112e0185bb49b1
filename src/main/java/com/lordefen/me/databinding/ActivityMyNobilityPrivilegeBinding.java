/*
 * Binds the nobility privilege screen's layout. inflate loads the layout and passes its root to
 * bind, which looks up a navigation container, two image views, a TabLayout, a text view and a
 * ViewPager2 by id and keeps them in public final fields. The ids are checked in a fixed order,
 * and the first missing one aborts binding with a NullPointerException naming it. A returned
 * binding therefore never holds a null view, and getRoot gives the ConstraintLayout they sit
 * under.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.me.R;

public final class ActivityMyNobilityPrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNavigate;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ImageView ivTitleRight;

  @NonNull
  public final TabLayout tlNobilityTitle;

  @NonNull
  public final TextView tvNobilityRightTitle;

  @NonNull
  public final ViewPager2 vp2NobilityTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed each
   * view argument is non-null.
   */
  private ActivityMyNobilityPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNavigate, @NonNull ImageView ivNavBack,
      @NonNull ImageView ivTitleRight, @NonNull TabLayout tlNobilityTitle,
      @NonNull TextView tvNobilityRightTitle, @NonNull ViewPager2 vp2NobilityTitle) {
    this.rootView = rootView;
    this.flNavigate = flNavigate;
    this.ivNavBack = ivNavBack;
    this.ivTitleRight = ivTitleRight;
    this.tlNobilityTitle = tlNobilityTitle;
    this.tvNobilityRightTitle = tvNobilityRightTitle;
    this.vp2NobilityTitle = vp2NobilityTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyNobilityPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyNobilityPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens by hand below, so bind always
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_my_nobility_privilege, parent, false);
    // When attachToParent is true, parent must be non-null, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyNobilityPrivilegeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run in this order. Each break leaves id at the view that failed, so only the first
    // missing id is reported.
    missingId: {
      id = R.id.fl_navigate;
      FrameLayout flNavigate = rootView.findViewById(id);
      if (flNavigate == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = rootView.findViewById(id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView ivTitleRight = rootView.findViewById(id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = R.id.tl_nobility_title;
      TabLayout tlNobilityTitle = rootView.findViewById(id);
      if (tlNobilityTitle == null) {
        break missingId;
      }

      id = R.id.tv_nobility_right_title;
      TextView tvNobilityRightTitle = rootView.findViewById(id);
      if (tvNobilityRightTitle == null) {
        break missingId;
      }

      id = R.id.vp2_nobility_title;
      ViewPager2 vp2NobilityTitle = rootView.findViewById(id);
      if (vp2NobilityTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. ivNavBack and ivTitleRight share a type, so
      // swapping them here would compile but cross the fields.
      return new ActivityMyNobilityPrivilegeBinding((ConstraintLayout) rootView, flNavigate,
          ivNavBack, ivTitleRight, tlNobilityTitle, tvNobilityRightTitle, vp2NobilityTitle);
    }
    // For example, if iv_title_right is absent, the first two lookups succeed, id stays at
    // R.id.iv_title_right, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
