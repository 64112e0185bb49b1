/*
 * Binds the report dialog layout: an RLinearLayout root and five required RTextViews. inflate
 * creates the tree, bind finds each RTextView by id in field order, and the constructor stores
 * them, so callers can set listeners on the fields directly. If any one of them is missing,
 * binding stops with a NullPointerException naming it.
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

public final class RoomDialogReportBinding implements ViewBinding {
    @NonNull
    private final RLinearLayout root;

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

    private RoomDialogReportBinding(@NonNull RLinearLayout rootView, @NonNull RTextView txReportCancel, @NonNull RTextView txReportIncorrect, @NonNull RTextView txReportLanguage, @NonNull RTextView txReportSexual, @NonNull RTextView txReportUnreasonable) {
        this.root = rootView;
        this.txReportCancel = txReportCancel;
        this.txReportIncorrect = txReportIncorrect;
        this.txReportLanguage = txReportLanguage;
        this.txReportSexual = txReportSexual;
        this.txReportUnreasonable = txReportUnreasonable;
    }

    /**
     * Every child must be an RTextView and the root an RLinearLayout; a view of another type under
     * a matching id fails its cast with ClassCastException rather than raising the missing-view
     * error.
     */
    @NonNull
    public static RoomDialogReportBinding bind(@NonNull View rootView) {
        // tx_report_cancel tracks the id currently being looked up. For example, if
        // tx_report_language is absent, the first two lookups succeed, the variable then holds
        // R.id.tx_report_language, and the message names that id.
        int tx_report_cancel = R.id.tx_report_cancel;
        RTextView txReportCancel = (RTextView) rootView.findViewById(tx_report_cancel);
        if (txReportCancel != null) {
            tx_report_cancel = R.id.tx_report_incorrect;
            RTextView txReportIncorrect = (RTextView) rootView.findViewById(tx_report_cancel);
            if (txReportIncorrect != null) {
                tx_report_cancel = R.id.tx_report_language;
                RTextView txReportLanguage = (RTextView) rootView.findViewById(tx_report_cancel);
                if (txReportLanguage != null) {
                    tx_report_cancel = R.id.tx_report_sexual;
                    RTextView txReportSexual = (RTextView) rootView.findViewById(tx_report_cancel);
                    if (txReportSexual != null) {
                        tx_report_cancel = R.id.tx_report_unreasonable;
                        RTextView txReportUnreasonable = (RTextView) rootView.findViewById(tx_report_cancel);
                        if (txReportUnreasonable != null) {
                            return new RoomDialogReportBinding((RLinearLayout) rootView, txReportCancel, txReportIncorrect, txReportLanguage, txReportSexual, txReportUnreasonable);
                        }
                    }
                }
            }
        }
        // getResourceName resolves the id through the root's Resources, so the message shows a
        // readable name instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(tx_report_cancel);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RoomDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RoomDialogReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; when attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.room_dialog_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
