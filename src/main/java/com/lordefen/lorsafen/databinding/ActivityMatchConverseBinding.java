/*
 * Binds the 28 child views of the activity_match_converse layout to typed fields, including
 * parallel views for the two sides, me and target. inflate builds the tree and delegates to bind,
 * and bind can also be called on an existing tree. bind checks every id in turn and either returns
 * one instance holding all of them plus the root, or throws naming the first id not found. The
 * class keeps no other state, so every field is fixed for the life of the instance and refers to a
 * view inside that root.
 */
package com.lordefen.lorsafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.lorsafen.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;

/**
 * Holds only final fields set once in the constructor, so an instance never switches to another
 * tree; each new inflation needs its own bind call.
 */
public final class ActivityMatchConverseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * frCallMe pairs with frCallTarget, as fvMeFrame does with fvTargetFrame, tvMeName with
   * tvTargetName and tvMeLocation with tvTargetLocation, one view per side in each pair.
   */
  @NonNull
  public final FrameLayout frCallMe;

  @NonNull
  public final FrameLayout frCallTarget;

  @NonNull
  public final FrameLayout fvMeFrame;

  @NonNull
  public final FrameLayout fvTargetFrame;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivHourglass;

  @NonNull
  public final ImageView ivMatchMic;

  @NonNull
  public final ImageView ivMatchVoice;

  /**
   * ivMe and ivTarget are typed as CircleImageView, so code using them can call that widget's own
   * methods without casting.
   */
  @NonNull
  public final CircleImageView ivMe;

  @NonNull
  public final ImageView ivOvertime;

  @NonNull
  public final ImageView ivRefreshContent;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final CircleImageView ivTarget;

  @NonNull
  public final LinearLayout llOvertime;

  @NonNull
  public final FrameLayout llTitleBar;

  /**
   * rlClues, tvOpenly and tvTargetFollow use the com.ruffian.library widget classes rather than
   * the platform ones, and the layout must declare them with exactly those classes.
   */
  @NonNull
  public final RConstraintLayout rlClues;

  @NonNull
  public final TextView tvCallTip;

  @NonNull
  public final TextView tvCluesContent;

  @NonNull
  public final TextView tvCluesTip;

  @NonNull
  public final TextView tvMeLocation;

  @NonNull
  public final TextView tvMeName;

  @NonNull
  public final RTextView tvOpenly;

  @NonNull
  public final TextView tvOvertime;

  @NonNull
  public final TextView tvReplaceContent;

  @NonNull
  public final RTextView tvTargetFollow;

  @NonNull
  public final TextView tvTargetLocation;

  @NonNull
  public final TextView tvTargetName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and only called from bind after each of the 28 views has been found, so no field is
   * ever null.
   */
  private ActivityMatchConverseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frCallMe,
      @NonNull FrameLayout frCallTarget, @NonNull FrameLayout fvMeFrame, @NonNull FrameLayout fvTargetFrame,
      @NonNull ImageView ivFace, @NonNull ImageView ivHourglass, @NonNull ImageView ivMatchMic,
      @NonNull ImageView ivMatchVoice, @NonNull CircleImageView ivMe, @NonNull ImageView ivOvertime,
      @NonNull ImageView ivRefreshContent, @NonNull ImageView ivRight, @NonNull CircleImageView ivTarget,
      @NonNull LinearLayout llOvertime, @NonNull FrameLayout llTitleBar, @NonNull RConstraintLayout rlClues,
      @NonNull TextView tvCallTip, @NonNull TextView tvCluesContent, @NonNull TextView tvCluesTip,
      @NonNull TextView tvMeLocation, @NonNull TextView tvMeName, @NonNull RTextView tvOpenly,
      @NonNull TextView tvOvertime, @NonNull TextView tvReplaceContent, @NonNull RTextView tvTargetFollow,
      @NonNull TextView tvTargetLocation, @NonNull TextView tvTargetName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frCallMe = frCallMe;
    this.frCallTarget = frCallTarget;
    this.fvMeFrame = fvMeFrame;
    this.fvTargetFrame = fvTargetFrame;
    this.ivFace = ivFace;
    this.ivHourglass = ivHourglass;
    this.ivMatchMic = ivMatchMic;
    this.ivMatchVoice = ivMatchVoice;
    this.ivMe = ivMe;
    this.ivOvertime = ivOvertime;
    this.ivRefreshContent = ivRefreshContent;
    this.ivRight = ivRight;
    this.ivTarget = ivTarget;
    this.llOvertime = llOvertime;
    this.llTitleBar = llTitleBar;
    this.rlClues = rlClues;
    this.tvCallTip = tvCallTip;
    this.tvCluesContent = tvCluesContent;
    this.tvCluesTip = tvCluesTip;
    this.tvMeLocation = tvMeLocation;
    this.tvMeName = tvMeName;
    this.tvOpenly = tvOpenly;
    this.tvOvertime = tvOvertime;
    this.tvReplaceContent = tvReplaceContent;
    this.tvTargetFollow = tvTargetFollow;
    this.tvTargetLocation = tvTargetLocation;
    this.tvTargetName = tvTargetName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View that ViewBinding declares to ConstraintLayout, matching the cast made in
    // bind.
    return rootView;
  }

  @NonNull
  public static ActivityMatchConverseBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller is responsible for
    // placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchConverseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to build layout params because attachToRoot is false here.
    // Adding to the parent happens manually so the method can still return the inflated root.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_match_converse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchConverseBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so the error names the first missing view.
    int id;
    // Lookups run in alphabetical order of the id names, and each failed one jumps past the return
    // to the throw. If, say, both iv_me and tv_title were absent, iv_me is checked ninth and
    // tv_title last, so the error would name iv_me.
    missingId: {
      id = R.id.fr_call_me;
      FrameLayout frCallMe = rootView.findViewById(id);
      if (frCallMe == null) {
        break missingId;
      }

      id = R.id.fr_call_target;
      FrameLayout frCallTarget = rootView.findViewById(id);
      if (frCallTarget == null) {
        break missingId;
      }

      id = R.id.fv_me_frame;
      FrameLayout fvMeFrame = rootView.findViewById(id);
      if (fvMeFrame == null) {
        break missingId;
      }

      id = R.id.fv_target_frame;
      FrameLayout fvTargetFrame = rootView.findViewById(id);
      if (fvTargetFrame == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = rootView.findViewById(id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_hourglass;
      ImageView ivHourglass = rootView.findViewById(id);
      if (ivHourglass == null) {
        break missingId;
      }

      id = R.id.iv_match_mic;
      ImageView ivMatchMic = rootView.findViewById(id);
      if (ivMatchMic == null) {
        break missingId;
      }

      id = R.id.iv_match_voice;
      ImageView ivMatchVoice = rootView.findViewById(id);
      if (ivMatchVoice == null) {
        break missingId;
      }

      id = R.id.iv_me;
      // findViewById is generic, so the cast to CircleImageView happens at this assignment. A view
      // with this id but another class throws ClassCastException here instead of taking the
      // missing-view path.
      CircleImageView ivMe = rootView.findViewById(id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.iv_overtime;
      ImageView ivOvertime = rootView.findViewById(id);
      if (ivOvertime == null) {
        break missingId;
      }

      id = R.id.iv_refresh_content;
      ImageView ivRefreshContent = rootView.findViewById(id);
      if (ivRefreshContent == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.iv_target;
      CircleImageView ivTarget = rootView.findViewById(id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.ll_overtime;
      LinearLayout llOvertime = rootView.findViewById(id);
      if (llOvertime == null) {
        break missingId;
      }

      id = R.id.ll_title_bar;
      FrameLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.rl_clues;
      RConstraintLayout rlClues = rootView.findViewById(id);
      if (rlClues == null) {
        break missingId;
      }

      id = R.id.tv_call_tip;
      TextView tvCallTip = rootView.findViewById(id);
      if (tvCallTip == null) {
        break missingId;
      }

      id = R.id.tv_clues_content;
      TextView tvCluesContent = rootView.findViewById(id);
      if (tvCluesContent == null) {
        break missingId;
      }

      id = R.id.tv_clues_tip;
      TextView tvCluesTip = rootView.findViewById(id);
      if (tvCluesTip == null) {
        break missingId;
      }

      id = R.id.tv_me_location;
      TextView tvMeLocation = rootView.findViewById(id);
      if (tvMeLocation == null) {
        break missingId;
      }

      id = R.id.tv_me_name;
      TextView tvMeName = rootView.findViewById(id);
      if (tvMeName == null) {
        break missingId;
      }

      id = R.id.tv_openly;
      // Same rule as for the CircleImageView lookups: the view must be an RTextView, or the
      // assignment throws before the null check runs.
      RTextView tvOpenly = rootView.findViewById(id);
      if (tvOpenly == null) {
        break missingId;
      }

      id = R.id.tv_overtime;
      TextView tvOvertime = rootView.findViewById(id);
      if (tvOvertime == null) {
        break missingId;
      }

      id = R.id.tv_replace_content;
      TextView tvReplaceContent = rootView.findViewById(id);
      if (tvReplaceContent == null) {
        break missingId;
      }

      id = R.id.tv_target_follow;
      RTextView tvTargetFollow = rootView.findViewById(id);
      if (tvTargetFollow == null) {
        break missingId;
      }

      id = R.id.tv_target_location;
      TextView tvTargetLocation = rootView.findViewById(id);
      if (tvTargetLocation == null) {
        break missingId;
      }

      id = R.id.tv_target_name;
      TextView tvTargetName = rootView.findViewById(id);
      if (tvTargetName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root has another type throws
      // ClassCastException even when all 28 children exist.
      return new ActivityMatchConverseBinding((ConstraintLayout) rootView, frCallMe, frCallTarget,
          fvMeFrame, fvTargetFrame, ivFace, ivHourglass, ivMatchMic, ivMatchVoice, ivMe,
          ivOvertime, ivRefreshContent, ivRight, ivTarget, llOvertime, llTitleBar, rlClues,
          tvCallTip, tvCluesContent, tvCluesTip, tvMeLocation, tvMeName, tvOpenly, tvOvertime,
          tvReplaceContent, tvTargetFollow, tvTargetLocation, tvTargetName, tvTitle);
    }
    // getResourceName gives the readable name of the failed id, ending in id/ plus the entry name,
    // so the message points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
