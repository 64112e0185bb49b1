// Stand-in for SVGAPlayer (com.opensource.svgaplayer, JitPack only): a decoded animation. The stand-in decodes no
// frames; the entity only names the asset it came from.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public final String source;

    public SVGAVideoEntity(String source) {
        this.source = source;
    }
}
