/*
 * Binds the password input dialog layout. inflate builds the views from
 * R.layout.dialog_input_password, and bind resolves four EditText fields and a close ImageView by
 * id into public final fields, with the LinearLayout root behind getRoot. The four edit texts are
 * looked up in the order four, one, three, two rather than by their number. Any missing id makes
 * bind throw a NullPointerException naming it.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

public final class DialogInputPasswordBinding implements ViewBinding {
    @NonNull
    public final EditText inputEditFour;
    @NonNull
    public final EditText inputEditOne;
    @NonNull
    public final EditText inputEditThree;
    @NonNull
    public final EditText inputEditTwo;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    private final LinearLayout rootView;

    private DialogInputPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEditFour,
            @NonNull EditText inputEditOne, @NonNull EditText inputEditThree, @NonNull EditText inputEditTwo,
            @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.inputEditFour = inputEditFour;
        this.inputEditOne = inputEditOne;
        this.inputEditThree = inputEditThree;
        this.inputEditTwo = inputEditTwo;
        this.ivClose = ivClose;
    }

    @NonNull
    public static DialogInputPasswordBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves id pointing at the view that was not found, which is what the
        // message after the nested checks reports; ids after it are never looked up.
        int id;
        id = R.id.input_edit_four;
        EditText inputEditFour = (EditText) rootView.findViewById(id);
        if (inputEditFour != null) {
            id = R.id.input_edit_one;
            EditText inputEditOne = (EditText) rootView.findViewById(id);
            if (inputEditOne != null) {
                id = R.id.input_edit_three;
                EditText inputEditThree = (EditText) rootView.findViewById(id);
                if (inputEditThree != null) {
                    id = R.id.input_edit_two;
                    EditText inputEditTwo = (EditText) rootView.findViewById(id);
                    if (inputEditTwo != null) {
                        id = R.id.iv_close;
                        ImageView ivClose = (ImageView) rootView.findViewById(id);
                        if (ivClose != null) {
                            // Only reached once all five lookups succeeded, so no field is null.
                            return new DialogInputPasswordBinding((LinearLayout) rootView, inputEditFour, inputEditOne, inputEditThree, inputEditTwo, ivClose);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the views with no parent and attaches nothing, so the root gets no layout params
        // from a container.
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInputPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent must be false when parent is null, since addView would then be called on
        // null.
        View root = inflater.inflate(R.layout.dialog_input_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
