/*
 * Binds the layout_skeleton_party_item layout, a ConstraintLayout root with six RFrameLayout
 * children, into typed fields. Both inflate overloads pass the new tree to bind. bind finds the
 * six children by id and throws a NullPointerException naming the first one it cannot find.
 * Fields, constructor parameters and lookups all follow the order 1, 2, 4, 5, 3, 6 rather than
 * numeric order, and each of these steps keeps that order.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.ruffian.library.widget.RFrameLayout;

public final class LayoutSkeletonPartyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RFrameLayout skeleton1Layout;

  @NonNull
  public final RFrameLayout skeleton2Layout;

  @NonNull
  public final RFrameLayout skeleton4Layout;

  @NonNull
  public final RFrameLayout skeleton5Layout;

  /**
   * Found under iv_skeleton_3 but held as RFrameLayout, so the view with that id must be an
   * RFrameLayout or the assignment in bind throws ClassCastException. skeleton6Layout has the same
   * requirement.
   */
  @NonNull
  public final RFrameLayout skeleton3Layout;

  @NonNull
  public final RFrameLayout skeleton6Layout;

  /**
   * All six child parameters are RFrameLayout, so only argument position ties each one to its
   * field. Passing them out of the 1, 2, 4, 5, 3, 6 order would compile and bind the wrong frames.
   */
  private LayoutSkeletonPartyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RFrameLayout flSkeleton1, @NonNull RFrameLayout flSkeleton2,
      @NonNull RFrameLayout flSkeleton4, @NonNull RFrameLayout flSkeleton5,
      @NonNull RFrameLayout ivSkeleton3, @NonNull RFrameLayout ivSkeleton6) {
    this.rootView = rootView;
    this.skeleton1Layout = flSkeleton1;
    this.skeleton2Layout = flSkeleton2;
    this.skeleton4Layout = flSkeleton4;
    this.skeleton5Layout = flSkeleton5;
    this.skeleton3Layout = ivSkeleton3;
    this.skeleton6Layout = ivSkeleton6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonPartyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation, and adding is a separate step.
   * attachToParent true requires a non-null parent.
   */
  @NonNull
  public static LayoutSkeletonPartyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_skeleton_party_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonPartyItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each lookup records its id before searching, so a break reports that view. For example, if
    // fl_skeleton_5 is absent, lookups 1, 2 and 4 succeed, id stays at fl_skeleton_5, and
    // iv_skeleton_3 and iv_skeleton_6 are never searched.
    missingId: {
      id = R.id.fl_skeleton_1;
      RFrameLayout skeleton1Layout = rootView.findViewById(id);
      if (skeleton1Layout == null) {
        break missingId;
      }

      id = R.id.fl_skeleton_2;
      RFrameLayout skeleton2Layout = rootView.findViewById(id);
      if (skeleton2Layout == null) {
        break missingId;
      }

      id = R.id.fl_skeleton_4;
      RFrameLayout skeleton4Layout = rootView.findViewById(id);
      if (skeleton4Layout == null) {
        break missingId;
      }

      id = R.id.fl_skeleton_5;
      RFrameLayout skeleton5Layout = rootView.findViewById(id);
      if (skeleton5Layout == null) {
        break missingId;
      }

      id = R.id.iv_skeleton_3;
      RFrameLayout skeleton3Layout = rootView.findViewById(id);
      if (skeleton3Layout == null) {
        break missingId;
      }

      id = R.id.iv_skeleton_6;
      RFrameLayout skeleton6Layout = rootView.findViewById(id);
      if (skeleton6Layout == null) {
        break missingId;
      }

      // Casting the root happens only after all six frames were found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LayoutSkeletonPartyItemBinding((ConstraintLayout) rootView, skeleton1Layout,
          skeleton2Layout, skeleton4Layout, skeleton5Layout, skeleton3Layout, skeleton6Layout);
    }
    // The numeric id becomes a package:type/entry name so the message can name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
