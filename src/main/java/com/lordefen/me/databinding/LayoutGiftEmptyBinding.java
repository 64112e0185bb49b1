/*
 * Binds layout_gift_empty, a LinearLayout root with one TextView under tv_empty_packge. inflate
 * delegates to bind, which throws an exception naming that ID when the text view is absent.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class LayoutGiftEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The only child exposed; the root itself is reachable through getRoot.
   */
  @NonNull
  public final TextView emptyText;

  private LayoutGiftEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyPackge) {
    this.rootLayout = rootView;
    this.emptyText = tvEmptyPackge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutGiftEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for layout params without attaching, then attaches only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static LayoutGiftEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_gift_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_empty_packge;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new LayoutGiftEmptyBinding((LinearLayout) rootView, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
