/*
 * Wraps the fragment_dynamic layout, whose root is itself the RecyclerView exposed as rvPopular.
 * bind only checks that rootView is non-null and casts it; no child lookup is done.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;

public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvPopular;

  private FragmentDynamicBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rvPopular) {
    this.rootView = rootView;
    this.rvPopular = rvPopular;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a holder with null fields would be
    // returned; the message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rvPopular and the root are the same object; a root of any other type fails here with
    // ClassCastException.
    RecyclerView rvPopular = (RecyclerView) rootView;

    return new FragmentDynamicBinding((RecyclerView) rootView, rvPopular);
  }
}
