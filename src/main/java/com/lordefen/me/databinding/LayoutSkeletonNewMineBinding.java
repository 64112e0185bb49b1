/*
 * Wraps the layout_skeleton_new_mine layout in one object that holds typed references to its
 * FrameLayout root and seventeen child views found by id. Both inflate methods inflate the layout
 * and then call bind, and callers with an already inflated view can call bind directly. bind
 * resolves every id in a fixed order and builds the object only when all of them are found. The
 * first missing id ends the lookup with a NullPointerException that names it, so every field of a
 * returned binding is non-null.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;

/**
 * Implements ViewBinding so that code knowing only the interface can reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class LayoutSkeletonNewMineBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. bind casts the root it is given to FrameLayout, so any
   * other root class makes bind throw ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout c1Skeleton;

  @NonNull
  public final LinearLayout l1Skeleton;

  @NonNull
  public final LinearLayout l2Skeleton;

  @NonNull
  public final LinearLayout l3Skeleton;

  @NonNull
  public final LinearLayout l4Skeleton;

  @NonNull
  public final LinearLayout l5Skeleton;

  @NonNull
  public final RLinearLayout r1Skeleton;

  /**
   * Declared, and looked up in bind, before v1Skeleton. If both ids are missing, the error
   * therefore names v10_skeleton.
   */
  @NonNull
  public final RView v10Skeleton;

  @NonNull
  public final RView v1Skeleton;

  /**
   * v2Skeleton through v8Skeleton are plain View fields that take the lookup result without a
   * cast, so a view of any class with those ids is accepted.
   */
  @NonNull
  public final View v2Skeleton;

  @NonNull
  public final View v3Skeleton;

  @NonNull
  public final View v4Skeleton;

  @NonNull
  public final View v5Skeleton;

  @NonNull
  public final View v6Skeleton;

  @NonNull
  public final View v7Skeleton;

  @NonNull
  public final View v8Skeleton;

  @NonNull
  public final RView v9Skeleton;

  /**
   * Called only from bind, after every lookup has succeeded, and it only stores the references.
   * The arguments map to fields purely by position, so bind's call must list them in this order.
   */
  private LayoutSkeletonNewMineBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout c1Skeleton, @NonNull LinearLayout l1Skeleton,
      @NonNull LinearLayout l2Skeleton, @NonNull LinearLayout l3Skeleton,
      @NonNull LinearLayout l4Skeleton, @NonNull LinearLayout l5Skeleton,
      @NonNull RLinearLayout r1Skeleton, @NonNull RView v10Skeleton, @NonNull RView v1Skeleton,
      @NonNull View v2Skeleton, @NonNull View v3Skeleton, @NonNull View v4Skeleton,
      @NonNull View v5Skeleton, @NonNull View v6Skeleton, @NonNull View v7Skeleton,
      @NonNull View v8Skeleton, @NonNull RView v9Skeleton) {
    this.rootView = rootView;
    this.c1Skeleton = c1Skeleton;
    this.l1Skeleton = l1Skeleton;
    this.l2Skeleton = l2Skeleton;
    this.l3Skeleton = l3Skeleton;
    this.l4Skeleton = l4Skeleton;
    this.l5Skeleton = l5Skeleton;
    this.r1Skeleton = r1Skeleton;
    this.v10Skeleton = v10Skeleton;
    this.v1Skeleton = v1Skeleton;
    this.v2Skeleton = v2Skeleton;
    this.v3Skeleton = v3Skeleton;
    this.v4Skeleton = v4Skeleton;
    this.v5Skeleton = v5Skeleton;
    this.v6Skeleton = v6Skeleton;
    this.v7Skeleton = v7Skeleton;
    this.v8Skeleton = v8Skeleton;
    this.v9Skeleton = v9Skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonNewMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonNewMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return this layout's own root rather than the parent, and
    // bind needs that root.
    View root = inflater.inflate(R.layout.layout_skeleton_new_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. A layout missing any required id throws here
    // even though the view may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonNewMineBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. When
    // every lookup succeeds, the method returns from inside the block.
    missingId: {
      id = R.id.c1_skeleton;
      // The cast runs before the null check, so a view with this id but a different class throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout c1Skeleton = (ConstraintLayout) rootView.findViewById(id);
      if (c1Skeleton == null) {
        break missingId;
      }

      id = R.id.l1_skeleton;
      LinearLayout l1Skeleton = (LinearLayout) rootView.findViewById(id);
      if (l1Skeleton == null) {
        break missingId;
      }

      id = R.id.l2_skeleton;
      LinearLayout l2Skeleton = (LinearLayout) rootView.findViewById(id);
      if (l2Skeleton == null) {
        break missingId;
      }

      id = R.id.l3_skeleton;
      LinearLayout l3Skeleton = (LinearLayout) rootView.findViewById(id);
      if (l3Skeleton == null) {
        break missingId;
      }

      id = R.id.l4_skeleton;
      LinearLayout l4Skeleton = (LinearLayout) rootView.findViewById(id);
      if (l4Skeleton == null) {
        break missingId;
      }

      id = R.id.l5_skeleton;
      LinearLayout l5Skeleton = (LinearLayout) rootView.findViewById(id);
      if (l5Skeleton == null) {
        break missingId;
      }

      id = R.id.r1_skeleton;
      RLinearLayout r1Skeleton = (RLinearLayout) rootView.findViewById(id);
      if (r1Skeleton == null) {
        break missingId;
      }

      id = R.id.v10_skeleton;
      RView v10Skeleton = (RView) rootView.findViewById(id);
      if (v10Skeleton == null) {
        break missingId;
      }

      id = R.id.v1_skeleton;
      RView v1Skeleton = (RView) rootView.findViewById(id);
      if (v1Skeleton == null) {
        break missingId;
      }

      id = R.id.v2_skeleton;
      View v2Skeleton = rootView.findViewById(id);
      if (v2Skeleton == null) {
        break missingId;
      }

      id = R.id.v3_skeleton;
      View v3Skeleton = rootView.findViewById(id);
      if (v3Skeleton == null) {
        break missingId;
      }

      id = R.id.v4_skeleton;
      View v4Skeleton = rootView.findViewById(id);
      if (v4Skeleton == null) {
        break missingId;
      }

      id = R.id.v5_skeleton;
      View v5Skeleton = rootView.findViewById(id);
      if (v5Skeleton == null) {
        break missingId;
      }

      id = R.id.v6_skeleton;
      View v6Skeleton = rootView.findViewById(id);
      if (v6Skeleton == null) {
        break missingId;
      }

      id = R.id.v7_skeleton;
      View v7Skeleton = rootView.findViewById(id);
      if (v7Skeleton == null) {
        break missingId;
      }

      id = R.id.v8_skeleton;
      View v8Skeleton = rootView.findViewById(id);
      if (v8Skeleton == null) {
        break missingId;
      }

      id = R.id.v9_skeleton;
      RView v9Skeleton = (RView) rootView.findViewById(id);
      if (v9Skeleton == null) {
        break missingId;
      }

      // The FrameLayout cast of the root comes last, so a wrong root class is reported only after
      // all seventeen children have been found.
      return new LayoutSkeletonNewMineBinding((FrameLayout) rootView, c1Skeleton, l1Skeleton,
          l2Skeleton, l3Skeleton, l4Skeleton, l5Skeleton, r1Skeleton, v10Skeleton, v1Skeleton,
          v2Skeleton, v3Skeleton, v4Skeleton, v5Skeleton, v6Skeleton, v7Skeleton, v8Skeleton,
          v9Skeleton);
    }
    // getResourceName turns the int id kept from the failed lookup into the resource name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
