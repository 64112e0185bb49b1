/*
 * Binds the item_home_party_icon_add layout, whose RFrameLayout root holds a single RImageView
 * that bind finds by id. The inflate overloads build the tree and pass it to bind. A missing image
 * view ends in a NullPointerException naming its id, and a root of another type ends in a
 * ClassCastException.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RImageView;

public final class ItemHomePartyIconAddBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout root;

  @NonNull
  public final RImageView addIcon;

  private ItemHomePartyIconAddBinding(@NonNull RFrameLayout rootView, @NonNull RImageView addIcon) {
    this.root = rootView;
    this.addIcon = addIcon;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomePartyIconAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePartyIconAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_party_icon_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePartyIconAddBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // This is the only lookup, so the exception below can only name this one id.
      id = R.id.iv_item_home_chatting_add;
      RImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of the wrong type that also
      // lacks the child reports the missing id, not the cast failure.
      return new ItemHomePartyIconAddBinding((RFrameLayout) rootView, addIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
