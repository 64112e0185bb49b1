package d.d.a.c;

import com.blankj.utilcode.util.RomUtils;

/** Obfuscated name of utilcode's RomUtils; each member hands on to it. */
public final class x0 {

    public static boolean B() {
        return RomUtils.isXiaomi();
    }

    public static boolean r() {
        return RomUtils.isMeizu();
    }

    public static boolean n() {
        return RomUtils.isHuawei();
    }

    public static boolean i() {
        return RomUtils.is360();
    }

    public static boolean v() {
        return RomUtils.isOppo();
    }
}
