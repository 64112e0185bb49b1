/*
 * Exposes the fragment_dialog_ban_list layout: an RLinearLayout root with an REditText, three
 * RecyclerViews and an RTextView, each as a public field. Instances come from the inflate
 * overloads, which inflate detached, optionally attach and defer to bind, or from bind on an
 * existing tree. bind returns only when all five children are found, so no field is null.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class FragmentDialogBanListBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final REditText edBanRemarks;

  @NonNull
  public final RecyclerView rvBanSheet1;

  @NonNull
  public final RecyclerView rvBanSheet2;

  @NonNull
  public final RecyclerView rvBanSheet3;

  @NonNull
  public final RTextView tvSubmit;

  private FragmentDialogBanListBinding(@NonNull RLinearLayout rootView, @NonNull REditText edBanRemarks,
      @NonNull RecyclerView rvBanSheet1, @NonNull RecyclerView rvBanSheet2, @NonNull RecyclerView rvBanSheet3,
      @NonNull RTextView tvSubmit) {
    this.rootView = rootView;
    this.edBanRemarks = edBanRemarks;
    this.rvBanSheet1 = rvBanSheet1;
    this.rvBanSheet2 = rvBanSheet2;
    this.rvBanSheet3 = rvBanSheet3;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means parent only supplies layout params. addView attaches afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_ban_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBanListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if rv_ban_sheet_2 is
      // absent, id stays at rv_ban_sheet_2 and the error names it even if later views are also
      // missing.
      id = R.id.ed_ban_remarks;
      REditText edBanRemarks = rootView.findViewById(id);
      if (edBanRemarks == null) {
        break missingId;
      }

      id = R.id.rv_ban_sheet_1;
      RecyclerView rvBanSheet1 = rootView.findViewById(id);
      if (rvBanSheet1 == null) {
        break missingId;
      }

      id = R.id.rv_ban_sheet_2;
      RecyclerView rvBanSheet2 = rootView.findViewById(id);
      if (rvBanSheet2 == null) {
        break missingId;
      }

      id = R.id.rv_ban_sheet_3;
      RecyclerView rvBanSheet3 = rootView.findViewById(id);
      if (rvBanSheet3 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be an RLinearLayout; otherwise this cast throws ClassCastException after
      // every lookup has passed.
      return new FragmentDialogBanListBinding((RLinearLayout) rootView, edBanRemarks, rvBanSheet1,
          rvBanSheet2, rvBanSheet3, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
