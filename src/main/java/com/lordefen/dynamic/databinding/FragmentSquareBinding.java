/*
 * Wraps the fragment_square layout: a FrameLayout root holding an ImageView, a TabLayout, a plain
 * View and a ViewPager2. inflate feeds the new root to bind. bind finds the four children by ID
 * and throws a NullPointerException naming the first missing one.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.dynamic.R;

public final class FragmentSquareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStatePublish;

  @NonNull
  public final TabLayout tlSquare;

  @NonNull
  public final View viewSquareTop;

  @NonNull
  public final ViewPager2 vp2Square;

  private FragmentSquareBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStatePublish,
      @NonNull TabLayout tlSquare, @NonNull View viewSquareTop, @NonNull ViewPager2 vp2Square) {
    this.rootView = rootView;
    this.ivStatePublish = ivStatePublish;
    this.tlSquare = tlSquare;
    this.viewSquareTop = viewSquareTop;
    this.vp2Square = vp2Square;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attached by the inflater; attachToParent is honoured through addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    // Lookups run iv_state_publish, tl_square, view_square_top, vp2_square. If vp2_square and
    // view_square_top are both missing, the message names view_square_top, which is checked first.
    missingId: {
      id = R.id.iv_state_publish;
      ImageView ivStatePublish = rootView.findViewById(id);
      if (ivStatePublish == null) {
        break missingId;
      }

      id = R.id.tl_square;
      TabLayout tlSquare = rootView.findViewById(id);
      if (tlSquare == null) {
        break missingId;
      }

      id = R.id.view_square_top;
      // Typed as View, so any view class with this ID is accepted, unlike the other fields where a
      // different class throws ClassCastException.
      View viewSquareTop = rootView.findViewById(id);
      if (viewSquareTop == null) {
        break missingId;
      }

      id = R.id.vp2_square;
      ViewPager2 vp2Square = rootView.findViewById(id);
      if (vp2Square == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new FragmentSquareBinding((FrameLayout) rootView, ivStatePublish, tlSquare,
          viewSquareTop, vp2Square);
    }
    // id holds the ID whose lookup failed; getResourceName throws Resources.NotFoundException if
    // it is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
