/*
 * Describes a single face entry that can be added to a FaceGroup. It is identified either by an id
 * and a local resource with a fixed square size, or by a name and an asset path with a size the
 * caller gives.
 */
package app.emoji.model;

import com.blankj.utilcode.util.SizeUtils;

public class EmojiFace {

    /**
     * 60dp converted to pixels at class load; Emoji's filled constructors also use it.
     */
    public static final int DEFAULT_SIZE = SizeUtils.dp2px(60.0F);
    private int faceId;
    private String faceName;
    private String assetPath;
    private int localResId;
    private int faceWidth;
    private int faceHeight;

    public EmojiFace() {

    }

    public EmojiFace(int faceId, String faceName, int localResId) {
        this.faceId = faceId;
        this.faceName = faceName;
        this.localResId = localResId;
        // Square default: both sides get the 60dp pixel value, and assetPath stays null.
        this.faceHeight = this.faceWidth = DEFAULT_SIZE;
    }

    /**
     * In this asset-based variant faceId and localResId stay 0, and the size is stored exactly as
     * passed, with no dp conversion.
     */
    public EmojiFace(String faceName, String assetPath, int faceWidth, int faceHeight) {
        this.faceName = faceName;
        this.assetPath = assetPath;
        this.faceWidth = faceWidth;
        this.faceHeight = faceHeight;
    }

    public String getAssetPath() {
        return assetPath;
    }

    public int getFaceHeight() {
        return faceHeight;
    }

    public int getFaceId() {
        return faceId;
    }

    public String getFaceName() {
        return faceName;
    }

    public int getFaceWidth() {
        return faceWidth;
    }

    public int getLocalResId() {
        return localResId;
    }

    public void setAssetPath(String assetPath) {
        this.assetPath = assetPath;
    }

    public void setFaceHeight(int faceHeight) {
        this.faceHeight = faceHeight;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }

    public void setFaceName(String faceName) {
        this.faceName = faceName;
    }

    public void setFaceWidth(int faceWidth) {
        this.faceWidth = faceWidth;
    }

    public void setLocalResId(int localResId) {
        this.localResId = localResId;
    }
}
