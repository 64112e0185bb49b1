/*
 * Binds the skeleton game-item layout, whose root is an RConstraintLayout. It holds a
 * SoundAnimationView, an RTextView, an RView and three children typed only as View. Both inflate
 * overloads end in bind, which checks six ids in a fixed order and throws on the first absent one,
 * so an instance always has every field non-null. Fields are final and are assigned once in the
 * private constructor.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lordefen.common.R;
import com.lordefen.common.widget.SoundAnimationView;
import com.ruffian.library.widget.RConstraintLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;

public final class LayoutSkeletonGameItemBinding implements ViewBinding {
    @NonNull
    private final RConstraintLayout rootView;
    /**
     * findViewById's result is cast on assignment in bind, so the view with id
     * iv_home_my_item_game_speak must be a SoundAnimationView; the same holds for the RTextView
     * and RView fields below.
     */
    @NonNull
    public final SoundAnimationView ivHomeMyItemGameSpeak;
    @NonNull
    public final RTextView ivTabGameBg;
    @NonNull
    public final RView ivTabGameItemAvatar;
    /**
     * Typed as plain View, as are the name and num fields, so any view type with these ids binds,
     * and only View methods are available without a cast.
     */
    @NonNull
    public final View tvTabGameItemLocal;
    @NonNull
    public final View tvTabGameItemName;
    @NonNull
    public final View tvTabGameItemNum;

    /**
     * Only bind calls this, after all six lookups succeed.
     */
    private LayoutSkeletonGameItemBinding(@NonNull RConstraintLayout rootView, @NonNull SoundAnimationView ivHomeMyItemGameSpeak,
                                          @NonNull RTextView ivTabGameBg, @NonNull RView ivTabGameItemAvatar,
                                          @NonNull View tvTabGameItemLocal, @NonNull View tvTabGameItemName, @NonNull View tvTabGameItemNum) {
        this.rootView = rootView;
        this.ivHomeMyItemGameSpeak = ivHomeMyItemGameSpeak;
        this.ivTabGameBg = ivTabGameBg;
        this.ivTabGameItemAvatar = ivTabGameItemAvatar;
        this.tvTabGameItemLocal = tvTabGameItemLocal;
        this.tvTabGameItemName = tvTabGameItemName;
        this.tvTabGameItemNum = tvTabGameItemNum;
    }

    @NonNull
    public static LayoutSkeletonGameItemBinding bind(@NonNull View rootView) {

        // id always names the lookup in progress. If tv_tab_game_item_local is absent, the speak
        // view, background and avatar checks pass, id becomes R.id.tv_tab_game_item_local, and the
        // exception names it without looking up name or num.
        int id = R.id.iv_home_my_item_game_speak;
        SoundAnimationView ivHomeMyItemGameSpeak = rootView.findViewById(id);
        if (ivHomeMyItemGameSpeak != null) {
            id = R.id.iv_tab_game_bg;
            RTextView ivTabGameBg = rootView.findViewById(id);
            if (ivTabGameBg != null) {
                id = R.id.iv_tab_game_item_avatar;
                RView ivTabGameItemAvatar = rootView.findViewById(id);
                if (ivTabGameItemAvatar != null) {
                    id = R.id.tv_tab_game_item_local;
                    View tvTabGameItemLocal = rootView.findViewById(id);
                    if (tvTabGameItemLocal != null) {
                        id = R.id.tv_tab_game_item_name;
                        View tvTabGameItemName = rootView.findViewById(id);
                        if (tvTabGameItemName != null) {
                            id = R.id.tv_tab_game_item_num;
                            View tvTabGameItemNum = rootView.findViewById(id);
                            if (tvTabGameItemNum != null) {
                                // The root must be an RConstraintLayout or this cast throws
                                // ClassCastException.
                                return new LayoutSkeletonGameItemBinding((RConstraintLayout) rootView, ivHomeMyItemGameSpeak,
                                        ivTabGameBg, ivTabGameItemAvatar, tvTabGameItemLocal, tvTabGameItemName,
                                        tvTabGameItemNum);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName gives the id's package:type/entry
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutSkeletonGameItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes get no parent-built layout params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSkeletonGameItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is always false, because a true value would make inflate return the parent,
        // and bind would then cast the parent to RConstraintLayout.
        View root = inflater.inflate(R.layout.layout_skeleton_game_item, parent, false);
        // A true flag requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
