/*
 * Wraps a layout whose LinearLayout root holds a RecyclerView under R.id.rv_face, exposed as the
 * public field rvFace. The inflate overloads build the tree from R.layout.common_fragment_big_face
 * and pass it to bind. bind checks for the RecyclerView and throws if it is not found.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

public final class CommonFragmentRenneViaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout a;

  @NonNull
  public final RecyclerView rvFace;

  private CommonFragmentRenneViaBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvFace) {
    this.a = rootView;
    this.rvFace = rvFace;
  }

  @NonNull
  public static CommonFragmentRenneViaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_face;
      RecyclerView rvFace = rootView.findViewById(id);
      if (rvFace == null) {
        break missingId;
      }
      // The same rootView becomes field a, so getRoot returns the exact view passed in; a root of
      // another type throws ClassCastException.
      return new CommonFragmentRenneViaBinding((LinearLayout) rootView, rvFace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonFragmentRenneViaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return a;
  }

  @NonNull
  public static CommonFragmentRenneViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_fragment_big_face, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
