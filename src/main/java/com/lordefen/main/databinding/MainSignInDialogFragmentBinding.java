/*
 * Holds typed references to the views of the sign-in dialog layout so callers need no per-view
 * lookups. Either inflate overload inflates R.layout.main_sign_in_dialog_fragment and hands its
 * root to bind. bind can also be called directly on a view already inflated from that layout. bind
 * resolves thirteen views by id and either returns a fully populated binding or throws, so a
 * caller never receives a partly filled object.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class MainSignInDialogFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; unlike the public fields it is not found by
   * id but is the view passed to bind itself.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RFrameLayout backLayout;

  @NonNull
  public final RFrameLayout closeLayout;

  @NonNull
  public final LinearLayout singInLayout;

  @NonNull
  public final RTextView singInDayText;

  @NonNull
  public final ImageView singInRuleIcon;

  @NonNull
  public final FrameLayout singInRuleInfoLayout;

  /**
   * Found by R.id.rv_sing_in; this class only holds the reference and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView singInRecycler;

  @NonNull
  public final RTextView singInReceiveText;

  @NonNull
  public final ImageView singInTopIcon;

  @NonNull
  public final RTextView singInUnReceiveText;

  @NonNull
  public final TextView sevenDayShadowText;

  @NonNull
  public final TextView sevenDayText;

  @NonNull
  public final TextView signGetDailyText;

  /**
   * Private, so bind is the only way to create an instance, and every field is assigned a view
   * that bind has already checked for null.
   */
  private MainSignInDialogFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RFrameLayout backLayout, @NonNull RFrameLayout closeLayout,
      @NonNull LinearLayout singInLayout, @NonNull RTextView singInDayText,
      @NonNull ImageView singInRuleIcon, @NonNull FrameLayout singInRuleInfoLayout,
      @NonNull RecyclerView singInRecycler, @NonNull RTextView singInReceiveText,
      @NonNull ImageView singInTopIcon, @NonNull RTextView singInUnReceiveText,
      @NonNull TextView sevenDayShadowText, @NonNull TextView sevenDayText,
      @NonNull TextView signGetDailyText) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.closeLayout = closeLayout;
    this.singInLayout = singInLayout;
    this.singInDayText = singInDayText;
    this.singInRuleIcon = singInRuleIcon;
    this.singInRuleInfoLayout = singInRuleInfoLayout;
    this.singInRecycler = singInRecycler;
    this.singInReceiveText = singInReceiveText;
    this.singInTopIcon = singInTopIcon;
    this.singInUnReceiveText = singInUnReceiveText;
    this.sevenDayShadowText = sevenDayShadowText;
    this.sevenDayText = sevenDayText;
    this.signGetDailyText = signGetDailyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and it is left detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static MainSignInDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSignInDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only supplies layout params for the root;
    // attaching is done by the explicit addView below, so bind still receives the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.main_sign_in_dialog_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSignInDialogFragmentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one is reported.
    int id;
    // Each lookup below breaks out of this block on a null result, which skips the constructor
    // call and falls through to the throw; the return inside the block runs only when all thirteen
    // lookups succeed.
    missingId: {
      id = R.id.iv_sing_in_rule;
      ImageView singInRuleIcon = rootView.findViewById(id);
      if (singInRuleIcon == null) {
        break missingId;
      }

      id = R.id.iv_sing_in_top;
      ImageView singInTopIcon = rootView.findViewById(id);
      if (singInTopIcon == null) {
        break missingId;
      }

      id = R.id.ll_sing_in;
      LinearLayout singInLayout = rootView.findViewById(id);
      if (singInLayout == null) {
        break missingId;
      }

      id = R.id.ll_sing_in_rule_info;
      FrameLayout singInRuleInfoLayout = rootView.findViewById(id);
      if (singInRuleInfoLayout == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RFrameLayout backLayout = rootView.findViewById(id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RFrameLayout closeLayout = rootView.findViewById(id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.rv_sing_in;
      RecyclerView singInRecycler = rootView.findViewById(id);
      if (singInRecycler == null) {
        break missingId;
      }

      id = R.id.tv_seven_day;
      TextView sevenDayText = rootView.findViewById(id);
      if (sevenDayText == null) {
        break missingId;
      }

      id = R.id.tv_seven_day_shadow;
      TextView sevenDayShadowText = rootView.findViewById(id);
      if (sevenDayShadowText == null) {
        break missingId;
      }

      id = R.id.tv_sign_get_daily;
      TextView signGetDailyText = rootView.findViewById(id);
      if (signGetDailyText == null) {
        break missingId;
      }

      id = R.id.tv_sing_in_day;
      RTextView singInDayText = rootView.findViewById(id);
      if (singInDayText == null) {
        break missingId;
      }

      id = R.id.tv_sing_in_receive;
      RTextView singInReceiveText = rootView.findViewById(id);
      if (singInReceiveText == null) {
        break missingId;
      }

      id = R.id.tv_sing_in_un_receive;
      RTextView singInUnReceiveText = rootView.findViewById(id);
      if (singInUnReceiveText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException here even when every view was found.
      return new MainSignInDialogFragmentBinding((FrameLayout) rootView, backLayout, closeLayout,
          singInLayout, singInDayText, singInRuleIcon, singInRuleInfoLayout, singInRecycler,
          singInReceiveText, singInTopIcon, singInUnReceiveText, sevenDayShadowText, sevenDayText,
          signGetDailyText);
    }
    // Reached only after a break; getResourceName turns the failing id into its full resource
    // name, so a missing rl_close produces a message ending in id/rl_close.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
