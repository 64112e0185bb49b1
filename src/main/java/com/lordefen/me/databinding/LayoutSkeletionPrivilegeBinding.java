/*
 * Binds R.layout.layout_skeletion_privilege under a LinearLayoutCompat root and exposes five
 * required children. Each child field is typed as plain View, so bind accepts any widget class
 * carrying those ids and callers get only the View API. inflate feeds bind, and bind throws on the
 * first id it does not find.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class LayoutSkeletionPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed View rather than a concrete widget, so no cast happens at lookup and a widget type
   * change in the layout does not break bind.
   */
  @NonNull
  public final View ivLogoNobility;

  @NonNull
  public final View llNobilityRight;

  @NonNull
  public final View llRenewRight;

  @NonNull
  public final View tvPrivilegeTitle;

  @NonNull
  public final View tvTitleName;

  private LayoutSkeletionPrivilegeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View ivLogoNobility, @NonNull View llNobilityRight, @NonNull View llRenewRight,
      @NonNull View tvPrivilegeTitle, @NonNull View tvTitleName) {
    this.rootView = rootView;
    this.ivLogoNobility = ivLogoNobility;
    this.llNobilityRight = llNobilityRight;
    this.llRenewRight = llRenewRight;
    this.tvPrivilegeTitle = tvPrivilegeTitle;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletionPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletionPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked, so the result is always the
    // new root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_skeletion_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletionPrivilegeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the view that was missing.
    int id;
    // Each lookup is only a null check, since no widget type is required. A break from any of the
    // five leaves id on the missing view for the throw.
    missingId: {
      id = R.id.iv_logo_nobility;
      View ivLogoNobility = rootView.findViewById(id);
      if (ivLogoNobility == null) {
        break missingId;
      }

      id = R.id.ll_nobility_right;
      View llNobilityRight = rootView.findViewById(id);
      if (llNobilityRight == null) {
        break missingId;
      }

      id = R.id.ll_renew_right;
      View llRenewRight = rootView.findViewById(id);
      if (llRenewRight == null) {
        break missingId;
      }

      id = R.id.tv_privilege_title;
      View tvPrivilegeTitle = rootView.findViewById(id);
      if (tvPrivilegeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      View tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Only the root is cast; it must be a LinearLayoutCompat or ClassCastException results.
      return new LayoutSkeletionPrivilegeBinding((LinearLayoutCompat) rootView, ivLogoNobility,
          llNobilityRight, llRenewRight, tvPrivilegeTitle, tvTitleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
