/*
 * Wraps the layout_recycle_item_popular_music layout in one object that holds typed references to
 * its views. Either inflate method builds the root view and passes it to bind, which finds every
 * required child by id and then calls the private constructor. The user header and the bottom bar
 * are reached through two nested bindings, so their own children sit one level down. All fields
 * are final and are set once, so a binding always points at the same view tree it was built from.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.DinoVoiceView;
import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RTextView;

public final class LayoutRecycleItemPopularMusicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * Built from the view found under R.id.include_bottom, so the bottom bar's children are
     * reached through this nested binding and not directly from root.
     */
    @NonNull
    public final LayoutRecycleItemPopularBottomBinding includeBottom;

    @NonNull
    public final LayoutRecycleItemPopularUserBinding includeUser;

    @NonNull
    public final TextView tvRecycleItemPopularContent;

    @NonNull
    public final TextView tvRecycleItemPopularExpanded;

    @NonNull
    public final RTextView tvRecycleItemPopularTime;

    /**
     * This is the only child that the only-text binding in this document does not also have; apart
     * from it, the two bindings share the same ids.
     */
    @NonNull
    public final DinoVoiceView tvRecycleItemPopularVoice;

    private LayoutRecycleItemPopularMusicBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutRecycleItemPopularBottomBinding includeBottom,
            @NonNull LayoutRecycleItemPopularUserBinding includeUser, @NonNull TextView tvRecycleItemPopularContent,
            @NonNull TextView tvRecycleItemPopularExpanded, @NonNull RTextView tvRecycleItemPopularTime,
            @NonNull DinoVoiceView tvRecycleItemPopularVoice) {
        this.root = rootView;
        this.includeBottom = includeBottom;
        this.includeUser = includeUser;
        this.tvRecycleItemPopularContent = tvRecycleItemPopularContent;
        this.tvRecycleItemPopularExpanded = tvRecycleItemPopularExpanded;
        this.tvRecycleItemPopularTime = tvRecycleItemPopularTime;
        this.tvRecycleItemPopularVoice = tvRecycleItemPopularVoice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutRecycleItemPopularMusicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the returned root has no parent layout params and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecycleItemPopularMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams
        // from the parent without attaching it. Attaching is left to the flag below, which needs a
        // non-null parent when it is true.
        View root = inflater.inflate(R.layout.layout_recycle_item_popular_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding after the optional addView means the returned object wraps the same root that
        // was just attached.
        return bind(root);
    }

    @NonNull
    public static LayoutRecycleItemPopularMusicBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.include_bottom;
            View includeBottom = rootView.findViewById(id);
            if (includeBottom == null) {
                break missingId;
            }
            // The nested bind runs before include_user is looked up, so any exception it throws
            // propagates first and the later ids here are never checked.
            LayoutRecycleItemPopularBottomBinding binding_includeBottom = LayoutRecycleItemPopularBottomBinding.bind(includeBottom);

            id = R.id.include_user;
            View includeUser = rootView.findViewById(id);
            if (includeUser == null) {
                break missingId;
            }
            LayoutRecycleItemPopularUserBinding binding_includeUser = LayoutRecycleItemPopularUserBinding.bind(includeUser);

            id = R.id.tv_recycle_item_popular_content;
            TextView tvRecycleItemPopularContent = rootView.findViewById(id);
            if (tvRecycleItemPopularContent == null) {
                break missingId;
            }

            id = R.id.tv_recycle_item_popular_expanded;
            TextView tvRecycleItemPopularExpanded = rootView.findViewById(id);
            if (tvRecycleItemPopularExpanded == null) {
                break missingId;
            }

            id = R.id.tv_recycle_item_popular_time;
            RTextView tvRecycleItemPopularTime = rootView.findViewById(id);
            if (tvRecycleItemPopularTime == null) {
                break missingId;
            }

            id = R.id.tv_recycle_item_popular_voice;
            DinoVoiceView tvRecycleItemPopularVoice = rootView.findViewById(id);
            if (tvRecycleItemPopularVoice == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new LayoutRecycleItemPopularMusicBinding((ConstraintLayout) rootView, binding_includeBottom, binding_includeUser, tvRecycleItemPopularContent, tvRecycleItemPopularExpanded, tvRecycleItemPopularTime, tvRecycleItemPopularVoice);
        }
        // id still holds the lookup that failed. For example, if tv_recycle_item_popular_time is
        // absent, the block broke right after id was set to R.id.tv_recycle_item_popular_time.
        // getResourceName turns that id into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
