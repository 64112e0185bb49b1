/*
 * Holds typed references to the three views of the fragment_choose_voice layout. inflate builds
 * the tree and hands it to bind, which looks up each required id under the root. bind either
 * returns a holder with all three views or throws an exception naming the first one not found. The
 * FrameLayout root is kept privately and exposed through getRoot.
 */
package com.lordefen.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lordefen.common.R;

public final class FragmentChooseVoiceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TabLayout tabTxt;

    private FragmentChooseVoiceBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull ViewPager2 mViewPager, @NonNull TabLayout tabTxt) {
        this.rootView = rootView;
        this.container = container;
        // The field is named viewPager, although the layout id and the constructor argument are
        // mViewPager.
        this.viewPager = mViewPager;
        this.tabTxt = tabTxt;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChooseVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChooseVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent gives the root fitting layout params without attaching it. The
        // explicit addView then attaches only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_choose_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChooseVoiceBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view so the error can name the missing one.
        int id;
        // Each lookup sets id before its null check, so breaking out of this block leaves id on
        // the missing view. For example, if container is found but mViewPager is not, the message
        // names mViewPager.
        missingId: {
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            ViewPager2 mViewPager = rootView.findViewById(id);
            if (mViewPager == null) {
                break missingId;
            }

            id = R.id.tab_txt;
            TabLayout tabTxt = rootView.findViewById(id);
            if (tabTxt == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so binding a view whose root is another type throws
            // ClassCastException.
            return new FragmentChooseVoiceBinding((FrameLayout) rootView, container, mViewPager, tabTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
