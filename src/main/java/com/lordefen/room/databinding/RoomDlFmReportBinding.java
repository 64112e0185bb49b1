/*
 * Binds the room_dl_fm_report layout, an RLinearLayout root with five RTextView options. Either
 * inflate overload ends in bind, which looks up tv_report_cancel, tv_report_incorrect,
 * tv_report_language, tv_report_sexual and tv_report_unreasonable in that order. It exposes them
 * under shorter names such as cancelText and sexualText. The binding holds no state beyond these
 * final references, so it stays valid for as long as the view tree it came from.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

/**
 * 举报
 */
public final class RoomDlFmReportBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Taken from tv_report_cancel; the other four fields follow the same pattern, dropping the
   * tv_report_ prefix and adding Text.
   */
  @NonNull
  public final RTextView cancelText;

  @NonNull
  public final RTextView incorrectText;

  @NonNull
  public final RTextView languageText;

  @NonNull
  public final RTextView sexualText;

  @NonNull
  public final RTextView unreasonableText;

  private RoomDlFmReportBinding(@NonNull RLinearLayout rootView, @NonNull RTextView tvReportCancel,
      @NonNull RTextView tvReportIncorrect, @NonNull RTextView tvReportLanguage,
      @NonNull RTextView tvReportSexual, @NonNull RTextView tvReportUnreasonable) {
    this.rootView = rootView;
    this.cancelText = tvReportCancel;
    this.incorrectText = tvReportIncorrect;
    this.languageText = tvReportLanguage;
    this.sexualText = tvReportSexual;
    this.unreasonableText = tvReportUnreasonable;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomDlFmReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to resolve
    // against, and the caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDlFmReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_dl_fm_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomDlFmReportBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_report_cancel;
      RTextView tvReportCancel = rootView.findViewById(id);
      if (tvReportCancel == null) {
        break missingId;
      }

      id = R.id.tv_report_incorrect;
      RTextView tvReportIncorrect = rootView.findViewById(id);
      if (tvReportIncorrect == null) {
        break missingId;
      }

      id = R.id.tv_report_language;
      RTextView tvReportLanguage = rootView.findViewById(id);
      if (tvReportLanguage == null) {
        break missingId;
      }

      id = R.id.tv_report_sexual;
      RTextView tvReportSexual = rootView.findViewById(id);
      if (tvReportSexual == null) {
        break missingId;
      }

      id = R.id.tv_report_unreasonable;
      RTextView tvReportUnreasonable = rootView.findViewById(id);
      if (tvReportUnreasonable == null) {
        break missingId;
      }

      return new RoomDlFmReportBinding((RLinearLayout) rootView, tvReportCancel, tvReportIncorrect,
          tvReportLanguage, tvReportSexual, tvReportUnreasonable);
    }
    // Reached only through break; getResourceName turns the id into its full package:id/entry name
    // for the message, for example ending in id/tv_report_language when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
