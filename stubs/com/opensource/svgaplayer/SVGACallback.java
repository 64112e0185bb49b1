// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): what an SVGAImageView tells of its playback.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
