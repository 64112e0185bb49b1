/*
 * Gives typed access to one row of the main_recycler_item_fortune2 layout: an icon, two text views
 * and a rating bar under an RConstraintLayout root. inflate builds the row and passes it to bind,
 * which checks that all four children exist before the private constructor stores them. Passing a
 * parent with attachToParent false gives the row layout params from that parent without adding it,
 * which suits containers that add their children later.
 */
package com.lordefen.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.lordefen.main.R;
import com.ruffian.library.widget.RConstraintLayout;

public final class MainRecyclerItemFortune2Binding implements ViewBinding {
    @NonNull
    private final RConstraintLayout rootView;

    @NonNull
    public final ImageView ivFortuneIcon;

    @NonNull
    public final TextView tvFortuneInfo;

    @NonNull
    public final TextView tvFortuneName;

    /**
     * Despite its text-view-style name, this field is an AppCompatRatingBar, so its value is set
     * through rating methods, not setText.
     */
    @NonNull
    public final AppCompatRatingBar tvFortuneXing;

    private MainRecyclerItemFortune2Binding(@NonNull RConstraintLayout rootView,
            @NonNull ImageView ivFortuneIcon, @NonNull TextView tvFortuneInfo, @NonNull TextView tvFortuneName,
            @NonNull AppCompatRatingBar tvFortuneXing) {
        this.rootView = rootView;
        this.ivFortuneIcon = ivFortuneIcon;
        this.tvFortuneInfo = tvFortuneInfo;
        this.tvFortuneName = tvFortuneName;
        this.tvFortuneXing = tvFortuneXing;
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        // Returns the RConstraintLayout that bind received, the view a list adapter would hold for
        // this row.
        return rootView;
    }

    @NonNull
    public static MainRecyclerItemFortune2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainRecyclerItemFortune2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent, if any, only shapes the root's
        // layout params.
        View root = inflater.inflate(R.layout.main_recycler_item_fortune2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainRecyclerItemFortune2Binding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id is reassigned before each lookup so that, when a check breaks out, it holds the ID of
        // the first absent view. For example, it holds R.id.tv_fortune_name if the icon and info
        // views exist but the name view does not.
        missingId: {
            id = R.id.iv_fortune_icon;
            ImageView ivFortuneIcon = rootView.findViewById(id);
            if (ivFortuneIcon == null) {
                break missingId;
            }

            id = R.id.tv_fortune_info;
            TextView tvFortuneInfo = rootView.findViewById(id);
            if (tvFortuneInfo == null) {
                break missingId;
            }

            id = R.id.tv_fortune_name;
            TextView tvFortuneName = rootView.findViewById(id);
            if (tvFortuneName == null) {
                break missingId;
            }

            id = R.id.tv_fortune_xing;
            AppCompatRatingBar tvFortuneXing = rootView.findViewById(id);
            if (tvFortuneXing == null) {
                break missingId;
            }

            // The cast requires the bound view to be an RConstraintLayout; any other root type
            // throws ClassCastException.
            return new MainRecyclerItemFortune2Binding((RConstraintLayout) rootView, ivFortuneIcon,
                    tvFortuneInfo, tvFortuneName, tvFortuneXing);
        }
        // The message uses the resource's full name rather than its integer ID, so a failure can
        // be matched to the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
