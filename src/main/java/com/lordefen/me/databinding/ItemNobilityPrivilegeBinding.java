/*
 * Binds the item_nobility_privilege layout: a LinearLayoutCompat root with one icon and two text
 * views. Both inflate overloads end in bind. bind resolves the icon, description and name by id in
 * that order and throws on the first one that is absent, so a returned binding always has all
 * three fields set.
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
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class ItemNobilityPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivPrivilegeIcon;

  @NonNull
  public final TextView tvPrivilegeDesc;

  @NonNull
  public final TextView tvPrivilegeName;

  private ItemNobilityPrivilegeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivPrivilegeIcon, @NonNull TextView tvPrivilegeDesc,
      @NonNull TextView tvPrivilegeName) {
    this.rootView = rootView;
    this.ivPrivilegeIcon = ivPrivilegeIcon;
    this.tvPrivilegeDesc = tvPrivilegeDesc;
    this.tvPrivilegeName = tvPrivilegeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNobilityPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNobilityPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly. With false the parent is used only for layout params.
    View root = inflater.inflate(R.layout.item_nobility_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNobilityPrivilegeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_privilege_icon;
      ImageView ivPrivilegeIcon = (ImageView) rootView.findViewById(id);
      if (ivPrivilegeIcon == null) {
        break missingId;
      }

      id = R.id.tv_privilege_desc;
      TextView tvPrivilegeDesc = (TextView) rootView.findViewById(id);
      if (tvPrivilegeDesc == null) {
        break missingId;
      }

      id = R.id.tv_privilege_name;
      TextView tvPrivilegeName = (TextView) rootView.findViewById(id);
      if (tvPrivilegeName == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat here, so a layout with a different top element
      // fails with ClassCastException only after all three lookups succeed.
      return new ItemNobilityPrivilegeBinding((LinearLayoutCompat) rootView, ivPrivilegeIcon,
          tvPrivilegeDesc, tvPrivilegeName);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
