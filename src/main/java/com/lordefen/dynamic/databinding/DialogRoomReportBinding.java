/*
 * Wraps the dialog_room_report layout: an RLinearLayout root holding five RTextViews. bind
 * resolves them one after another by ID, stopping at the first that is missing and throwing a
 * NullPointerException built from that ID's resource name. inflate always goes through bind, so a
 * holder from either path has all five fields set.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogRoomReportBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RTextView txReportCancel;

  @NonNull
  public final RTextView txReportIncorrect;

  @NonNull
  public final RTextView txReportLanguage;

  @NonNull
  public final RTextView txReportSexual;

  @NonNull
  public final RTextView txReportUnreasonable;

  /**
   * Private so instances come only from bind, which reaches this call only after every lookup
   * returned a view.
   */
  private DialogRoomReportBinding(@NonNull RLinearLayout rootView, @NonNull RTextView txReportCancel,
      @NonNull RTextView txReportIncorrect, @NonNull RTextView txReportLanguage,
      @NonNull RTextView txReportSexual, @NonNull RTextView txReportUnreasonable) {
    this.rootView = rootView;
    this.txReportCancel = txReportCancel;
    this.txReportIncorrect = txReportIncorrect;
    this.txReportLanguage = txReportLanguage;
    this.txReportSexual = txReportSexual;
    this.txReportUnreasonable = txReportUnreasonable;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view equal to this layout's
    // root. addView on a null parent throws, so attachToParent needs a parent.
    View root = inflater.inflate(R.layout.dialog_room_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomReportBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    // Order matters only for the error. If tx_report_language and tx_report_sexual are both
    // absent, the message names tx_report_language, since the break happens there before the later
    // lookup runs.
    missingId: {
      id = R.id.tx_report_cancel;
      RTextView txReportCancel = rootView.findViewById(id);
      if (txReportCancel == null) {
        break missingId;
      }

      id = R.id.tx_report_incorrect;
      RTextView txReportIncorrect = rootView.findViewById(id);
      if (txReportIncorrect == null) {
        break missingId;
      }

      id = R.id.tx_report_language;
      RTextView txReportLanguage = rootView.findViewById(id);
      if (txReportLanguage == null) {
        break missingId;
      }

      id = R.id.tx_report_sexual;
      RTextView txReportSexual = rootView.findViewById(id);
      if (txReportSexual == null) {
        break missingId;
      }

      id = R.id.tx_report_unreasonable;
      RTextView txReportUnreasonable = rootView.findViewById(id);
      if (txReportUnreasonable == null) {
        break missingId;
      }

      return new DialogRoomReportBinding((RLinearLayout) rootView, txReportCancel,
          txReportIncorrect, txReportLanguage, txReportSexual, txReportUnreasonable);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
