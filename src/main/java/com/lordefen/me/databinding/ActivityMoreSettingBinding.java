/*
 * Binds the settings screen's layout. The inflate overloads load it and hand the root to bind,
 * which finds the included title bar, eight row containers and six text views by id and stores
 * them in public final fields. The view found for the title bar is wrapped in its own
 * ViewTitleBarBinding, so callers reach its children through that nested object. Ids are checked
 * in a fixed order, and the first missing one aborts binding with a NullPointerException that
 * names it, so a partly bound instance is never returned. getRoot hands back the LinearLayout root
 * that every looked-up view sits under.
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

public final class ActivityMoreSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds a nested binding built from the view found under included_title, not the view
   * itself.
   */
  @NonNull
  public final ViewTitleBarBinding includedTitle;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAccelerate;

  @NonNull
  public final LinearLayout llAccountSecurity;

  @NonNull
  public final LinearLayout llBlackList;

  @NonNull
  public final LinearLayout llCallMe;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llSwitchRegions;

  @NonNull
  public final TextView tvAccelerateStatus;

  @NonNull
  public final TextView tvAreaName;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvNetworkState;

  @NonNull
  public final TextView tvVersionCode;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * view argument for null.
   */
  private ActivityMoreSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarBinding includedTitle, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llAccelerate, @NonNull LinearLayout llAccountSecurity,
      @NonNull LinearLayout llBlackList, @NonNull LinearLayout llCallMe,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llSwitchRegions, @NonNull TextView tvAccelerateStatus,
      @NonNull TextView tvAreaName, @NonNull TextView tvLanguage, @NonNull TextView tvLogOut,
      @NonNull TextView tvNetworkState, @NonNull TextView tvVersionCode) {
    this.rootView = rootView;
    this.includedTitle = includedTitle;
    this.llAbout = llAbout;
    this.llAccelerate = llAccelerate;
    this.llAccountSecurity = llAccountSecurity;
    this.llBlackList = llBlackList;
    this.llCallMe = llCallMe;
    this.llCheckUpdate = llCheckUpdate;
    this.llLanguage = llLanguage;
    this.llSwitchRegions = llSwitchRegions;
    this.tvAccelerateStatus = tvAccelerateStatus;
    this.tvAreaName = tvAreaName;
    this.tvLanguage = tvLanguage;
    this.tvLogOut = tvLogOut;
    this.tvNetworkState = tvNetworkState;
    this.tvVersionCode = tvVersionCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens by hand below, so bind always
    // receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_more_setting, parent, false);
    // When attachToParent is true, parent must be non-null, or this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run top to bottom. When several views are missing, only the first in this order is
    // reported, because the break leaves id at that value.
    missingId: {
      id = R.id.included_title;
      // This view is kept as a plain View because it is handed to ViewTitleBarBinding.bind rather
      // than stored directly.
      View includedTitle = rootView.findViewById(id);
      if (includedTitle == null) {
        break missingId;
      }
      // The included layout is bound here, before ll_about and the later ids are looked up, so any
      // exception this call throws comes ahead of those checks.
      ViewTitleBarBinding binding_includedTitle = ViewTitleBarBinding.bind(includedTitle);

      id = R.id.ll_about;
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_accelerate;
      LinearLayout llAccelerate = rootView.findViewById(id);
      if (llAccelerate == null) {
        break missingId;
      }

      id = R.id.ll_account_security;
      LinearLayout llAccountSecurity = rootView.findViewById(id);
      if (llAccountSecurity == null) {
        break missingId;
      }

      id = R.id.ll_black_list;
      LinearLayout llBlackList = rootView.findViewById(id);
      if (llBlackList == null) {
        break missingId;
      }

      id = R.id.ll_call_me;
      LinearLayout llCallMe = rootView.findViewById(id);
      if (llCallMe == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = rootView.findViewById(id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_language;
      LinearLayout llLanguage = rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = R.id.ll_switch_regions;
      LinearLayout llSwitchRegions = rootView.findViewById(id);
      if (llSwitchRegions == null) {
        break missingId;
      }

      id = R.id.tv_accelerate_status;
      TextView tvAccelerateStatus = rootView.findViewById(id);
      if (tvAccelerateStatus == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = rootView.findViewById(id);
      if (tvAreaName == null) {
        break missingId;
      }

      id = R.id.tv_language;
      TextView tvLanguage = rootView.findViewById(id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tv_log_out;
      TextView tvLogOut = rootView.findViewById(id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tv_network_state;
      TextView tvNetworkState = rootView.findViewById(id);
      if (tvNetworkState == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      TextView tvVersionCode = rootView.findViewById(id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Arguments must follow the constructor's parameter
      // order: eight LinearLayouts and six TextViews share types, so swapping two would compile
      // and silently cross the fields.
      return new ActivityMoreSettingBinding((LinearLayout) rootView, binding_includedTitle, llAbout,
          llAccelerate, llAccountSecurity, llBlackList, llCallMe, llCheckUpdate, llLanguage,
          llSwitchRegions, tvAccelerateStatus, tvAreaName, tvLanguage, tvLogOut, tvNetworkState,
          tvVersionCode);
    }
    // For example, if both ll_language and tv_log_out are absent, the message names only
    // ll_language, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
