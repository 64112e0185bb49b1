// Stand-in for Skeleton (com.ethanhua:skeleton, JitPack only); see Skeleton.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
