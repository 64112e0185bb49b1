// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): the images put in place of an animation's named
// pictures, and texts; kept by key.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import java.util.HashMap;
import java.util.Map;

public class SVGADynamicEntity {
    final Map<String, Bitmap> images = new HashMap<>();
    final Map<String, android.text.StaticLayout> texts = new HashMap<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.put(forKey, bitmap);
    }

    public void setDynamicText(android.text.StaticLayout layoutText, String forKey) {
        texts.put(forKey, layoutText);
    }
}
