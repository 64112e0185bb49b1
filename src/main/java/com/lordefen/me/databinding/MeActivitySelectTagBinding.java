/*
 * Holds typed references to the RLinearLayout root of me_activity_select_tag and its three
 * children: a RecyclerView and two TextViews. Both inflate methods end in bind. bind looks up
 * mRecycler, tv_confirm and tv_select_tag in that order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RLinearLayout;

public final class MeActivitySelectTagBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Filled from the view whose id is mRecycler.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView selectTagText;

  /**
   * Parameter names follow the ids, while the fields are named recycler, confirmText and
   * selectTagText. Values map to fields by position.
   */
  private MeActivitySelectTagBinding(@NonNull RLinearLayout rootView,
      @NonNull RecyclerView mRecycler, @NonNull TextView tvConfirm,
      @NonNull TextView tvSelectTag) {
    this.rootView = rootView;
    this.recycler = mRecycler;
    this.confirmText = tvConfirm;
    this.selectTagText = tvSelectTag;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeActivitySelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_activity_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeActivitySelectTagBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.mRecycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = (TextView) rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.tv_select_tag;
      TextView selectTagText = (TextView) rootView.findViewById(id);
      if (selectTagText == null) {
        break missingId;
      }

      // The root must be an RLinearLayout. Any other class throws ClassCastException here, after
      // all three children have been resolved.
      return new MeActivitySelectTagBinding((RLinearLayout) rootView, recycler, confirmText,
          selectTagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
