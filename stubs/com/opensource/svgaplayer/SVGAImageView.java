// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): the view playing an .svga animation, the
// members the app calls; it keeps its item and whether it plays, and draws nothing. An animation has no frames here,
// so one that plays a set number of loops finishes as soon as it starts (its callback is told on the main thread).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private SVGAVideoEntity videoItem;
    private boolean clearsAfterDetached;
    private FillMode fillMode = FillMode.Forward;
    private boolean animating;
    private int loops;
    private boolean detachedAfterStop = true;
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    /** What the view shows when an animation ends: its last frame (Forward) or nothing (Clear). */
    public enum FillMode {
        Backward, Forward, Clear
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean isDetachedAfterStop() {
        return detachedAfterStop;
    }

    public void setDetachedAfterStop(boolean detachedAfterStop) {
        this.detachedAfterStop = detachedAfterStop;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        play(videoItem != null || getDrawable() instanceof SVGADrawable);
    }

    /** startAnimation. */
    public void t() {
        startAnimation();
    }

    public void stopAnimation() {
        animating = false;
    }

    public void stopAnimation(boolean clear) {
        animating = false;
        if (clear) clear();
    }

    /** stopAnimation(clear). */
    public void B(boolean clear) {
        stopAnimation(clear);
    }

    public void clear() {
        setImageDrawable(null);
    }

    /** clear. */
    public void g() {
        clear();
    }

    public void stepToFrame(int frame, boolean andPlay) {
        play(andPlay && videoItem != null);
    }

    private void play(boolean canPlay) {
        animating = canPlay;
        if (canPlay && loops > 0) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!animating) return;
                animating = false;
                if (callback != null) callback.onFinished();
            });
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        animating = false;
        if (clearsAfterDetached) {
            videoItem = null;
        }
    }
}
