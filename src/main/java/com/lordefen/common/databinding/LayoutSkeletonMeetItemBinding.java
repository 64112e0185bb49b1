/*
 * Binds the skeleton meet-item layout, whose root is an RConstraintLayout, to seven RView
 * children. Both inflate overloads end in bind, which looks up the seven ids in a fixed order and
 * throws on the first missing one, so an instance holds non-null references for all of them.
 * Fields are final and set once in the private constructor.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RView;

public final class LayoutSkeletonMeetItemBinding implements ViewBinding {
    @NonNull
    private final RConstraintLayout rootView;
    /**
     * Every field here is an RView whatever its iv or tv prefix; because of the cast on assignment
     * in bind, each view with these ids must be an RView or a subclass.
     */
    @NonNull
    public final RView ivTabGameItemAvatar;
    @NonNull
    public final RView tvTabGameItemLocal;
    /**
     * Local2 to Local4 map to ids with an underscore before the digit, such as
     * tv_tab_game_item_local_2.
     */
    @NonNull
    public final RView tvTabGameItemLocal2;
    @NonNull
    public final RView tvTabGameItemLocal3;
    @NonNull
    public final RView tvTabGameItemLocal4;
    @NonNull
    public final RView tvTabGameItemName;
    @NonNull
    public final RView tvTabGameItemNum;

    /**
     * Only bind calls this, once every lookup is non-null; the four local views are passed in
     * numeric order.
     */
    private LayoutSkeletonMeetItemBinding(@NonNull RConstraintLayout rootView, @NonNull RView ivTabGameItemAvatar,
                                          @NonNull RView tvTabGameItemLocal, @NonNull RView tvTabGameItemLocal2, @NonNull RView tvTabGameItemLocal3,
                                          @NonNull RView tvTabGameItemLocal4, @NonNull RView tvTabGameItemName, @NonNull RView tvTabGameItemNum) {
        this.rootView = rootView;
        this.ivTabGameItemAvatar = ivTabGameItemAvatar;
        this.tvTabGameItemLocal = tvTabGameItemLocal;
        this.tvTabGameItemLocal2 = tvTabGameItemLocal2;
        this.tvTabGameItemLocal3 = tvTabGameItemLocal3;
        this.tvTabGameItemLocal4 = tvTabGameItemLocal4;
        this.tvTabGameItemName = tvTabGameItemName;
        this.tvTabGameItemNum = tvTabGameItemNum;
    }

    @NonNull
    public static LayoutSkeletonMeetItemBinding bind(@NonNull View rootView) {

        // Lookups go avatar, local, local_2, local_3, local_4, name, num, and id tracks the
        // current one. If local_3 is missing, three checks pass, id is
        // R.id.tv_tab_game_item_local_3 when its check fails, and the exception names it; local_4,
        // name and num are never searched.
        int id = R.id.iv_tab_game_item_avatar;
        RView ivTabGameItemAvatar = rootView.findViewById(id);
        if (ivTabGameItemAvatar != null) {
            id = R.id.tv_tab_game_item_local;
            RView tvTabGameItemLocal = rootView.findViewById(id);
            if (tvTabGameItemLocal != null) {
                id = R.id.tv_tab_game_item_local_2;
                RView tvTabGameItemLocal2 = rootView.findViewById(id);
                if (tvTabGameItemLocal2 != null) {
                    id = R.id.tv_tab_game_item_local_3;
                    RView tvTabGameItemLocal3 = rootView.findViewById(id);
                    if (tvTabGameItemLocal3 != null) {
                        id = R.id.tv_tab_game_item_local_4;
                        RView tvTabGameItemLocal4 = rootView.findViewById(id);
                        if (tvTabGameItemLocal4 != null) {
                            id = R.id.tv_tab_game_item_name;
                            RView tvTabGameItemName = rootView.findViewById(id);
                            if (tvTabGameItemName != null) {
                                id = R.id.tv_tab_game_item_num;
                                RView tvTabGameItemNum = rootView.findViewById(id);
                                if (tvTabGameItemNum != null) {
                                    // The root must be an RConstraintLayout, or this cast throws
                                    // ClassCastException even though all seven children were
                                    // found.
                                    return new LayoutSkeletonMeetItemBinding((RConstraintLayout) rootView,
                                            ivTabGameItemAvatar, tvTabGameItemLocal, tvTabGameItemLocal2,
                                            tvTabGameItemLocal3, tvTabGameItemLocal4, tvTabGameItemName, tvTabGameItemNum);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Builds the message from the package:type/entry name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutSkeletonMeetItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no parent-built layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSkeletonMeetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the item root and not the parent, which
        // bind would otherwise cast and search.
        View root = inflater.inflate(R.layout.layout_skeleton_meet_item, parent, false);
        // A true flag needs a non-null parent, which receives the root through addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only the root's subtree, so attaching first does not change its result.
        return bind(root);
    }
}
