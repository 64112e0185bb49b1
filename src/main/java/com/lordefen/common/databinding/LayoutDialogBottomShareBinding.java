/*
 * Binds layout_dialog_bottom_share, an RLinearLayout root with three text views under the
 * share_copy, share_fb and share_whats IDs. bind checks the three IDs in that order and throws
 * naming the first one missing. inflate builds the tree and hands it to bind.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.ruffian.library.widget.RLinearLayout;

public final class LayoutDialogBottomShareBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root instead of searching by ID, so this
   * field and getRoot return one view.
   */
  @NonNull
  public final RLinearLayout cslShare;

  @NonNull
  public final TextView shareCopy;

  @NonNull
  public final TextView shareFb;

  @NonNull
  public final TextView shareWhats;

  private LayoutDialogBottomShareBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout cslShare, @NonNull TextView shareCopy, @NonNull TextView shareFb,
      @NonNull TextView shareWhats) {
    this.rootView = rootView;
    this.cslShare = cslShare;
    this.shareCopy = shareCopy;
    this.shareFb = shareFb;
    this.shareWhats = shareWhats;
  }

  @NonNull
  public static LayoutDialogBottomShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This sits inside the labeled block but cannot break out of it. A root that is not an
      // RLinearLayout throws ClassCastException here, before any ID lookup.
      RLinearLayout cslShare = (RLinearLayout) rootView;

      id = R.id.share_copy;
      TextView shareCopy = (TextView) rootView.findViewById(id);
      if (shareCopy == null) {
        break missingId;
      }

      id = R.id.share_fb;
      TextView shareFb = (TextView) rootView.findViewById(id);
      if (shareFb == null) {
        break missingId;
      }

      id = R.id.share_whats;
      // findViewById searches the root and its descendants, so these views may sit at any depth
      // below the root.
      TextView shareWhats = (TextView) rootView.findViewById(id);
      if (shareWhats == null) {
        break missingId;
      }

      return new LayoutDialogBottomShareBinding((RLinearLayout) rootView, cslShare, shareCopy,
          shareFb, shareWhats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutDialogBottomShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogBottomShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_bottom_share, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
