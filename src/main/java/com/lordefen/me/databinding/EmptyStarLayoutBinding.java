/*
 * Exposes the empty_star_layout layout: a LinearLayout root, published as both getRoot() and
 * llEmpty, and a TextView with id tv_no_result. The inflate overloads create the tree without
 * attaching it during inflation, add it to parent if asked and delegate to bind. bind either
 * returns a complete binding or throws naming the missing id.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class EmptyStarLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvNoResult;

  private EmptyStarLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull TextView tvNoResult) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.tvNoResult = tvNoResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below. Calling with attachToParent true and a null parent
    // throws there.
    View root = inflater.inflate(R.layout.empty_star_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStarLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llEmpty is not found by id; it is the root cast to LinearLayout, so both fields refer to
      // one view, and any other root type throws ClassCastException.
      LinearLayout llEmpty = (LinearLayout) rootView;

      id = R.id.tv_no_result;
      TextView tvNoResult = rootView.findViewById(id);
      if (tvNoResult == null) {
        break missingId;
      }

      return new EmptyStarLayoutBinding((LinearLayout) rootView, llEmpty, tvNoResult);
    }
    // Only reached after the tv_no_result lookup fails. Its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
