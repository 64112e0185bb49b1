/*
 * Binds room_pop_notice, a FrameLayout holding an EditText, an RConstraintLayout and two
 * TextViews, and exposes them as final fields. inflate produces the tree, and bind resolves the
 * four ids in order, throwing on the first one it cannot find. A returned binding therefore always
 * has all four views.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class RoomPopNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edNoticeContent;

  @NonNull
  public final RConstraintLayout flNotice;

  @NonNull
  public final TextView txPopStatus;

  @NonNull
  public final TextView txPuTip;

  /**
   * Private and called only by bind after every lookup is non-null.
   */
  private RoomPopNoticeBinding(@NonNull FrameLayout rootView, @NonNull EditText edNoticeContent,
      @NonNull RConstraintLayout flNotice, @NonNull TextView txPopStatus, @NonNull TextView txPuTip) {
    this.rootView = rootView;
    this.edNoticeContent = edNoticeContent;
    this.flNotice = flNotice;
    this.txPopStatus = txPopStatus;
    this.txPuTip = txPuTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomPopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomPopNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_pop_notice, parent, false);
    if (attachToParent) {
      // Runs after inflation with attach false; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomPopNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ed_notice_content;
      // EditText is enforced by the cast on assignment; a plain TextView carrying this id would
      // throw ClassCastException instead of the not-found exception.
      EditText edNoticeContent = rootView.findViewById(id);
      if (edNoticeContent == null) {
        break missingId;
      }

      id = R.id.fl_notice;
      RConstraintLayout flNotice = rootView.findViewById(id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.tx_pop_status;
      TextView txPopStatus = rootView.findViewById(id);
      if (txPopStatus == null) {
        break missingId;
      }

      id = R.id.tx_pu_tip;
      TextView txPuTip = rootView.findViewById(id);
      if (txPuTip == null) {
        break missingId;
      }

      // The top view must be a FrameLayout, or this cast throws ClassCastException.
      return new RoomPopNoticeBinding((FrameLayout) rootView, edNoticeContent, flNotice,
          txPopStatus, txPuTip);
    }
    // Names the first absent id in check order by its resource name; later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
