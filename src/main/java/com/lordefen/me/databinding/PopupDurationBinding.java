/*
 * Binds the popup_duration layout, whose FrameLayout root holds one RoundRecyclerView with id
 * list. The inflate methods pass the new root to bind. bind either returns the binding or throws a
 * NullPointerException naming the list id when that view is missing.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.RoundRecyclerView;
import com.lordefen.me.R;

public final class PopupDurationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundRecyclerView list;

  private PopupDurationBinding(@NonNull FrameLayout rootView, @NonNull RoundRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. addView below attaches the view only on request, and that needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.popup_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDurationBinding bind(@NonNull View rootView) {
    // id holds the id being looked up so the error message can name it; here there is only one.
    int id;
    missingId: {
      id = R.id.list;
      RoundRecyclerView list = (RoundRecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for any other root class.
      return new PopupDurationBinding((FrameLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
