/*
 * Holds typed references to the views of the dialog_default_avater layout: a back icon, a
 * RecyclerView and a confirm text inside an RLinearLayout root. Callers either inflate the layout,
 * which hands the new root to bind, or call bind on a view they already have. bind looks up each
 * required child in a fixed order and builds the instance only when all three are found, so every
 * public field is set once and never changes.
 */
package com.lordefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.lordefen.login.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogDefaultAvaterBinding implements c_2 {
  @m0
  private final RLinearLayout rootView;

  @m0
  public final ImageView backIcon;

  @m0
  public final RecyclerView recycler;

  @m0
  public final TextView confirmText;

  private DialogDefaultAvaterBinding(@m0 RLinearLayout rootView, @m0 ImageView backIcon,
      @m0 RecyclerView recycler, @m0 TextView confirmText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.recycler = recycler;
    this.confirmText = confirmText;
  }

  @Override
  @m0
  public RLinearLayout getRoot() {
    return rootView;
  }

  @m0
  public static DialogDefaultAvaterBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static DialogDefaultAvaterBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout params during inflation, and attaching is done
    // separately below, so parent must be non-null whenever attachToParent is true or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_default_avater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static DialogDefaultAvaterBinding bind(@m0 View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_left_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.mRecycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not an
      // RLinearLayout fails here with ClassCastException rather than with the missing-view error.
      return new DialogDefaultAvaterBinding((RLinearLayout) rootView, backIcon, recycler,
          confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
