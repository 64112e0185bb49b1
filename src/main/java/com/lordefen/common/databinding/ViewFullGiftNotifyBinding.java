/*
 * Wraps the gift notice layout. It exposes the root FrameLayout a second time as flNotify, plus
 * twelve looked-up children: a click target, two ImageViews, a LinearLayout, a
 * HorizontalScrollView and seven TextViews. Both inflate overloads end in bind, which looks up
 * those twelve in a fixed order and throws NullPointerException naming the first one absent.
 * rootView and flNotify hold the same FrameLayout.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

public final class ViewFullGiftNotifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Plain View type, so any widget under click_view satisfies bind.
   */
  @NonNull
  public final View clickView;

  /**
   * Not a child: bind assigns the root itself here, so flNotify and rootView are the same object.
   */
  @NonNull
  public final FrameLayout flNotify;

  @NonNull
  public final ImageView ivBoxGift;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llFullNotify;

  @NonNull
  public final HorizontalScrollView svFullNotify;

  @NonNull
  public final TextView tvChannelName;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftTip;

  /**
   * Found under the id tv_giver_nikename. Renaming this field does not change which view is bound.
   */
  @NonNull
  public final TextView tvGiverNickname;

  /**
   * Found under the id tv_recipient_nikename.
   */
  @NonNull
  public final TextView tvRecipientNickname;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvWhichContains;

  private ViewFullGiftNotifyBinding(@NonNull FrameLayout rootView, @NonNull View clickView,
      @NonNull FrameLayout flNotify, @NonNull ImageView ivBoxGift, @NonNull ImageView ivGift,
      @NonNull LinearLayout llFullNotify, @NonNull HorizontalScrollView svFullNotify,
      @NonNull TextView tvChannelName, @NonNull TextView tvGiftCount, @NonNull TextView tvGiftTip,
      @NonNull TextView tvGiverNikename, @NonNull TextView tvRecipientNikename,
      @NonNull TextView tvSend, @NonNull TextView tvWhichContains) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.flNotify = flNotify;
    this.ivBoxGift = ivBoxGift;
    this.ivGift = ivGift;
    this.llFullNotify = llFullNotify;
    this.svFullNotify = svFullNotify;
    this.tvChannelName = tvChannelName;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftTip = tvGiftTip;
    this.tvGiverNickname = tvGiverNikename;
    this.tvRecipientNickname = tvRecipientNikename;
    this.tvSend = tvSend;
    this.tvWhichContains = tvWhichContains;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFullGiftNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFullGiftNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation only borrows parent for LayoutParams. Attaching is done by addView, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_full_gift_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFullGiftNotifyBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.click_view;
      View clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a FrameLayout
      // throws ClassCastException even if a later child would also be missing.
      FrameLayout flNotify = (FrameLayout) rootView;

      id = R.id.iv_box_gift;
      ImageView ivBoxGift = rootView.findViewById(id);
      if (ivBoxGift == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = rootView.findViewById(id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ll_full_notify;
      // Typed LinearLayout. If the view under ll_full_notify is another class, the assignment from
      // the generic findViewById throws ClassCastException instead of taking the missing-id path.
      LinearLayout llFullNotify = rootView.findViewById(id);
      if (llFullNotify == null) {
        break missingId;
      }

      id = R.id.sv_full_notify;
      HorizontalScrollView svFullNotify = rootView.findViewById(id);
      if (svFullNotify == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      TextView tvChannelName = rootView.findViewById(id);
      if (tvChannelName == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = rootView.findViewById(id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_tip;
      TextView tvGiftTip = rootView.findViewById(id);
      if (tvGiftTip == null) {
        break missingId;
      }

      id = R.id.tv_giver_nikename;
      TextView tvGiverNickname = rootView.findViewById(id);
      if (tvGiverNickname == null) {
        break missingId;
      }

      id = R.id.tv_recipient_nikename;
      TextView tvRecipientNickname = rootView.findViewById(id);
      if (tvRecipientNickname == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_which_contains;
      TextView tvWhichContains = rootView.findViewById(id);
      if (tvWhichContains == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Seven TextViews sit side by
      // side there, so swapping two of them would still compile but bind the wrong views.
      return new ViewFullGiftNotifyBinding((FrameLayout) rootView, clickView, flNotify, ivBoxGift,
          ivGift, llFullNotify, svFullNotify, tvChannelName, tvGiftCount, tvGiftTip, tvGiverNickname,
          tvRecipientNickname, tvSend, tvWhichContains);
    }
    // id holds the lookup that failed. For example, if everything through tv_gift_tip is found and
    // tv_giver_nikename is absent, the message names tv_giver_nikename, and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
