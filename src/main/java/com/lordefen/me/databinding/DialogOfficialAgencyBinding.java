/*
 * Binds the dialog_official_agency layout to an RLinearLayout root, which is also exposed as
 * container. It also binds five children found by ID: two ImageViews, a RecyclerView, a Toolbar
 * and a TextView. bind resolves them in a fixed order and throws naming the first absent ID, so
 * every field of a returned binding is non-null.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogOfficialAgencyBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final RLinearLayout container;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView mRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private DialogOfficialAgencyBinding(@NonNull RLinearLayout rootView,
      @NonNull RLinearLayout container, @NonNull ImageView icBack, @NonNull ImageView ivMore,
      @NonNull RecyclerView mRecycler, @NonNull Toolbar toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.icBack = icBack;
    this.ivMore = ivMore;
    this.mRecycler = mRecycler;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOfficialAgencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOfficialAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attachment, when requested, is done by
    // addView below, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_official_agency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOfficialAgencyBinding bind(@NonNull View rootView) {
    // Declared outside the block so that the throw below can read the ID of the lookup that
    // failed.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not an RLinearLayout fails with
      // ClassCastException before any ID check runs.
      RLinearLayout container = (RLinearLayout) rootView;

      id = R.id.ic_back;
      ImageView icBack = (ImageView) rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.mRecycler;
      RecyclerView mRecycler = (RecyclerView) rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogOfficialAgencyBinding((RLinearLayout) rootView, container, icBack, ivMore,
          mRecycler, toolbar, tvTitle);
    }
    // Example: if ic_back and iv_more exist but mRecycler does not, id was last set to
    // R.id.mRecycler, so the message reports mRecycler. toolbar and tv_title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
