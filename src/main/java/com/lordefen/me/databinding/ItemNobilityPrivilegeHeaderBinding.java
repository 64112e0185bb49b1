/*
 * Wraps one inflated item_nobility_privilege_header view tree and exposes its fourteen child views
 * as final fields, so callers reach them without repeated lookups. Callers either use an inflate
 * overload, which delegates to bind, or pass an already-inflated root straight to bind. bind
 * resolves every child by ID and stops at the first one that is absent, throwing with that ID's
 * resource name. Otherwise it hands all views to the private constructor. The resulting object
 * only holds references and, since every field is final, never replaces them.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class ItemNobilityPrivilegeHeaderBinding implements ViewBinding {
  /**
   * Root of the layout. Unlike the children, it is not a public field and is reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView nobilityLogo;

  @NonNull
  public final ImageView privilegeIcon;

  @NonNull
  public final ImageView privilegeIconSecond;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final LinearLayoutCompat nobilityRightLayout;

  @NonNull
  public final LinearLayoutCompat renewRightLayout;

  /**
   * A ConstraintLayout Group, which sets the visibility of the views it references rather than
   * drawing content of its own.
   */
  @NonNull
  public final Group titleGroup;

  @NonNull
  public final TextView privilegeDesc;

  @NonNull
  public final TextView privilegeDescSecond;

  @NonNull
  public final TextView privilegeName;

  @NonNull
  public final TextView privilegeNameSecond;

  @NonNull
  public final TextView privilegeTitle;

  @NonNull
  public final TextView titleName;

  /**
   * Private, so instances only come from bind, which has already checked that every argument is
   * non-null. Parameters map in order onto the fields; for example, ivPrivilegeIcon1 becomes
   * privilegeIconSecond.
   */
  private ItemNobilityPrivilegeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivLogoNobility,
      @NonNull ImageView ivPrivilegeIcon, @NonNull ImageView ivPrivilegeIcon1,
      @NonNull ImageView ivRight, @NonNull LinearLayoutCompat llNobilityRight,
      @NonNull LinearLayoutCompat llRenewRight, @NonNull Group titleGroup,
      @NonNull TextView tvPrivilegeDesc, @NonNull TextView tvPrivilegeDesc1,
      @NonNull TextView tvPrivilegeName, @NonNull TextView tvPrivilegeName1,
      @NonNull TextView tvPrivilegeTitle, @NonNull TextView tvTitleName) {
    this.rootLayout = rootView;
    this.leftImage = ivLeft;
    this.nobilityLogo = ivLogoNobility;
    this.privilegeIcon = ivPrivilegeIcon;
    this.privilegeIconSecond = ivPrivilegeIcon1;
    this.rightImage = ivRight;
    this.nobilityRightLayout = llNobilityRight;
    this.renewRightLayout = llRenewRight;
    this.titleGroup = titleGroup;
    this.privilegeDesc = tvPrivilegeDesc;
    this.privilegeDescSecond = tvPrivilegeDesc1;
    this.privilegeName = tvPrivilegeName;
    this.privilegeNameSecond = tvPrivilegeName1;
    this.privilegeTitle = tvPrivilegeTitle;
    this.titleName = tvTitleName;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root's XML layout_ attributes have no container to produce
   * layout params; the caller must attach the view itself.
   */
  @NonNull
  public static ItemNobilityPrivilegeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but passes false for attachment, so parent can supply layout params.
   * The view is added only when attachToParent is true. Calling with attachToParent true and a
   * null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ItemNobilityPrivilegeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_nobility_privilege_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labelled block. The first lookup that
   * returns null breaks out, so only that one ID is reported even if several are absent. The root
   * is cast to ConstraintLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static ItemNobilityPrivilegeHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the view that was
      // not found. For example, if iv_left resolves but iv_logo_nobility does not, id holds
      // R.id.iv_logo_nobility when control reaches the throw.
      id = R.id.iv_left;
      ImageView leftImage = (ImageView) rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.iv_logo_nobility;
      ImageView nobilityLogo = (ImageView) rootView.findViewById(id);
      if (nobilityLogo == null) {
        break missingId;
      }

      id = R.id.iv_privilege_icon;
      ImageView privilegeIcon = (ImageView) rootView.findViewById(id);
      if (privilegeIcon == null) {
        break missingId;
      }

      id = R.id.iv_privilege_icon1;
      ImageView privilegeIconSecond = (ImageView) rootView.findViewById(id);
      if (privilegeIconSecond == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView rightImage = (ImageView) rootView.findViewById(id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.ll_nobility_right;
      LinearLayoutCompat nobilityRightLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (nobilityRightLayout == null) {
        break missingId;
      }

      id = R.id.ll_renew_right;
      LinearLayoutCompat renewRightLayout = (LinearLayoutCompat) rootView.findViewById(id);
      if (renewRightLayout == null) {
        break missingId;
      }

      id = R.id.title_group;
      Group titleGroup = (Group) rootView.findViewById(id);
      if (titleGroup == null) {
        break missingId;
      }

      id = R.id.tv_privilege_desc;
      TextView privilegeDesc = (TextView) rootView.findViewById(id);
      if (privilegeDesc == null) {
        break missingId;
      }

      id = R.id.tv_privilege_desc1;
      TextView privilegeDescSecond = (TextView) rootView.findViewById(id);
      if (privilegeDescSecond == null) {
        break missingId;
      }

      id = R.id.tv_privilege_name;
      TextView privilegeName = (TextView) rootView.findViewById(id);
      if (privilegeName == null) {
        break missingId;
      }

      id = R.id.tv_privilege_name1;
      TextView privilegeNameSecond = (TextView) rootView.findViewById(id);
      if (privilegeNameSecond == null) {
        break missingId;
      }

      id = R.id.tv_privilege_title;
      TextView privilegeTitle = (TextView) rootView.findViewById(id);
      if (privilegeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView titleName = (TextView) rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new ItemNobilityPrivilegeHeaderBinding((ConstraintLayout) rootView, leftImage,
          nobilityLogo, privilegeIcon, privilegeIconSecond, rightImage, nobilityRightLayout,
          renewRightLayout, titleGroup, privilegeDesc, privilegeDescSecond, privilegeName,
          privilegeNameSecond, privilegeTitle, titleName);
    }
    // Turns the numeric ID into its full resource name (package, type and entry) so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
