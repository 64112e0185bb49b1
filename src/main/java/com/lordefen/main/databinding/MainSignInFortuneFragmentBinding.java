/*
 * Binds the sign-in fortune screen layout R.layout.main_sign_in_fortune_fragment. Either inflate
 * overload inflates it and passes the root to bind, which finds a ViewPager2, two RTextViews and
 * an included title bar by id. The title bar is kept as a nested ViewTitleBarBinding rather than a
 * raw view, so its own views are reached through titleBar. bind returns a fully populated binding
 * or throws, naming the first id it could not find.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.main.R;
import com.ruffian.library.widget.RTextView;

public final class MainSignInFortuneFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 fortunePager;

  @NonNull
  public final RTextView sevenSingInText;

  @NonNull
  public final RTextView todayText;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  private MainSignInFortuneFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 fortunePager, @NonNull RTextView sevenSingInText,
      @NonNull RTextView todayText, @NonNull ViewTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.fortunePager = fortunePager;
    this.sevenSingInText = sevenSingInText;
    this.todayText = todayText;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSignInFortuneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSignInFortuneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added with addView only on request, so bind always receives the layout
    // root; a true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_sign_in_fortune_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSignInFortuneFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one is reported.
    int id;
    missingId: {
      id = R.id.included_title;
      // Looked up as a plain View and then wrapped by ViewTitleBarBinding.bind, which resolves the
      // title bar's own views; this happens before the three remaining lookups.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      ViewTitleBarBinding binding_titleBar = ViewTitleBarBinding.bind(titleBar);

      id = R.id.tv_seven_sing_in;
      RTextView sevenSingInText = rootView.findViewById(id);
      if (sevenSingInText == null) {
        break missingId;
      }

      id = R.id.tv_today;
      RTextView todayText = rootView.findViewById(id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.vp2_sign_fortune;
      ViewPager2 fortunePager = rootView.findViewById(id);
      if (fortunePager == null) {
        break missingId;
      }

      // Cast to LinearLayout to match getRoot's return type; any other root type throws
      // ClassCastException.
      return new MainSignInFortuneFragmentBinding((LinearLayout) rootView, fortunePager,
          sevenSingInText, todayText, binding_titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
