/*
 * Holds typed references to the 21 required views of the main layout, whose root is a FrameLayout.
 * They include a ViewPager2, a page navigation view, three RConstraintLayout panels, and text,
 * icon, button and divider views. Callers get an instance from either inflate overload or from
 * bind on an existing tree, and every path funnels into bind. bind resolves each id under the root
 * in a fixed order. Fields are final and set once in the private constructor, so a binding never
 * points at a second tree.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.main.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the tree, reached only through getRoot. It is typed as FrameLayout because bind casts
   * the root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivIcon1;

  @NonNull
  public final CircleImageView ivIcon2;

  @NonNull
  public final CircleImageView ivIcon3;

  /**
   * bind assigns this lookup to a TextView. A view of another type under iv_interrupt_tip fails
   * with ClassCastException rather than the missing-id error.
   */
  @NonNull
  public final TextView ivInterruptTip;

  @NonNull
  public final CircleImageView ivInviteIcon;

  @NonNull
  public final TextView ivInviteVoiceTip;

  @NonNull
  public final PageNavigationView navigationMain;

  @NonNull
  public final RConstraintLayout rlInterrupt;

  @NonNull
  public final RConstraintLayout rlInviteVoice;

  @NonNull
  public final RConstraintLayout rlMatch;

  @NonNull
  public final TextView tvGuildCount;

  @NonNull
  public final TextView tvGuildTime;

  @NonNull
  public final TextView tvGuildTitle;

  @NonNull
  public final RTextView tvInterruptCancel;

  @NonNull
  public final RTextView tvInterruptNext;

  @NonNull
  public final RTextView tvInviteVoiceCancel;

  @NonNull
  public final RTextView tvInviteVoiceNext;

  @NonNull
  public final RTextView tvNext;

  /**
   * Typed as plain View, so any widget kind under v_line satisfies bind.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 vp2Main;

  /**
   * Receives views that bind has already resolved. Being private, it cannot produce a binding with
   * an unresolved field.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull CircleImageView ivIcon1, @NonNull CircleImageView ivIcon2,
      @NonNull CircleImageView ivIcon3, @NonNull TextView ivInterruptTip,
      @NonNull CircleImageView ivInviteIcon, @NonNull TextView ivInviteVoiceTip,
      @NonNull PageNavigationView navigationMain, @NonNull RConstraintLayout rlInterrupt,
      @NonNull RConstraintLayout rlInviteVoice, @NonNull RConstraintLayout rlMatch,
      @NonNull TextView tvGuildCount, @NonNull TextView tvGuildTime, @NonNull TextView tvGuildTitle,
      @NonNull RTextView tvInterruptCancel, @NonNull RTextView tvInterruptNext,
      @NonNull RTextView tvInviteVoiceCancel, @NonNull RTextView tvInviteVoiceNext,
      @NonNull RTextView tvNext, @NonNull View vLine, @NonNull ViewPager2 vp2Main) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon1 = ivIcon1;
    this.ivIcon2 = ivIcon2;
    this.ivIcon3 = ivIcon3;
    this.ivInterruptTip = ivInterruptTip;
    this.ivInviteIcon = ivInviteIcon;
    this.ivInviteVoiceTip = ivInviteVoiceTip;
    this.navigationMain = navigationMain;
    this.rlInterrupt = rlInterrupt;
    this.rlInviteVoice = rlInviteVoice;
    this.rlMatch = rlMatch;
    this.tvGuildCount = tvGuildCount;
    this.tvGuildTime = tvGuildTime;
    this.tvGuildTitle = tvGuildTitle;
    this.tvInterruptCancel = tvInterruptCancel;
    this.tvInterruptNext = tvInterruptNext;
    this.tvInviteVoiceCancel = tvInviteVoiceCancel;
    this.tvInviteVoiceNext = tvInviteVoiceNext;
    this.tvNext = tvNext;
    this.vLine = vLine;
    this.vp2Main = vp2Main;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, and the caller decides
    // where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while attachment is done
    // separately. With attachToParent true, a null parent makes addView throw; with false, the
    // root stays detached even when a parent is given.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment. A layout missing an id therefore throws here with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labeled block: id is overwritten before each search, so a break leaves it naming the failed
    // view. Normal completion returns from inside and never reaches the code after the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. If both iv_close and vp2_main
      // were absent, only iv_close would be reported.
      id = R.id.iv_close;
      // findViewById searches rootView and its descendants. The result is cast to the variable's
      // type on assignment.
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon_1;
      CircleImageView ivIcon1 = rootView.findViewById(id);
      if (ivIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_icon_2;
      CircleImageView ivIcon2 = rootView.findViewById(id);
      if (ivIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_icon_3;
      CircleImageView ivIcon3 = rootView.findViewById(id);
      if (ivIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_interrupt_tip;
      TextView ivInterruptTip = rootView.findViewById(id);
      if (ivInterruptTip == null) {
        break missingId;
      }

      id = R.id.iv_invite_icon;
      CircleImageView ivInviteIcon = rootView.findViewById(id);
      if (ivInviteIcon == null) {
        break missingId;
      }

      id = R.id.iv_invite_voice_tip;
      TextView ivInviteVoiceTip = rootView.findViewById(id);
      if (ivInviteVoiceTip == null) {
        break missingId;
      }

      id = R.id.navigation_main;
      PageNavigationView navigationMain = rootView.findViewById(id);
      if (navigationMain == null) {
        break missingId;
      }

      id = R.id.rl_interrupt;
      RConstraintLayout rlInterrupt = rootView.findViewById(id);
      if (rlInterrupt == null) {
        break missingId;
      }

      id = R.id.rl_invite_voice;
      RConstraintLayout rlInviteVoice = rootView.findViewById(id);
      if (rlInviteVoice == null) {
        break missingId;
      }

      id = R.id.rl_match;
      RConstraintLayout rlMatch = rootView.findViewById(id);
      if (rlMatch == null) {
        break missingId;
      }

      id = R.id.tv_guild_count;
      TextView tvGuildCount = rootView.findViewById(id);
      if (tvGuildCount == null) {
        break missingId;
      }

      id = R.id.tv_guild_time;
      TextView tvGuildTime = rootView.findViewById(id);
      if (tvGuildTime == null) {
        break missingId;
      }

      id = R.id.tv_guild_title;
      TextView tvGuildTitle = rootView.findViewById(id);
      if (tvGuildTitle == null) {
        break missingId;
      }

      id = R.id.tv_interrupt_cancel;
      RTextView tvInterruptCancel = rootView.findViewById(id);
      if (tvInterruptCancel == null) {
        break missingId;
      }

      id = R.id.tv_interrupt_next;
      RTextView tvInterruptNext = rootView.findViewById(id);
      if (tvInterruptNext == null) {
        break missingId;
      }

      id = R.id.tv_invite_voice_cancel;
      RTextView tvInviteVoiceCancel = rootView.findViewById(id);
      if (tvInviteVoiceCancel == null) {
        break missingId;
      }

      id = R.id.tv_invite_voice_next;
      RTextView tvInviteVoiceNext = rootView.findViewById(id);
      if (tvInviteVoiceNext == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RTextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp2_main;
      ViewPager2 vp2Main = rootView.findViewById(id);
      if (vp2Main == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so another root type throws ClassCastException here after
      // all 21 lookups succeeded.
      return new ActivityMainBinding((FrameLayout) rootView, ivClose, ivIcon1, ivIcon2, ivIcon3,
          ivInterruptTip, ivInviteIcon, ivInviteVoiceTip, navigationMain, rlInterrupt,
          rlInviteVoice, rlMatch, tvGuildCount, tvGuildTime, tvGuildTitle, tvInterruptCancel,
          tvInterruptNext, tvInviteVoiceCancel, tvInviteVoiceNext, tvNext, vLine, vp2Main);
    }
    // getResourceName turns the failed id into a package:type/entry string. For example, the
    // message ends in id/rl_match if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
