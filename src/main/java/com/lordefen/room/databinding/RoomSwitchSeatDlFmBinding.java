/*
 * Binds a LinearLayout-rooted layout holding two RTextView buttons, a content TextView and a title
 * TextView. Either inflate overload inflates the layout and passes the root to bind, which looks
 * up the four children in a fixed order. The binding is built only when all four are present, and
 * the first absent one raises a NullPointerException carrying its resource name.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RTextView;

public final class RoomSwitchSeatDlFmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView buttonCancel;

  @NonNull
  public final RTextView buttonConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleTips;

  /**
   * Private, so a binding can only come from bind, which passes only non-null views.
   */
  private RoomSwitchSeatDlFmBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView buttonCancel, @NonNull RTextView buttonConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvTitleTips) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.tvContent = tvContent;
    this.tvTitleTips = tvTitleTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomSwitchSeatDlFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomSwitchSeatDlFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true requires a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.room_switch_seat_dl_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomSwitchSeatDlFmBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first so the break path knows which lookup failed. With both buttons
    // present but tv_content absent, id stays R.id.tv_content and tv_title_tips is skipped.
    missingId: {
      id = R.id.button_cancel;
      RTextView buttonCancel = (RTextView) rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      RTextView buttonConfirm = (RTextView) rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = (TextView) rootView.findViewById(id);
      if (tvTitleTips == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a root of any other type throws a
      // ClassCastException.
      return new RoomSwitchSeatDlFmBinding((LinearLayout) rootView, buttonCancel, buttonConfirm,
          tvContent, tvTitleTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
