/*
 * Binds the room_dl_fm_more layout, a FrameLayout root holding five TextViews, to typed fields.
 * inflate builds the tree and delegates to bind, which checks each child id in a fixed order and
 * stops at the first one absent. The public field names differ from the layout ids they come from:
 * attentionText holds tv_attention, exitText holds tv_exit, and so on.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomDlFmMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout object as rootView, because bind passes the root twice;
   * container gives public access to that root.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView inviteText;

  @NonNull
  public final TextView keepText;

  @NonNull
  public final TextView reportText;

  private RoomDlFmMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView tvAttention, @NonNull TextView tvExit, @NonNull TextView tvInvite,
      @NonNull TextView tvKeep, @NonNull TextView tvReport) {
    this.rootView = rootView;
    this.container = container;
    this.attentionText = tvAttention;
    this.exitText = tvExit;
    this.inviteText = tvInvite;
    this.keepText = tvKeep;
    this.reportText = tvReport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDlFmMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDlFmMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it still supplies layout params during inflation, even though
    // attaching is deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.room_dl_fm_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDlFmMoreBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose root is not a FrameLayout fails with
      // ClassCastException rather than with the missing-view message.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.tv_attention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_keep;
      TextView tvKeep = rootView.findViewById(id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.tv_report;
      TextView tvReport = rootView.findViewById(id);
      if (tvReport == null) {
        break missingId;
      }

      return new RoomDlFmMoreBinding((FrameLayout) rootView, container, tvAttention, tvExit,
          tvInvite, tvKeep, tvReport);
    }
    // id still holds the last id tried, so with both tv_exit and tv_keep absent the message names
    // tv_exit, because tv_exit is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
