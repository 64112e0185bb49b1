/*
 * Binds the recycler_item_language row: a FrameLayout root holding an ImageView, a plain View with
 * id line, and a TextView. bind looks up iv_language_check, line and tv_language_name in that
 * order. It stops at the first missing id and throws a NullPointerException with that id's
 * resource name; otherwise it returns a binding whose fields are all non-null.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;

public final class RecyclerItemLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView languageCheck;

  /**
   * Kept as a plain View, so bind accepts whatever view has id line, without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView languageName;

  /**
   * Parameter names match the ids, and the fields languageCheck and languageName receive the
   * values by position.
   */
  private RecyclerItemLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivLanguageCheck, @NonNull View line, @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.languageCheck = ivLanguageCheck;
    this.line = line;
    this.languageName = tvLanguageName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemLanguageBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error below names the missing view.
    int id;
    missingId: {
      id = R.id.iv_language_check;
      ImageView languageCheck = (ImageView) rootView.findViewById(id);
      if (languageCheck == null) {
        break missingId;
      }

      id = R.id.line;
      // There is no cast here, so this step can fail only on a missing view, never on a wrong
      // class.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_language_name;
      TextView languageName = (TextView) rootView.findViewById(id);
      if (languageName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new RecyclerItemLanguageBinding((FrameLayout) rootView, languageCheck, line,
          languageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
