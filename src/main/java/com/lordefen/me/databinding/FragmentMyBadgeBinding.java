/*
 * Binds the fragment_my_badge layout to typed final fields: a CircleImageView, two ImageViews, a
 * FrameLayout, a nested LinearLayout, a RecyclerView, two TextViews, an RTextView and a plain
 * View. A further field, llBaseList, is the LinearLayout root itself. bind looks up ten ids in
 * order and throws on the first one missing; llBaseList needs no lookup and cannot fail. Both
 * inflate overloads build the view tree and hand it to bind, and instances come only from bind
 * through the private constructor.
 */
package com.lordefen.me.databinding;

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

import com.lordefen.common.widget.CircleImageView;
import com.lordefen.me.R;
import com.ruffian.library.widget.RTextView;

public final class FragmentMyBadgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivCurrentAvatar;

  @NonNull
  public final ImageView ivLeftBack;

  @NonNull
  public final ImageView ivTitleRight;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final LinearLayout llBaseList;

  @NonNull
  public final FrameLayout llTitleBar;

  @NonNull
  public final LinearLayout llWearUser;

  @NonNull
  public final RecyclerView rvBadgeList;

  @NonNull
  public final TextView tvCurrentName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RTextView tvWear;

  /**
   * Typed as plain View, so any view class declared under view_badge_bottom is accepted.
   */
  @NonNull
  public final View viewBadgeBottom;

  private FragmentMyBadgeBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivCurrentAvatar,
      @NonNull ImageView ivLeftBack, @NonNull ImageView ivTitleRight, @NonNull LinearLayout llBaseList,
      @NonNull FrameLayout llTitleBar, @NonNull LinearLayout llWearUser, @NonNull RecyclerView rvBadgeList,
      @NonNull TextView tvCurrentName, @NonNull TextView tvTitle, @NonNull RTextView tvWear,
      @NonNull View viewBadgeBottom) {
    this.rootView = rootView;
    this.ivCurrentAvatar = ivCurrentAvatar;
    this.ivLeftBack = ivLeftBack;
    this.ivTitleRight = ivTitleRight;
    this.llBaseList = llBaseList;
    this.llTitleBar = llTitleBar;
    this.llWearUser = llWearUser;
    this.rvBadgeList = rvBadgeList;
    this.tvCurrentName = tvCurrentName;
    this.tvTitle = tvTitle;
    this.tvWear = tvWear;
    this.viewBadgeBottom = viewBadgeBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment; the root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching separately keeps bind's input the layout
    // root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_my_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBadgeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after an early break, it names the first missing view in
    // this order.
    int id;
    missingId: {
      id = R.id.iv_current_avatar;
      CircleImageView ivCurrentAvatar = rootView.findViewById(id);
      if (ivCurrentAvatar == null) {
        break missingId;
      }

      id = R.id.iv_left_back;
      ImageView ivLeftBack = rootView.findViewById(id);
      if (ivLeftBack == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView ivTitleRight = rootView.findViewById(id);
      if (ivTitleRight == null) {
        break missingId;
      }

      // The root layout itself serves as the base list container
      LinearLayout llBaseList = (LinearLayout) rootView;

      // The root cast just above runs before the remaining lookups. A root that is not a
      // LinearLayout therefore fails with ClassCastException even when later ids are missing.
      id = R.id.ll_title_bar;
      FrameLayout llTitleBar = rootView.findViewById(id);
      if (llTitleBar == null) {
        break missingId;
      }

      id = R.id.ll_wear_user;
      LinearLayout llWearUser = rootView.findViewById(id);
      if (llWearUser == null) {
        break missingId;
      }

      id = R.id.rv_badge_list;
      RecyclerView rvBadgeList = rootView.findViewById(id);
      if (rvBadgeList == null) {
        break missingId;
      }

      id = R.id.tv_current_name;
      TextView tvCurrentName = rootView.findViewById(id);
      if (tvCurrentName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      RTextView tvWear = rootView.findViewById(id);
      if (tvWear == null) {
        break missingId;
      }

      id = R.id.view_badge_bottom;
      View viewBadgeBottom = rootView.findViewById(id);
      if (viewBadgeBottom == null) {
        break missingId;
      }

      // rootView and llBaseList are the same object passed twice, so getRoot and llBaseList return
      // one view.
      return new FragmentMyBadgeBinding((LinearLayout) rootView, ivCurrentAvatar, ivLeftBack,
          ivTitleRight, llBaseList, llTitleBar, llWearUser, rvBadgeList, tvCurrentName, tvTitle,
          tvWear, viewBadgeBottom);
    }
    // Converts the stored id to its resource name, such as package:id/tv_wear, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
