/*
 * Binds the fragment_my_nobility layout, whose root is a LinearLayoutCompat, to eighteen typed
 * final fields. These are an RView, four ImageViews, a ConstraintLayout Group, a TabLayout, nine
 * TextViews, an RTextView and a ViewPager2. Both inflate overloads build the view tree and pass it
 * to bind. bind checks all eighteen ids in a fixed order and throws on the first one missing, so a
 * binding is built only when every view is present. Fields are assigned once in the private
 * constructor, tying each binding to a single view tree.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.me.R;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class FragmentMyNobilityBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat, so getRoot returns that type and bind requires the layout root to be
   * one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RView expireCover;

  @NonNull
  public final ImageView ivBase;

  @NonNull
  public final ImageView ivDiamonds1;

  @NonNull
  public final ImageView ivDiamonds2;

  @NonNull
  public final ImageView ivNobleLogo;

  /**
   * A ConstraintLayout Group is itself a view found by id; it refers to other views by their ids
   * rather than containing them.
   */
  @NonNull
  public final Group openInfoGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvDeadlineTitle;

  @NonNull
  public final TextView tvNobilityName;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvRenewAmount;

  @NonNull
  public final TextView tvRenewTitle;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvReturnTitle;

  @NonNull
  public final RTextView tvState;

  @NonNull
  public final TextView tvUnOpenTip;

  /**
   * Looked up under R.id.viewPager2, so the field name and the id differ.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentMyNobilityBinding(@NonNull LinearLayoutCompat rootView, @NonNull RView expireCover,
      @NonNull ImageView ivBase, @NonNull ImageView ivDiamonds1, @NonNull ImageView ivDiamonds2,
      @NonNull ImageView ivNobleLogo, @NonNull Group openInfoGroup, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDeadline, @NonNull TextView tvDeadlineTitle, @NonNull TextView tvNobilityName,
      @NonNull TextView tvRenew, @NonNull TextView tvRenewAmount, @NonNull TextView tvRenewTitle,
      @NonNull TextView tvReturnAmount, @NonNull TextView tvReturnTitle, @NonNull RTextView tvState,
      @NonNull TextView tvUnOpenTip, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.expireCover = expireCover;
    this.ivBase = ivBase;
    this.ivDiamonds1 = ivDiamonds1;
    this.ivDiamonds2 = ivDiamonds2;
    this.ivNobleLogo = ivNobleLogo;
    this.openInfoGroup = openInfoGroup;
    this.tabLayout = tabLayout;
    this.tvDeadline = tvDeadline;
    this.tvDeadlineTitle = tvDeadlineTitle;
    this.tvNobilityName = tvNobilityName;
    this.tvRenew = tvRenew;
    this.tvRenewAmount = tvRenewAmount;
    this.tvRenewTitle = tvRenewTitle;
    this.tvReturnAmount = tvReturnAmount;
    this.tvReturnTitle = tvReturnTitle;
    this.tvState = tvState;
    this.tvUnOpenTip = tvUnOpenTip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyNobilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root then gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyNobilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching by hand afterwards keeps bind's
    // input the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my_nobility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyNobilityBinding bind(@NonNull View rootView) {
    // Each step stores its id here before the lookup, so an early break leaves id naming the first
    // missing view. A layout missing several views reports only the earliest in this order.
    int id;
    missingId: {
      id = R.id.expire_cover;
      RView expireCover = rootView.findViewById(id);
      if (expireCover == null) {
        break missingId;
      }

      id = R.id.iv_base;
      ImageView ivBase = rootView.findViewById(id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.iv_diamonds_1;
      ImageView ivDiamonds1 = rootView.findViewById(id);
      if (ivDiamonds1 == null) {
        break missingId;
      }

      id = R.id.iv_diamonds_2;
      ImageView ivDiamonds2 = rootView.findViewById(id);
      if (ivDiamonds2 == null) {
        break missingId;
      }

      id = R.id.iv_noble_logo;
      ImageView ivNobleLogo = rootView.findViewById(id);
      if (ivNobleLogo == null) {
        break missingId;
      }

      id = R.id.open_info_group;
      Group openInfoGroup = rootView.findViewById(id);
      if (openInfoGroup == null) {
        break missingId;
      }

      // Unlike most ids here this one is camel-case; the layout must declare exactly this name, or
      // bind throws at this step.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = rootView.findViewById(id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_deadline_title;
      TextView tvDeadlineTitle = rootView.findViewById(id);
      if (tvDeadlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_nobility_name;
      TextView tvNobilityName = rootView.findViewById(id);
      if (tvNobilityName == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = rootView.findViewById(id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_renew_amount;
      TextView tvRenewAmount = rootView.findViewById(id);
      if (tvRenewAmount == null) {
        break missingId;
      }

      id = R.id.tv_renew_title;
      TextView tvRenewTitle = rootView.findViewById(id);
      if (tvRenewTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_amount;
      TextView tvReturnAmount = rootView.findViewById(id);
      if (tvReturnAmount == null) {
        break missingId;
      }

      id = R.id.tv_return_title;
      TextView tvReturnTitle = rootView.findViewById(id);
      if (tvReturnTitle == null) {
        break missingId;
      }

      id = R.id.tv_state;
      RTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_un_open_tip;
      TextView tvUnOpenTip = rootView.findViewById(id);
      if (tvUnOpenTip == null) {
        break missingId;
      }

      // The id is viewPager2 while the field is viewPager; renaming either side must keep the
      // layout id in step with this lookup.
      id = R.id.viewPager2;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast needs the root to be a
      // LinearLayoutCompat, otherwise ClassCastException is thrown here instead of the
      // missing-view exception.
      return new FragmentMyNobilityBinding((LinearLayoutCompat) rootView, expireCover, ivBase,
          ivDiamonds1, ivDiamonds2, ivNobleLogo, openInfoGroup, tabLayout, tvDeadline,
          tvDeadlineTitle, tvNobilityName, tvRenew, tvRenewAmount, tvRenewTitle, tvReturnAmount,
          tvReturnTitle, tvState, tvUnOpenTip, viewPager);
    }
    // getResourceName yields a name such as package:id/tv_state, so the thrown message identifies
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
