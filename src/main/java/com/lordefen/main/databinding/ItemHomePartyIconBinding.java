/*
 * Binds the item_home_party_icon layout, whose RFrameLayout root is exposed both as root and as
 * userFrame, alongside one RImageView found by id. Inflation hands the root to bind, which throws
 * a NullPointerException naming the id if the image is absent.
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

public final class ItemHomePartyIconBinding implements ViewBinding {
  @NonNull
  private final RFrameLayout root;

  /**
   * This is the same object as root, because bind casts the root view itself instead of looking it
   * up, so this field can never be the missing view.
   */
  @NonNull
  public final RFrameLayout userFrame;

  @NonNull
  public final RImageView partyIcon;

  private ItemHomePartyIconBinding(@NonNull RFrameLayout rootView, @NonNull RFrameLayout userFrame,
      @NonNull RImageView partyIcon) {
    this.root = rootView;
    this.userFrame = userFrame;
    this.partyIcon = partyIcon;
  }

  @Override
  @NonNull
  public RFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomePartyIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePartyIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_party_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePartyIconBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not an RFrameLayout throws
      // ClassCastException even when the image view exists.
      RFrameLayout userFrame = (RFrameLayout) rootView;

      id = R.id.iv_item_home_party_icon;
      RImageView partyIcon = rootView.findViewById(id);
      if (partyIcon == null) {
        break missingId;
      }

      // rootView is cast again here; both casts give the same object, which is stored in both root
      // and userFrame.
      return new ItemHomePartyIconBinding((RFrameLayout) rootView, userFrame, partyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
