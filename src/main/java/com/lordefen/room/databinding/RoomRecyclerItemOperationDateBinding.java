/*
 * Binds a layout whose root is an RFrameLayout and which holds one TextView. inflate creates the
 * view tree, and bind finds tv_date under it, throwing if it is absent, then wraps the root and
 * the text view in a holder with final fields.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RFrameLayout;

public final class RoomRecyclerItemOperationDateBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout rootView;

  @NonNull
  public final TextView tvDate;

  private RoomRecyclerItemOperationDateBinding(@NonNull RFrameLayout rootView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomRecyclerItemOperationDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomRecyclerItemOperationDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand afterwards so that bind gets the layout root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.room_recycler_item_operation_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomRecyclerItemOperationDateBinding bind(@NonNull View rootView) {
    // A missing required view is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an RFrameLayout.
      return new RoomRecyclerItemOperationDateBinding((RFrameLayout) rootView, tvDate);
    }
    // Turns the ID into its resource name; only one lookup can fail here, so the name is always
    // that of tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
