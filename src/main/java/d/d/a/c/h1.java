package d.d.a.c;

import com.blankj.utilcode.util.StringUtils;

/** Obfuscated name of utilcode's StringUtils; each member hands on to it. */
public final class h1 {

    public static String d(int id) {
        return StringUtils.getString(id);
    }

    public static String e(int id, Object... formatArgs) {
        return StringUtils.getString(id, formatArgs);
    }
}
