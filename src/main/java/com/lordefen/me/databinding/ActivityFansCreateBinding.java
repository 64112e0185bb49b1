/*
 * Binds the activity_fans_create layout: a ConstraintLayout root with a BadgeLevelView, an
 * EditText, two RLinearLayouts, a TextView, an RTextView and an included title bar. Both inflate
 * overloads delegate to bind. bind finds the seven children by id in order and stops at the first
 * one missing, throwing a NullPointerException that names that id. The title is exposed as a
 * ViewTitleBarBinding built from the included view, and every other field is the found view
 * itself.
 */
package com.lordefen.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.databinding.ViewTitleBarBinding;
import com.lordefen.common.widget.BadgeLevelView;
import com.lordefen.me.R;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;

public final class ActivityFansCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BadgeLevelView badgeLevelView;

  /**
   * Field names differ from the layout ids: this one comes from et_create_name, and commitButton
   * comes from tx_commit.
   */
  @NonNull
  public final EditText createNameInput;

  @NonNull
  public final RLinearLayout createLayout;

  @NonNull
  public final RLinearLayout displayLayout;

  @NonNull
  public final ViewTitleBarBinding titleBar;

  @NonNull
  public final TextView fansTipText;

  @NonNull
  public final RTextView commitButton;

  /**
   * The parameter order must match the call in bind; llCreate and llDisplay are both
   * RLinearLayout, so swapping them would compile and bind each field to the other view.
   */
  private ActivityFansCreateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BadgeLevelView badgeLevel, @NonNull EditText etCreateName, @NonNull RLinearLayout llCreate,
      @NonNull RLinearLayout llDisplay, @NonNull ViewTitleBarBinding title, @NonNull TextView tvFansTip,
      @NonNull RTextView txCommit) {
    this.rootView = rootView;
    this.badgeLevelView = badgeLevel;
    this.createNameInput = etCreateName;
    this.createLayout = llCreate;
    this.displayLayout = llDisplay;
    this.titleBar = title;
    this.fansTipText = tvFansTip;
    this.commitButton = txCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFansCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFansCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so bind receives the layout root; passing true with a null
    // parent fails when addView is called.
    View root = inflater.inflate(R.layout.activity_fans_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFansCreateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.badge_level;
      // The typed assignment casts the result of findViewById, so a view under badge_level that is
      // not a BadgeLevelView throws ClassCastException rather than the missing-view error.
      BadgeLevelView badgeLevel = rootView.findViewById(id);
      if (badgeLevel == null) {
        break missingId;
      }

      id = R.id.et_create_name;
      EditText etCreateName = rootView.findViewById(id);
      if (etCreateName == null) {
        break missingId;
      }

      id = R.id.ll_create;
      RLinearLayout llCreate = rootView.findViewById(id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.ll_display;
      RLinearLayout llDisplay = rootView.findViewById(id);
      if (llDisplay == null) {
        break missingId;
      }

      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      // Only a non-null view reaches ViewTitleBarBinding.bind, and the resulting binding is what
      // the titleBar field holds.
      ViewTitleBarBinding binding_title = ViewTitleBarBinding.bind(title);

      id = R.id.tv_fans_tip;
      TextView tvFansTip = rootView.findViewById(id);
      if (tvFansTip == null) {
        break missingId;
      }

      id = R.id.tx_commit;
      RTextView txCommit = rootView.findViewById(id);
      if (txCommit == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all seven lookups succeed.
      return new ActivityFansCreateBinding((ConstraintLayout) rootView, badgeLevel, etCreateName,
          llCreate, llDisplay, binding_title, tvFansTip, txCommit);
    }
    // If ll_display is missing, id still holds R.id.ll_display, so the message ends with that id's
    // full resource name and the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
