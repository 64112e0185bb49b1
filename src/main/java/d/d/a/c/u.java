package d.d.a.c;

import com.blankj.utilcode.util.ColorUtils;

/** Obfuscated name of utilcode's ColorUtils; each member hands on to it. */
public final class u {

    public static int a(int id) {
        return ColorUtils.getColor(id);
    }
}
