package d.d.a.c;

import com.blankj.utilcode.util.PathUtils;

/** Obfuscated name of utilcode's PathUtils; each member hands on to it. */
public final class q0 {

    public static String m() {
        return PathUtils.getInternalAppFilesPath();
    }

    public static String h() {
        return PathUtils.getExternalAppFilesPath();
    }
}
