/*
 * Binds the layout_default_avater_item layout, a CircleImageView plus two RImageView views for a
 * selection border and a selection icon under a LinearLayout root. inflate builds the hierarchy
 * and passes the root to bind, which looks up the three children in order and returns the holder,
 * or throws naming the first absent ID.
 */
package com.lordefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import c.b.m0;
import c.b.o0;
import c.n0.c_2;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.login.R;
import com.ruffian.library.widget.RImageView;

public final class LayoutDefaultAvaterItemBinding implements c_2 {
  @m0
  private final LinearLayout rootView;

  @m0
  public final CircleImageView defaultIcon;

  @m0
  public final RImageView selectBorder;

  @m0
  public final RImageView selectIcon;

  private LayoutDefaultAvaterItemBinding(@m0 LinearLayout rootView,
      @m0 CircleImageView defaultIcon, @m0 RImageView selectBorder,
      @m0 RImageView selectIcon) {
    this.rootView = rootView;
    this.defaultIcon = defaultIcon;
    this.selectBorder = selectBorder;
    this.selectIcon = selectIcon;
  }

  @Override
  @m0
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0
  public static LayoutDefaultAvaterItemBinding inflate(@m0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0
  public static LayoutDefaultAvaterItemBinding inflate(@m0 LayoutInflater inflater,
      @o0 ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching happens through addView
    // afterwards, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_default_avater_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0
  public static LayoutDefaultAvaterItemBinding bind(@m0 View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_default_icon;
      CircleImageView defaultIcon = rootView.findViewById(id);
      if (defaultIcon == null) {
        break missingId;
      }

      // selectBorder and selectIcon share the RImageView type, so the match rests on their IDs
      // alone; swapping the IDs in the layout would bind them the other way round without any
      // error.
      id = R.id.iv_select_border;
      RImageView selectBorder = rootView.findViewById(id);
      if (selectBorder == null) {
        break missingId;
      }

      id = R.id.iv_select_icon;
      RImageView selectIcon = rootView.findViewById(id);
      if (selectIcon == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type throws ClassCastException even
      // though all three children were found.
      return new LayoutDefaultAvaterItemBinding((LinearLayout) rootView, defaultIcon, selectBorder,
          selectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
