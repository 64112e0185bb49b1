/*
 * Exposes the dialog_voice_record layout as a typed object: a LinearLayout root and the
 * FrameLayout with id fl_voice. The inflate overloads build the view tree and hand it to bind.
 * bind also works on a tree inflated elsewhere and returns only when fl_voice is found.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class DialogVoiceRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVoice;

  private DialogVoiceRecordBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flVoice) {
    this.rootView = rootView;
    this.flVoice = flVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only lends layout params. The addView
    // below does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_voice_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceRecordBinding bind(@NonNull View rootView) {
    int id;
    // If fl_voice is absent, the code breaks out with id still holding that id, so the exception
    // below names it.
    missingId: {
      id = R.id.fl_voice;
      FrameLayout flVoice = rootView.findViewById(id);
      if (flVoice == null) {
        break missingId;
      }

      return new DialogVoiceRecordBinding((LinearLayout) rootView, flVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
