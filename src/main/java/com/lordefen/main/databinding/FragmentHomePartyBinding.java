/*
 * Binds the fragment_home_party layout: a FrameLayout root holding one RecyclerView with id
 * rv_home_party, exposed as partyList. inflate creates the views and always goes through bind,
 * which checks that the list exists before building the binding.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;

public final class FragmentHomePartyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView partyList;

  private FragmentHomePartyBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView partyList) {
    this.rootView = rootView;
    this.partyList = partyList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePartyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_party, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePartyBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error below.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error, with id
    // still naming the lookup that failed.
    missingId: {
      id = R.id.rv_home_party;
      RecyclerView partyList = rootView.findViewById(id);
      if (partyList == null) {
        break missingId;
      }

      return new FragmentHomePartyBinding((FrameLayout) rootView, partyList);
    }
    // getResourceName turns the int into a name like com.lordefen.main:id/rv_home_party, so the
    // NullPointerException message reads as a view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
