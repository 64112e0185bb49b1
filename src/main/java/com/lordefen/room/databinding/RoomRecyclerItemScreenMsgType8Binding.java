/*
 * Gives typed, final references to the LinearLayout root of the
 * room_recycler_item_screen_msg_type8 layout and to its two children. inflate builds the layout
 * and passes the root to bind, which also works on a root inflated elsewhere. bind finds
 * type13_content and then type13_level, and throws naming whichever is absent first.
 */
package com.lordefen.room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.room.R;

public final class RoomRecyclerItemScreenMsgType8Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout llGroupMsg13;
    @NonNull
    public final TextView type13Content;
    @NonNull
    public final ImageView type13Level;
    private RoomRecyclerItemScreenMsgType8Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llGroupMsg13, @NonNull TextView type13Content, @NonNull ImageView type13Level) {
        this.rootView = rootView;
        this.llGroupMsg13 = llGroupMsg13;
        this.type13Content = type13Content;
        this.type13Level = type13Level;
    }
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static RoomRecyclerItemScreenMsgType8Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static RoomRecyclerItemScreenMsgType8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to the addView call below, so inflate only borrows layout params from
        // parent, and a true attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.room_recycler_item_screen_msg_type8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static RoomRecyclerItemScreenMsgType8Binding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            // llGroupMsg13 is the root itself, not a lookup, so it cannot be missing. A root that
            // is not a LinearLayout throws ClassCastException before either child is searched.
            LinearLayout llGroupMsg13 = (LinearLayout) rootView;
            id = R.id.type13_content;
            TextView type13Content = rootView.findViewById(id);
            if (type13Content == null) {
                break missingId;
            }
            id = R.id.type13_level;
            ImageView type13Level = rootView.findViewById(id);
            if (type13Level == null) {
                break missingId;
            }
            return new RoomRecyclerItemScreenMsgType8Binding((LinearLayout) rootView, llGroupMsg13, type13Content,
                    type13Level);
        }
        // id names the lookup that failed, e.g. R.id.type13_level when only type13_content was
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
