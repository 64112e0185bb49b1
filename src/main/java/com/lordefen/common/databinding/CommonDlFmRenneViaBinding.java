/*
 * Binds the common_dl_fm_big_face layout: an RConstraintLayout root holding a TabLayout and a
 * ViewPager2. bind looks up the two ids in order and throws on the first that is missing, naming
 * it by resource name, so a returned binding always has both views. inflate creates the tree and
 * passes it to bind.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.common.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class CommonDlFmRenneViaBinding implements ViewBinding {
  @NonNull
  private final RConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private CommonDlFmRenneViaBinding(@NonNull RConstraintLayout rootView, @NonNull TabLayout tlFace,
      @NonNull ViewPager2 vp2Face) {
    this.rootView = rootView;
    this.tabLayout = tlFace;
    this.viewPager = vp2Face;
  }

  @NonNull
  public static CommonDlFmRenneViaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; if tl_face is
    // absent, vp2_face is never searched.
    missingId: {
      id = R.id.tl_face;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp2_face;
      // Assigning to ViewPager2 casts the result, so a view with this id of another type throws
      // ClassCastException rather than the missing-view error.
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be an RConstraintLayout or the cast
      // throws.
      return new CommonDlFmRenneViaBinding((RConstraintLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommonDlFmRenneViaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDlFmRenneViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is common_dl_fm_big_face, and the explicit addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.common_dl_fm_big_face, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RConstraintLayout getRoot() {
    return rootView;
  }
}
