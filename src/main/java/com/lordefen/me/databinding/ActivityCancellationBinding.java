/*
 * Binds the activity_cancellation layout, whose LinearLayout root holds two TextViews, an
 * RTextView and an included title bar. Both inflate overloads go through bind. bind looks up the
 * four children by id in order, throws on the first one missing, and only then builds the binding
 * through the private constructor. The included title is wrapped in its own ViewTitleBarBinding.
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

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.me.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityCancellationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Found under included_title, not under title as in the other bindings in this package.
   */
  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView continueText;

  @NonNull
  public final RTextView readText;

  /**
   * The argument order is fixed by bind. content and tvContinue share the TextView type, so
   * swapping them would compile and bind each field to the other view.
   */
  private ActivityCancellationBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull ViewTitleBarBinding includedTitle, @NonNull TextView tvContinue, @NonNull RTextView tvRead) {
    this.rootView = rootView;
    this.contentText = content;
    this.titleBar = includedTitle;
    this.continueText = tvContinue;
    this.readText = tvRead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout root; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.included_title;
      View includedTitle = rootView.findViewById(id);
      if (includedTitle == null) {
        break missingId;
      }
      // Wrapped only after the null check, and the constructor receives this binding rather than
      // the raw included view.
      ViewTitleBarBinding binding_includedTitle = ViewTitleBarBinding.bind(includedTitle);

      id = R.id.tv_continue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_read;
      RTextView tvRead = rootView.findViewById(id);
      if (tvRead == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all four lookups have succeeded.
      return new ActivityCancellationBinding((LinearLayout) rootView, content,
          binding_includedTitle, tvContinue, tvRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
