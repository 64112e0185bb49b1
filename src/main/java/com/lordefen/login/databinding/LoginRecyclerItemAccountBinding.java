/*
 * Binds the login_recycler_item_account layout, a ConstraintLayout row with an ImageView, a
 * TextView and a plain View. bind looks up the three children in order, casts the typed ones and
 * wraps them with the root. Inflating with attachToParent false returns an unattached row, which a
 * list can attach itself. A missing child raises a NullPointerException naming its resource id.
 */
package com.lordefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.login.R;

public final class LoginRecyclerItemAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoginAccountDel;

  @NonNull
  public final TextView tvLoginAccount;

  @NonNull
  public final View viewLine;

  private LoginRecyclerItemAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoginAccountDel, @NonNull TextView tvLoginAccount,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivLoginAccountDel = ivLoginAccountDel;
    this.tvLoginAccount = tvLoginAccount;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRecyclerItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRecyclerItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Whether or not a parent is given, the inflater never attaches the row. The parent is used
    // only by the addView call below.
    View root = inflater.inflate(R.layout.login_recycler_item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRecyclerItemAccountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.iv_login_account_del;
      ImageView ivLoginAccountDel = (ImageView) rootView.findViewById(id);
      if (ivLoginAccountDel == null) {
        break missingId;
      }

      id = R.id.tv_login_account;
      TextView tvLoginAccount = (TextView) rootView.findViewById(id);
      if (tvLoginAccount == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is kept as a plain View, so this lookup has no cast and cannot fail on type,
      // only on absence.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though all three children
      // were found.
      return new LoginRecyclerItemAccountBinding((ConstraintLayout) rootView, ivLoginAccountDel,
          tvLoginAccount, viewLine);
    }
    // Only a break reaches this point, so id holds whichever of the three lookups returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
