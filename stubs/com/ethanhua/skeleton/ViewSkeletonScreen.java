// Stand-in for Skeleton (com.ethanhua:skeleton, JitPack only); see Skeleton. A view is swapped for
// its placeholder layout in the same parent until hide() puts it back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View actualView;
    private final int layoutResId;
    private View skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        actualView = builder.view;
        layoutResId = builder.layoutResId;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (parent == null || skeletonView != null) return;
        skeletonView = LayoutInflater.from(actualView.getContext()).inflate(layoutResId, parent, false);
        parent.addView(skeletonView, parent.indexOfChild(actualView), actualView.getLayoutParams());
        // The real view stays in its parent and is only set GONE, where the library takes it out
        // of the parent; hide therefore makes it VISIBLE whatever visibility it had before show.
        actualView.setVisibility(View.GONE);
    }

    @Override
    public void hide() {
        if (skeletonView == null) return;
        ((ViewGroup) skeletonView.getParent()).removeView(skeletonView);
        skeletonView = null;
        actualView.setVisibility(View.VISIBLE);
    }

    public static class Builder {
        private final View view;
        private int layoutResId;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(@LayoutRes int skeletonLayoutResID) {
            layoutResId = skeletonLayoutResID;
            return this;
        }

        public Builder color(@ColorRes int color) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
