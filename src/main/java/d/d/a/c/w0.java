package d.d.a.c;

import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ResourceUtils;

/** Obfuscated name of utilcode's ResourceUtils; each member hands on to it. */
public final class w0 {

    public static Drawable f(int id) {
        return ResourceUtils.getDrawable(id);
    }

    public static int g(String name) {
        return ResourceUtils.getDrawableIdByName(name);
    }

    public static String p(String assetsFilePath) {
        return ResourceUtils.readAssets2String(assetsFilePath);
    }
}
