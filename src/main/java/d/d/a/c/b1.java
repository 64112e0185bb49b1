package d.d.a.c;

import com.blankj.utilcode.util.ScreenUtils;

/** Obfuscated name of utilcode's ScreenUtils; each member hands on to it. */
public final class b1 {

    public static int g() {
        return ScreenUtils.getScreenHeight();
    }

    public static int i() {
        return ScreenUtils.getScreenWidth();
    }

    public static int d() {
        return ScreenUtils.getAppScreenWidth();
    }
}
