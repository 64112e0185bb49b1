package d.d.a.c;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;

/** Obfuscated name of utilcode's ImageUtils; each member hands on to it. */
public final class g0 {

    public static Bitmap Q(int resId) {
        return ImageUtils.getBitmap(resId);
    }

    public static Bitmap S(File file) {
        return ImageUtils.getBitmap(file);
    }

    public static Bitmap r(byte[] bytes) {
        return ImageUtils.bytes2Bitmap(bytes);
    }

    public static Bitmap W0(Bitmap src) {
        return ImageUtils.toGray(src);
    }

    public static Drawable q(Bitmap bitmap) {
        return ImageUtils.bitmap2Drawable(bitmap);
    }

    public static int[] i0(String filePath) {
        return ImageUtils.getSize(filePath);
    }
}
