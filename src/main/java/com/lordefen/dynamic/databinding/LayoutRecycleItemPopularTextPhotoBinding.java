/*
 * Wraps the layout_recycle_item_popular_text_photo layout with typed references to a content
 * container, a NineGridView, and three text views, plus nested bindings for the user header and
 * bottom bar. Either inflate method hands the root to bind. bind resolves each id in a fixed
 * order, building each nested binding as soon as its include is found, and fails on the first
 * missing view. It shares the content, expanded and time ids with the music and only-text
 * bindings, and adds the container and the grid.
 */
package com.lordefen.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.widget.ninegrid.NineGridView;
import com.lordefen.dynamic.R;
import com.ruffian.library.widget.RTextView;

public final class LayoutRecycleItemPopularTextPhotoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final LayoutRecycleItemPopularBottomBinding includeBottom;

    @NonNull
    public final LayoutRecycleItemPopularUserBinding includeUser;

    /**
     * Filled from the view under R.id.ll_recycle_item_popular_content and typed FrameLayout, while
     * the skeleton binding types the same id as RFrameLayout.
     */
    @NonNull
    public final FrameLayout contentLayout;

    /**
     * Found under R.id.nine_grid_recycle_item_popular_photo. No other binding in this document
     * holds this view.
     */
    @NonNull
    public final NineGridView nineGridRecycleItemPopularPhoto;

    @NonNull
    public final TextView tvRecycleItemPopularContent;

    @NonNull
    public final TextView tvRecycleItemPopularExpanded;

    @NonNull
    public final RTextView tvRecycleItemPopularTime;

    private LayoutRecycleItemPopularTextPhotoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutRecycleItemPopularBottomBinding includeBottom,
            @NonNull LayoutRecycleItemPopularUserBinding includeUser,
            @NonNull FrameLayout llRecycleItemPopularContent, @NonNull NineGridView nineGridRecycleItemPopularPhoto,
            @NonNull TextView tvRecycleItemPopularContent, @NonNull TextView tvRecycleItemPopularExpanded,
            @NonNull RTextView tvRecycleItemPopularTime) {
        this.root = rootView;
        this.includeBottom = includeBottom;
        this.includeUser = includeUser;
        this.contentLayout = llRecycleItemPopularContent;
        this.nineGridRecycleItemPopularPhoto = nineGridRecycleItemPopularPhoto;
        this.tvRecycleItemPopularContent = tvRecycleItemPopularContent;
        this.tvRecycleItemPopularExpanded = tvRecycleItemPopularExpanded;
        this.tvRecycleItemPopularTime = tvRecycleItemPopularTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutRecycleItemPopularTextPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root carries no parent LayoutParams until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRecycleItemPopularTextPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so parent only shapes LayoutParams. The addView below attaches it
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_recycle_item_popular_text_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRecycleItemPopularTextPhotoBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.include_bottom;
            View includeBottom = rootView.findViewById(id);
            if (includeBottom == null) {
                break missingId;
            }
            // The bottom bar's own bind runs here, so an exception from inside it ends this bind
            // before include_user is checked.
            LayoutRecycleItemPopularBottomBinding binding_includeBottom = LayoutRecycleItemPopularBottomBinding.bind(includeBottom);

            id = R.id.include_user;
            View includeUser = rootView.findViewById(id);
            if (includeUser == null) {
                break missingId;
            }
            // The found view is passed as rootView to the user binding's bind shown in this
            // document. That bind casts it to ConstraintLayout and requires all ten of its
            // children.
            LayoutRecycleItemPopularUserBinding binding_includeUser = LayoutRecycleItemPopularUserBinding.bind(includeUser);

            // The content container is checked before the grid nested in the same layout. So if
            // both are absent, the message names ll_recycle_item_popular_content.
            id = R.id.ll_recycle_item_popular_content;
            FrameLayout llRecycleItemPopularContent = rootView.findViewById(id);
            if (llRecycleItemPopularContent == null) {
                break missingId;
            }

            // The assignment casts to NineGridView and throws ClassCastException if the view under
            // this id is of another class.
            id = R.id.nine_grid_recycle_item_popular_photo;
            NineGridView nineGridRecycleItemPopularPhoto = rootView.findViewById(id);
            if (nineGridRecycleItemPopularPhoto == null) {
                break missingId;
            }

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

            // All seven lookups succeeded by this point. The root cast assumes a ConstraintLayout.
            return new LayoutRecycleItemPopularTextPhotoBinding((ConstraintLayout) rootView, binding_includeBottom, binding_includeUser, llRecycleItemPopularContent, nineGridRecycleItemPopularPhoto, tvRecycleItemPopularContent, tvRecycleItemPopularExpanded, tvRecycleItemPopularTime);
        }
        // id was last set to the failing constant. For example, a missing
        // tv_recycle_item_popular_content leaves id at R.id.tv_recycle_item_popular_content, which
        // getResourceName renders for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
