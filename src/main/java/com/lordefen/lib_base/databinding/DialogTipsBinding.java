/*
 * Binds the tips dialog layout to typed fields. inflate builds the tree from R.layout.dialog_tips,
 * and bind resolves the cancel and confirm buttons, the left icon, the message text and the title
 * under a LinearLayout root. Both inflate overloads end in bind, so every instance returned holds
 * all five child views non-null.
 */
package com.lordefen.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.lib_base.R;
import com.ruffian.library.widget.RTextView;

public final class DialogTipsBinding implements ViewBinding {
    @NonNull
    public final RTextView buttonCancel;
    @NonNull
    public final RTextView buttonSure;
    @NonNull
    public final ImageView ivLeftIcon;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textview;
    @NonNull
    public final TextView title;

    private DialogTipsBinding(@NonNull LinearLayout linearLayout, @NonNull RTextView buttonCancel, @NonNull RTextView buttonSure, @NonNull ImageView ivLeftIcon, @NonNull TextView textview, @NonNull TextView title) {
        this.rootView = linearLayout;
        this.buttonCancel = buttonCancel;
        this.buttonSure = buttonSure;
        this.ivLeftIcon = ivLeftIcon;
        this.textview = textview;
        this.title = title;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogTipsBinding bind(@NonNull View view) {
        // Lookups run in a fixed order (button_cancel, button_sure, iv_left_icon, textview, title)
        // and stop at the first null. id then holds that view's id, so if the icon is absent the
        // message names iv_left_icon and the later views are never checked.
        int id = R.id.button_cancel;
        RTextView buttonCancel = (RTextView) view.findViewById(id);
        if (buttonCancel != null) {
            id = R.id.button_sure;
            RTextView buttonSure = (RTextView) view.findViewById(id);
            if (buttonSure != null) {
                id = R.id.iv_left_icon;
                ImageView imageView = (ImageView) view.findViewById(id);
                if (imageView != null) {
                    id = R.id.textview;
                    TextView textView = (TextView) view.findViewById(id);
                    if (textView != null) {
                        id = R.id.title;
                        TextView titleView = (TextView) view.findViewById(id);
                        if (titleView != null) {
                            // The root is cast to LinearLayout without a check, so a layout whose
                            // top element is another type throws ClassCastException here.
                            return new DialogTipsBinding((LinearLayout) view, buttonCancel, buttonSure, imageView, textView, titleView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated with attachToParent false so the parent only supplies layout
        // parameters. addView then attaches it when asked, which requires a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.dialog_tips, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
