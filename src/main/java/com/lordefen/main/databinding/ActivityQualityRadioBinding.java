/*
 * Binds the activity_quality_radio layout, a LinearLayout root holding an included title bar, a
 * RecyclerView and a SmartRefreshLayout. inflate hands the detached, optionally attached root to
 * bind. bind resolves the three ids in order. The included title view is wrapped in its own
 * ViewTitleBarBinding, so its children are reached through includedTitle, not through this class.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityQualityRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View; its root is the view found under included_title.
   */
  @NonNull
  public final ViewTitleBarBinding includedTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout srlRadio;

  /**
   * The parameter mRecycler is stored in the field recycler, while bind looks the view up by the
   * id mRecycler.
   */
  private ActivityQualityRadioBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTitleBarBinding includedTitle, @NonNull RecyclerView mRecycler,
      @NonNull SmartRefreshLayout srlRadio) {
    this.rootView = rootView;
    this.includedTitle = includedTitle;
    this.recycler = mRecycler;
    this.srlRadio = srlRadio;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualityRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualityRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_quality_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualityRadioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id records each lookup before it runs, so a break carries the id that returned null.
    missingId: {
      id = R.id.included_title;
      View includedTitle = rootView.findViewById(id);
      if (includedTitle == null) {
        break missingId;
      }
      // The nested binding is built right after the include is found and before the mRecycler
      // lookup. Anything it throws surfaces ahead of a later missing-id error.
      ViewTitleBarBinding binding_includedTitle = ViewTitleBarBinding.bind(includedTitle);

      id = R.id.mRecycler;
      RecyclerView mRecycler = rootView.findViewById(id);
      if (mRecycler == null) {
        break missingId;
      }

      id = R.id.srl_radio;
      SmartRefreshLayout srlRadio = rootView.findViewById(id);
      if (srlRadio == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type fails with ClassCastException.
      return new ActivityQualityRadioBinding((LinearLayout) rootView, binding_includedTitle,
          mRecycler, srlRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
