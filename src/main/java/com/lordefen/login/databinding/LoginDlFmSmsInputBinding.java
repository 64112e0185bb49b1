/*
 * Binds the login_dl_fm_sms_input layout: a FrameLayout root holding an EditText, a TextView and
 * five RTextViews, four of them numbered code fields. Inflating and binding work as a pipeline:
 * inflate creates the view tree, and bind resolves each required child by id into a final field. A
 * missing child aborts with a NullPointerException that carries its resource name.
 */
package com.lordefen.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.login.R;
import com.ruffian.library.widget.RTextView;

public final class LoginDlFmSmsInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final TextView meTextview;

  @NonNull
  public final RTextView tvAgainGet;

  @NonNull
  public final RTextView tvSmsCode1;

  @NonNull
  public final RTextView tvSmsCode2;

  @NonNull
  public final RTextView tvSmsCode3;

  @NonNull
  public final RTextView tvSmsCode4;

  /**
   * All seven children are stored exactly as bind passes them, and none of the fields can be
   * reassigned afterwards.
   */
  private LoginDlFmSmsInputBinding(@NonNull FrameLayout rootView, @NonNull EditText edCode,
      @NonNull TextView meTextview, @NonNull RTextView tvAgainGet, @NonNull RTextView tvSmsCode1,
      @NonNull RTextView tvSmsCode2, @NonNull RTextView tvSmsCode3, @NonNull RTextView tvSmsCode4) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.meTextview = meTextview;
    this.tvAgainGet = tvAgainGet;
    this.tvSmsCode1 = tvSmsCode1;
    this.tvSmsCode2 = tvSmsCode2;
    this.tvSmsCode3 = tvSmsCode3;
    this.tvSmsCode4 = tvSmsCode4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDlFmSmsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDlFmSmsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root; the explicit addView below
    // does that, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.login_dl_fm_sms_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDlFmSmsInputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // ed_code is checked first and tv_sms_code_4 last. So when, for example, tv_sms_code_2 and
    // tv_sms_code_3 are both absent, the error names only tv_sms_code_2.
    missingId: {
      id = R.id.ed_code;
      EditText edCode = (EditText) rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.me_textview;
      TextView meTextview = (TextView) rootView.findViewById(id);
      if (meTextview == null) {
        break missingId;
      }

      id = R.id.tv_again_get;
      RTextView tvAgainGet = (RTextView) rootView.findViewById(id);
      if (tvAgainGet == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_1;
      RTextView tvSmsCode1 = (RTextView) rootView.findViewById(id);
      if (tvSmsCode1 == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_2;
      RTextView tvSmsCode2 = (RTextView) rootView.findViewById(id);
      if (tvSmsCode2 == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_3;
      RTextView tvSmsCode3 = (RTextView) rootView.findViewById(id);
      if (tvSmsCode3 == null) {
        break missingId;
      }

      id = R.id.tv_sms_code_4;
      RTextView tvSmsCode4 = (RTextView) rootView.findViewById(id);
      if (tvSmsCode4 == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout is the only check on the root's type. Any other root class
      // throws a ClassCastException here.
      return new LoginDlFmSmsInputBinding((FrameLayout) rootView, edCode, meTextview, tvAgainGet,
          tvSmsCode1, tvSmsCode2, tvSmsCode3, tvSmsCode4);
    }
    // id is read only after a break, so it is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
