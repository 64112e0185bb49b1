/*
 * Binds the dialog_nobility_renew layout to one object that exposes sixteen typed view references
 * and keeps the root FrameLayout privately. Both inflate overloads pass the inflated root to bind.
 * bind looks up fifteen of those views by ID and uses the root itself for outerLayout. Binding
 * fails fast: the first ID that is not found aborts construction with an exception naming it, so
 * no instance ever holds a null view reference.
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
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RTextView;

public final class DialogNobilityRenewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field is typed only as View, so callers need a cast for any widget-specific method, and
   * bind applies none.
   */
  @NonNull
  public final View anchorCenter;

  @NonNull
  public final RTextView btnCancel;

  @NonNull
  public final RTextView btnConfirm;

  /**
   * The spelling matches the ID fl_durantion_spinner that bind looks up for this field.
   */
  @NonNull
  public final RFrameLayout flDurantionSpinner;

  @NonNull
  public final ImageView ivDiamonds1;

  @NonNull
  public final ImageView ivDiamonds2;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * This is an alias of rootView, not a separate child view.
   */
  @NonNull
  public final FrameLayout outerLayout;

  @NonNull
  public final TextView tvConfirmTip;

  @NonNull
  public final TextView tvConsumeDiamonds;

  @NonNull
  public final TextView tvConsumeDiamondsTitle;

  @NonNull
  public final TextView tvRenewDuration;

  @NonNull
  public final TextView tvReturnDiamonds;

  @NonNull
  public final TextView tvReturnDiamondsTitle;

  @NonNull
  public final RTextView tvSelectDuration;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument is non-null.
   */
  private DialogNobilityRenewBinding(@NonNull FrameLayout rootView, @NonNull View anchorCenter,
      @NonNull RTextView btnCancel, @NonNull RTextView btnConfirm,
      @NonNull RFrameLayout flDurantionSpinner, @NonNull ImageView ivDiamonds1,
      @NonNull ImageView ivDiamonds2, @NonNull ImageView ivLogo, @NonNull ImageView ivQuestion,
      @NonNull FrameLayout outerLayout, @NonNull TextView tvConfirmTip,
      @NonNull TextView tvConsumeDiamonds, @NonNull TextView tvConsumeDiamondsTitle,
      @NonNull TextView tvRenewDuration, @NonNull TextView tvReturnDiamonds,
      @NonNull TextView tvReturnDiamondsTitle, @NonNull RTextView tvSelectDuration) {
    this.rootView = rootView;
    this.anchorCenter = anchorCenter;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.flDurantionSpinner = flDurantionSpinner;
    this.ivDiamonds1 = ivDiamonds1;
    this.ivDiamonds2 = ivDiamonds2;
    this.ivLogo = ivLogo;
    this.ivQuestion = ivQuestion;
    this.outerLayout = outerLayout;
    this.tvConfirmTip = tvConfirmTip;
    this.tvConsumeDiamonds = tvConsumeDiamonds;
    this.tvConsumeDiamondsTitle = tvConsumeDiamondsTitle;
    this.tvRenewDuration = tvRenewDuration;
    this.tvReturnDiamonds = tvReturnDiamonds;
    this.tvReturnDiamondsTitle = tvReturnDiamondsTitle;
    this.tvSelectDuration = tvSelectDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNobilityRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNobilityRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root rather than parent, which is what
    // bind must receive. Attachment happens only in the branch below.
    View root = inflater.inflate(R.layout.dialog_nobility_renew, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNobilityRenewBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up. After a break, it identifies the view
    // that was missing.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below.
    // Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.anchor_center;
      View anchorCenter = rootView.findViewById(id);
      if (anchorCenter == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view with this ID has another type, a case the null check does not cover.
      RTextView btnCancel = (RTextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      RTextView btnConfirm = (RTextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.fl_durantion_spinner;
      RFrameLayout flDurantionSpinner = (RFrameLayout) rootView.findViewById(id);
      if (flDurantionSpinner == null) {
        break missingId;
      }

      id = R.id.iv_diamonds_1;
      ImageView ivDiamonds1 = (ImageView) rootView.findViewById(id);
      if (ivDiamonds1 == null) {
        break missingId;
      }

      id = R.id.iv_diamonds_2;
      ImageView ivDiamonds2 = (ImageView) rootView.findViewById(id);
      if (ivDiamonds2 == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_question;
      ImageView ivQuestion = (ImageView) rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root is this view. The cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout outerLayout = (FrameLayout) rootView;

      id = R.id.tv_confirm_tip;
      TextView tvConfirmTip = (TextView) rootView.findViewById(id);
      if (tvConfirmTip == null) {
        break missingId;
      }

      id = R.id.tv_consume_diamonds;
      TextView tvConsumeDiamonds = (TextView) rootView.findViewById(id);
      if (tvConsumeDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_consume_diamonds_title;
      TextView tvConsumeDiamondsTitle = (TextView) rootView.findViewById(id);
      if (tvConsumeDiamondsTitle == null) {
        break missingId;
      }

      id = R.id.tv_renew_duration;
      TextView tvRenewDuration = (TextView) rootView.findViewById(id);
      if (tvRenewDuration == null) {
        break missingId;
      }

      id = R.id.tv_return_diamonds;
      TextView tvReturnDiamonds = (TextView) rootView.findViewById(id);
      if (tvReturnDiamonds == null) {
        break missingId;
      }

      id = R.id.tv_return_diamonds_title;
      TextView tvReturnDiamondsTitle = (TextView) rootView.findViewById(id);
      if (tvReturnDiamondsTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_duration;
      RTextView tvSelectDuration = (RTextView) rootView.findViewById(id);
      if (tvSelectDuration == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found views. The same rootView fills both the root
      // argument and the outerLayout argument.
      return new DialogNobilityRenewBinding((FrameLayout) rootView, anchorCenter, btnCancel,
          btnConfirm, flDurantionSpinner, ivDiamonds1, ivDiamonds2, ivLogo, ivQuestion, outerLayout,
          tvConfirmTip, tvConsumeDiamonds, tvConsumeDiamondsTitle, tvRenewDuration,
          tvReturnDiamonds, tvReturnDiamondsTitle, tvSelectDuration);
    }
    // Example: if only tv_select_duration is absent, id still holds R.id.tv_select_duration from
    // the last assignment. getResourceName then yields a name ending in id/tv_select_duration, so
    // the message reports that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block. concat appends the resource name
    // to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
