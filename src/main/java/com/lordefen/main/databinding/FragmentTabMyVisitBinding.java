/*
 * Binds the fragment_tab_my_visit layout, a LinearLayout root with a single RecyclerView. The
 * view's id is mRecycler, but the binding exposes it as visitList, so the name in the layout and
 * the field name in Java differ.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;

public final class FragmentTabMyVisitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView visitList;

  private FragmentTabMyVisitBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView visitList) {
    this.rootView = rootView;
    this.visitList = visitList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabMyVisitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabMyVisitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; addView below attaches the view and
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tab_my_visit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabMyVisitBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error below.
    int id;
    missingId: {
      // The layout id mRecycler is stored under the field name visitList; renaming the id in the
      // layout changes this constant's name as well.
      id = R.id.mRecycler;
      RecyclerView visitList = rootView.findViewById(id);
      if (visitList == null) {
        break missingId;
      }

      return new FragmentTabMyVisitBinding((LinearLayout) rootView, visitList);
    }
    // Only reached when mRecycler is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
