/*
 * Binds the load-more layout, whose root is a FrameLayout, to nine typed child views: four
 * LinearLayouts, one ProgressBar and four TextViews. Both inflate overloads end in bind, and bind
 * can also be called on a view inflated elsewhere. bind looks up the views by id in a fixed order
 * and throws on the first one that is absent, so every constructed instance holds non-null
 * references. All fields are final and are set once in the private constructor.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;

public final class LayoutLoadMoreBinding implements ViewBinding {
    /**
     * Kept as a FrameLayout because bind casts the root to that type; getRoot hands this same
     * object back.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * Each public view field comes from a lookup by id in bind and is never reassigned; each id is
     * the field name in snake case, such as ll_load_complete for llLoadComplete.
     */
    @NonNull
    public final LinearLayout llLoadComplete;
    @NonNull
    public final LinearLayout llLoadEnd;
    @NonNull
    public final LinearLayout llLoadFail;
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final ProgressBar pwJoinRoomLoading;
    @NonNull
    public final TextView tvLoadComplete;
    @NonNull
    public final TextView tvLoadEnd;
    @NonNull
    public final TextView tvLoadFail;
    @NonNull
    public final TextView tvLoadMore;

    private LayoutLoadMoreBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llLoadComplete,
                                  @NonNull LinearLayout llLoadEnd, @NonNull LinearLayout llLoadFail, @NonNull LinearLayout llLoading,
                                  @NonNull ProgressBar pwJoinRoomLoading, @NonNull TextView tvLoadComplete, @NonNull TextView tvLoadEnd,
                                  @NonNull TextView tvLoadFail, @NonNull TextView tvLoadMore) {
        this.rootView = rootView;
        this.llLoadComplete = llLoadComplete;
        this.llLoadEnd = llLoadEnd;
        this.llLoadFail = llLoadFail;
        this.llLoading = llLoading;
        this.pwJoinRoomLoading = pwJoinRoomLoading;
        this.tvLoadComplete = tvLoadComplete;
        this.tvLoadEnd = tvLoadEnd;
        this.tvLoadFail = tvLoadFail;
        this.tvLoadMore = tvLoadMore;
    }

    @NonNull
    public static LayoutLoadMoreBinding bind(@NonNull View rootView) {

        // id always holds the id of the lookup in progress, so when a check fails and control
        // falls out of the nested ifs it still names the first missing view. For example, if
        // ll_load_fail is absent, ll_load_complete and ll_load_end pass, id becomes
        // R.id.ll_load_fail, the message names it, and the later views are never looked up.
        int id = R.id.ll_load_complete;
        LinearLayout llLoadComplete = rootView.findViewById(id);
        if (llLoadComplete != null) {
            id = R.id.ll_load_end;
            LinearLayout llLoadEnd = rootView.findViewById(id);
            if (llLoadEnd != null) {
                id = R.id.ll_load_fail;
                LinearLayout llLoadFail = rootView.findViewById(id);
                if (llLoadFail != null) {
                    id = R.id.ll_loading;
                    LinearLayout llLoading = rootView.findViewById(id);
                    if (llLoading != null) {
                        id = R.id.pw_join_room_loading;
                        ProgressBar pwJoinRoomLoading = rootView.findViewById(id);
                        if (pwJoinRoomLoading != null) {
                            id = R.id.tv_load_complete;
                            TextView tvLoadComplete = rootView.findViewById(id);
                            if (tvLoadComplete != null) {
                                id = R.id.tv_load_end;
                                TextView tvLoadEnd = rootView.findViewById(id);
                                if (tvLoadEnd != null) {
                                    id = R.id.tv_load_fail;
                                    TextView tvLoadFail = rootView.findViewById(id);
                                    if (tvLoadFail != null) {
                                        id = R.id.tv_load_more;
                                        TextView tvLoadMore = rootView.findViewById(id);
                                        if (tvLoadMore != null) {
                                            // The cast requires the root to be a FrameLayout; any
                                            // other root type throws ClassCastException here, even
                                            // when all nine children were found.
                                            return new LayoutLoadMoreBinding((FrameLayout) rootView, llLoadComplete,
                                                    llLoadEnd, llLoadFail, llLoading, pwJoinRoomLoading, tvLoadComplete,
                                                    tvLoadEnd, tvLoadFail, tvLoadMore);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the qualified form package:type/entry, so the message ends in
        // something like <package>:id/ll_load_fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater has no ViewGroup from which to build layout params
        // for the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // attachToRoot is always false, and attaching is done by hand below. With true, inflate
        // would return the parent rather than the inflated root, and bind would search and cast
        // the wrong view. Passing parent still lets the root get layout params from it.
        View root = inflater.inflate(R.layout.layout_load_more, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind only searches the root's own subtree, so running it after the root is attached
        // gives the same views as running it before.
        return bind(root);
    }
}
