package d.d.a.c;

import com.blankj.utilcode.util.LogUtils;

/** Obfuscated name of utilcode's LogUtils; each member hands on to it. */
public final class k0 {

    public static LogUtils.Config y() {
        return LogUtils.getConfig();
    }

    public static void a0(Object... contents) {
        LogUtils.v(contents);
    }

    public static void l(Object... contents) {
        LogUtils.d(contents);
    }

    public static void F(Object... contents) {
        LogUtils.i(contents);
    }

    public static void o(Object... contents) {
        LogUtils.e(contents);
    }

    public static void p(String tag, Object... contents) {
        LogUtils.eTag(tag, contents);
    }
}
