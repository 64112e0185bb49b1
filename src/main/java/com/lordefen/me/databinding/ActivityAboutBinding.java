/*
 * Binds the views of the activity_about layout to typed fields, so callers reach them without
 * doing their own lookups. Both inflate overloads end in bind. bind looks up each required child
 * by id in a fixed order and throws on the first one absent. Only when every lookup succeeds does
 * it call the private constructor, which just stores the references. The root is a
 * ConstraintLayout, and the itemLayout field holds that same root object rather than a child.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.ruffian.library.widget.RTextView;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind passes the root for both this and itemLayout, so the two
   * fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView launcherIcon;

  /**
   * Not a child view: bind fills it by casting the root itself, so anything done to it is done to
   * the root of the whole layout.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final RTextView aboutUsText;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView channelText;

  @NonNull
  public final RTextView contactUsText;

  @NonNull
  public final TextView copyrightText;

  @NonNull
  public final RTextView intellectualPropertyRightsText;

  @NonNull
  public final RTextView privacyPolicyText;

  @NonNull
  public final RTextView refundPolicyText;

  @NonNull
  public final RTextView termsConditionsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RTextView uploadCrashText;

  @NonNull
  public final TextView websiteText;

  /**
   * The parameter order must match the call in bind. Ten parameters are TextView or RTextView, so
   * swapping two of them would still compile and bind each field to the wrong view.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLauncher, @NonNull ConstraintLayout rlItem, @NonNull RTextView tvAboutUs,
      @NonNull TextView tvAppName, @NonNull TextView tvChannel, @NonNull RTextView tvContactUs,
      @NonNull TextView tvCopyright, @NonNull RTextView tvIntellectualPropertyRights,
      @NonNull RTextView tvPrivacyPolicy, @NonNull RTextView tvRefundPolicy,
      @NonNull RTextView tvTermsConditions, @NonNull TextView tvTitle, @NonNull RTextView tvUploadCrash,
      @NonNull TextView tvWebsite) {
    this.rootView = rootView;
    this.backIcon = ivBack;
    this.launcherIcon = ivLauncher;
    this.itemLayout = rlItem;
    this.aboutUsText = tvAboutUs;
    this.appNameText = tvAppName;
    this.channelText = tvChannel;
    this.contactUsText = tvContactUs;
    this.copyrightText = tvCopyright;
    this.intellectualPropertyRightsText = tvIntellectualPropertyRights;
    this.privacyPolicyText = tvPrivacyPolicy;
    this.refundPolicyText = tvRefundPolicy;
    this.termsConditionsText = tvTermsConditions;
    this.titleText = tvTitle;
    this.uploadCrashText = tvUploadCrash;
    this.websiteText = tvWebsite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes get no LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind gets the layout root rather
    // than the parent that inflating with attachment would return. The parent is still passed so
    // layout params are built for its type.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.iv_back;
      // findViewById searches the root and its descendants, and the typed assignment casts the
      // result. A view with this id but of another class throws ClassCastException instead of
      // reaching the missing-view message.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_launcher;
      ImageView ivLauncher = rootView.findViewById(id);
      if (ivLauncher == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly. A root that is not a ConstraintLayout fails
      // with ClassCastException after the two icon lookups, not with the missing-view message.
      ConstraintLayout rlItem = (ConstraintLayout) rootView;

      id = R.id.tv_about_us;
      RTextView tvAboutUs = rootView.findViewById(id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      TextView tvChannel = rootView.findViewById(id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      RTextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_intellectual_property_rights;
      RTextView tvIntellectualPropertyRights = rootView.findViewById(id);
      if (tvIntellectualPropertyRights == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      RTextView tvPrivacyPolicy = rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_refund_policy;
      RTextView tvRefundPolicy = rootView.findViewById(id);
      if (tvRefundPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms_conditions;
      RTextView tvTermsConditions = rootView.findViewById(id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_upload_crash;
      RTextView tvUploadCrash = rootView.findViewById(id);
      if (tvUploadCrash == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = rootView.findViewById(id);
      if (tvWebsite == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is passed twice, once as rootView
      // and once as rlItem.
      return new ActivityAboutBinding((ConstraintLayout) rootView, ivBack, ivLauncher, rlItem,
          tvAboutUs, tvAppName, tvChannel, tvContactUs, tvCopyright, tvIntellectualPropertyRights,
          tvPrivacyPolicy, tvRefundPolicy, tvTermsConditions, tvTitle, tvUploadCrash, tvWebsite);
    }
    // getResourceName gives the full "package:type/entry" form, e.g.
    // "com.lordefen.me:id/tv_website", which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If tv_channel and tv_website are both absent, id
    // still holds R.id.tv_channel when the block is left, so the tv_website check never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
