// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): the images put in place of an animation's named
// pictures; kept by key.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    final Map<String, Bitmap> images = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.put(forKey, bitmap);
    }
}
