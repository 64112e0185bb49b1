/*
 * Wraps the dialog_fragment_comment_input layout, exposing its REditText input and ImageView
 * alongside the LinearLayout root. inflate hands the inflated root to bind. bind resolves both
 * children by ID and throws a NullPointerException naming the first ID it cannot find.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.dynamic.R;
import com.ruffian.library.widget.REditText;

public final class DialogFragmentCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final REditText edInput;

  @NonNull
  public final ImageView ivSendMsg;

  private DialogFragmentCommentInputBinding(@NonNull LinearLayout rootView, @NonNull REditText edInput,
      @NonNull ImageView ivSendMsg) {
    this.rootView = rootView;
    this.edInput = edInput;
    this.ivSendMsg = ivSendMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params are generated for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation with addView rather than passed to the inflater,
    // so the returned root is this layout's view and not the parent.
    View root = inflater.inflate(R.layout.dialog_fragment_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommentInputBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ed_input;
      // findViewById also matches rootView itself, and a view with this ID but another class
      // causes a ClassCastException on assignment instead of the missing-view error.
      REditText edInput = rootView.findViewById(id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.iv_send_msg;
      ImageView ivSendMsg = rootView.findViewById(id);
      if (ivSendMsg == null) {
        break missingId;
      }

      return new DialogFragmentCommentInputBinding((LinearLayout) rootView, edInput, ivSendMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
