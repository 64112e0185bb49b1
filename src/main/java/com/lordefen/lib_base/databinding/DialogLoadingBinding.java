/*
 * Wraps the loading dialog layout in typed fields. inflate builds the view tree from
 * R.layout.dialog_loading and hands it to bind, which finds the progress bar and the label by id
 * and stores them with the CardView root. Callers then use these fields instead of repeated
 * findViewById calls, and getRoot returns the view to place in a dialog.
 */
package com.lordefen.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lordefen.lib_base.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView tvLoadingName;

    private DialogLoadingBinding(@NonNull CardView cardView, @NonNull ProgressBar progressBar, @NonNull TextView textView) {
        this.rootView = cardView;
        this.progressBar = progressBar;
        this.tvLoadingName = textView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View view) {
        // The id variable is reassigned before each lookup, so when a view is missing the
        // exception names the first absent one.
        int id = R.id.progressBar;
        ProgressBar progressBar = (ProgressBar) view.findViewById(id);
        if (progressBar != null) {
            id = R.id.tv_loading_name;
            TextView textView = (TextView) view.findViewById(id);
            if (textView != null) {
                return new DialogLoadingBinding((CardView) view, progressBar, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters without attaching the view;
        // addView attaches it only when asked, so attachToParent true needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.dialog_loading, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
