/*
 * Holds the data for one emoji item: an id, a filter string, either a local resource id or a
 * static and an animated URL, an optional in-memory bitmap, and a pixel width and height. Both
 * filled constructors size the item with EmojiFace's default instead of this class's own default,
 * so only the no-arg constructor keeps the smaller size.
 */
package app.emoji.model;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.SizeUtils;

import java.io.Serializable;

public class Emoji implements Serializable {

    /**
     * 32dp converted to pixels once, when the class loads; it is the width and height only for
     * objects built with the no-arg constructor.
     */
    private static final int DEFAULT_SIZE = SizeUtils.dp2px(32.0F);
    private int faceId;
    private int localResId;
    private String filter;
    /**
     * No constructor sets this; it stays null until setIcon is called.
     */
    private Bitmap icon;
    private String staticUrl;
    private String gifUrl;
    private int width = DEFAULT_SIZE;
    private int height = DEFAULT_SIZE;

    public Emoji() {

    }

    public Emoji(int faceId, String filter, int localResId) {
        this.faceId = faceId;
        this.localResId = localResId;
        this.filter = filter;
        // Overrides the 32dp field default with EmojiFace's 60dp size, so both dimensions equal
        // EmojiFace.DEFAULT_SIZE.
        this.width = this.height = EmojiFace.DEFAULT_SIZE;
    }


    public Emoji(int faceId, String filter, String staticUrl, String gifUrl) {
        this.filter = filter;
        this.staticUrl = staticUrl;
        this.gifUrl = gifUrl;
        this.faceId = faceId;
        // In this URL-based variant localResId stays 0, and both URLs are kept as given, including
        // null.
        this.width = this.height = EmojiFace.DEFAULT_SIZE;
    }

    public int getFaceId() {
        return faceId;
    }

    public String getFilter() {
        return filter;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public int getHeight() {
        return height;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public int getLocalResId() {
        return localResId;
    }

    public String getStaticUrl() {
        return staticUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public void setLocalResId(int localResId) {
        this.localResId = localResId;
    }

    public void setStaticUrl(String staticUrl) {
        this.staticUrl = staticUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "Emoji{" +
                "filter='" + filter + '\'' +
                ", icon=" + (icon == null) +
                ", width=" + width +
                ", height=" + height +
                ", faceId=" + faceId +
                ", staticUrl='" + staticUrl + '\'' +
                ", gifUrl='" + gifUrl + '\'' +
                ", localResId=" + localResId +
                '}';
    }
}
