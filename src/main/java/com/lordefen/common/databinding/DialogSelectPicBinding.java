/*
 * Binds the picture source dialog, a RLinearLayout root holding four text views: cancel, album,
 * camera and system. inflate builds R.layout.dialog_select_pic, and bind finds each child by id in
 * that order. bind either returns a binding with every field set or throws, and getRoot returns
 * the same root view it was given.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.ruffian.library.widget.RLinearLayout;

public final class DialogSelectPicBinding implements ViewBinding {
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView tvAlbum;
    @NonNull
    public final TextView tvCamera;
    @NonNull
    public final TextView tvSystem;
    @NonNull
    private final RLinearLayout rootView;

    private DialogSelectPicBinding(@NonNull RLinearLayout rootView, @NonNull TextView cancel,
            @NonNull TextView tvAlbum, @NonNull TextView tvCamera, @NonNull TextView tvSystem) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.tvAlbum = tvAlbum;
        this.tvCamera = tvCamera;
        this.tvSystem = tvSystem;
    }

    @NonNull
    public static DialogSelectPicBinding bind(@NonNull View rootView) {
        // If tv_album is missing, id still holds R.id.tv_album when control leaves the nested ifs,
        // so the exception reads Missing required view with ID: followed by that resource's full
        // name.
        int id;
        id = R.id.cancel;
        TextView cancel = (TextView) rootView.findViewById(id);
        if (cancel != null) {
            id = R.id.tv_album;
            TextView tvAlbum = (TextView) rootView.findViewById(id);
            if (tvAlbum != null) {
                id = R.id.tv_camera;
                TextView tvCamera = (TextView) rootView.findViewById(id);
                if (tvCamera != null) {
                    id = R.id.tv_system;
                    TextView tvSystem = (TextView) rootView.findViewById(id);
                    if (tvSystem != null) {
                        // The cast means the given root must be a RLinearLayout; any other root
                        // type fails here with ClassCastException.
                        return new DialogSelectPicBinding((RLinearLayout) rootView, cancel, tvAlbum, tvCamera, tvSystem);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSelectPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is added to parent separately, so bind
        // still receives this layout's own root.
        View root = inflater.inflate(R.layout.dialog_select_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
