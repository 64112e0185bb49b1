/*
 * Binds the fragment_search_item layout, a LinearLayout root containing one RecyclerView,
 * rv_search_result, exposed as searchResultList. Callers inflate it or bind an existing view;
 * either way bind verifies the list before any binding object exists.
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

public final class FragmentSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView searchResultList;

  private FragmentSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView searchResultList) {
    this.rootView = rootView;
    this.searchResultList = searchResultList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it provide layout params; the view joins the parent
    // only through the addView below.
    View root = inflater.inflate(R.layout.fragment_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error below.
    int id;
    // id keeps the last lookup attempted, so with a single lookup the only possible error names
    // rv_search_result.
    missingId: {
      id = R.id.rv_search_result;
      RecyclerView searchResultList = rootView.findViewById(id);
      if (searchResultList == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's outermost view
      // has another type.
      return new FragmentSearchItemBinding((LinearLayout) rootView, searchResultList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
