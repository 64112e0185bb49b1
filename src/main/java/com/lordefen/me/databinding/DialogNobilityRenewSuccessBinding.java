/*
 * Binds the dialog_nobility_renew_success layout to an RConstraintLayout root and three children
 * found by ID: two TextViews and one RTextView. Both inflate overloads end in bind. bind searches
 * in the order tv_desc, tv_ok, tv_title and throws on the first one absent, so a returned binding
 * has all three set.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogNobilityRenewSuccessBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final RTextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogNobilityRenewSuccessBinding(@NonNull RConstraintLayout rootView,
      @NonNull TextView tvDesc, @NonNull RTextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNobilityRenewSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNobilityRenewSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_nobility_renew_success, parent, false);
    // Attaching is done here rather than by the inflater. parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNobilityRenewSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_ok is missing, the break leaves id equal to R.id.tv_ok, so the exception
    // names tv_ok even though tv_desc was found.
    missingId: {
      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      RTextView tvOk = (RTextView) rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after the lookups. A root that is not an RConstraintLayout
      // passes every lookup and then throws ClassCastException.
      return new DialogNobilityRenewSuccessBinding((RConstraintLayout) rootView, tvDesc, tvOk,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
