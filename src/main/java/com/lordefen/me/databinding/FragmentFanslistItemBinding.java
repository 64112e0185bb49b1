/*
 * Exposes the fragment_fanslist_item layout: a FrameLayout root containing a LinearLayout, a
 * RecyclerView, a TextView and a SmartRefreshLayout, each as a field. Both inflate overloads
 * inflate detached, attach on request and defer to bind. bind also works on a tree inflated
 * elsewhere and returns only when all four children are present.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.me.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFanslistItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llHomeFansNoFans;

  @NonNull
  public final RecyclerView rvHomeFans;

  @NonNull
  public final TextView rvHomeFansTopNum;

  @NonNull
  public final SmartRefreshLayout srlHomeFans;

  private FragmentFanslistItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llHomeFansNoFans, @NonNull RecyclerView rvHomeFans,
      @NonNull TextView rvHomeFansTopNum, @NonNull SmartRefreshLayout srlHomeFans) {
    this.rootView = rootView;
    this.llHomeFansNoFans = llHomeFansNoFans;
    this.rvHomeFans = rvHomeFans;
    this.rvHomeFansTopNum = rvHomeFansTopNum;
    this.srlHomeFans = srlHomeFans;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFanslistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFanslistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_fanslist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFanslistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are resolved in field order. The first miss breaks out with id still holding that
      // child's id, so one call reports only one missing view.
      id = R.id.ll_home_fans_no_fans;
      LinearLayout llHomeFansNoFans = rootView.findViewById(id);
      if (llHomeFansNoFans == null) {
        break missingId;
      }

      id = R.id.rv_home_fans;
      RecyclerView rvHomeFans = rootView.findViewById(id);
      if (rvHomeFans == null) {
        break missingId;
      }

      id = R.id.rv_home_fans_top_num;
      // The view under rv_home_fans_top_num must be a TextView; another widget class here throws
      // ClassCastException on assignment.
      TextView rvHomeFansTopNum = rootView.findViewById(id);
      if (rvHomeFansTopNum == null) {
        break missingId;
      }

      id = R.id.srl_home_fans;
      SmartRefreshLayout srlHomeFans = rootView.findViewById(id);
      if (srlHomeFans == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups pass; a differently typed root
      // throws here.
      return new FragmentFanslistItemBinding((FrameLayout) rootView, llHomeFansNoFans, rvHomeFans,
          rvHomeFansTopNum, srlHomeFans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
