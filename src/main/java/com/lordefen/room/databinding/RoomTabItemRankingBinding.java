/*
 * Binds a single-view item layout, a LinearLayout root holding one RTextView tab label. bind
 * resolves that label and builds the binding, or throws a NullPointerException naming tv_tab_name
 * when the label is absent.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RTextView;

public final class RoomTabItemRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView tvTabName;

  private RoomTabItemRankingBinding(@NonNull LinearLayout rootView, @NonNull RTextView tvTabName) {
    this.rootView = rootView;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomTabItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomTabItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and adding the view afterward keeps the returned root as the
    // item's own LinearLayout. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.room_tab_item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomTabItemRankingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tab_name;
      // findViewById searches rootView itself and all its descendants, so the label may be nested
      // at any depth.
      RTextView tvTabName = (RTextView) rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      return new RoomTabItemRankingBinding((LinearLayout) rootView, tvTabName);
    }
    // id can only be R.id.tv_tab_name here, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
