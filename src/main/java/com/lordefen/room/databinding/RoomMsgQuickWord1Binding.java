/*
 * Binds room_msg_quick_word_1, whose top view is itself the only bound widget, an RTextView. No
 * child lookup happens, and rootView and txQuickWord refer to the same object.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;
import com.ruffian.library.widget.RTextView;

public final class RoomMsgQuickWord1Binding implements ViewBinding {
  @NonNull
  private final RTextView rootView;

  @NonNull
  public final RTextView txQuickWord;

  private RoomMsgQuickWord1Binding(@NonNull RTextView rootView, @NonNull RTextView txQuickWord) {
    this.rootView = rootView;
    this.txQuickWord = txQuickWord;
  }

  @Override
  @NonNull
  public RTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomMsgQuickWord1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomMsgQuickWord1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.room_msg_quick_word_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomMsgQuickWord1Binding bind(@NonNull View rootView) {
    // There is no findViewById call that could fail, so the argument itself is the only thing
    // checked for null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the top view is not an RTextView. No id is checked, so
    // any RTextView passed in is accepted.
    RTextView txQuickWord = (RTextView) rootView;

    return new RoomMsgQuickWord1Binding((RTextView) rootView, txQuickWord);
  }
}
