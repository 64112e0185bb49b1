/*
 * Binds the empty-gift layout's LinearLayout root and one TextView found by id. bind throws a
 * NullPointerException naming tv_empty_packge when that view is absent, and otherwise builds the
 * binding.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomEmptyGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvEmptyPackge;

  private RoomEmptyGiftBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyPackge) {
    this.root = rootView;
    this.tvEmptyPackge = tvEmptyPackge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RoomEmptyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: no parent, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomEmptyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return this layout's root rather than parent, with parent only
    // lending layout params. attachToParent true therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.room_empty_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomEmptyGiftBinding bind(@NonNull View rootView) {
    // On a missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.tv_empty_packge;
      // The assignment casts to TextView, so a view with this id of another type throws
      // ClassCastException instead of the missing-view error.
      TextView tvEmptyPackge = rootView.findViewById(id);
      if (tvEmptyPackge == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root other than a LinearLayout fails
      // here.
      return new RoomEmptyGiftBinding((LinearLayout) rootView, tvEmptyPackge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
