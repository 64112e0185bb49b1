package d.d.a.c;

import com.blankj.utilcode.util.AppUtils;

/** Obfuscated name of utilcode's AppUtils; each member hands on to it. */
public final class d_2 {

    public static int A() {
        return AppUtils.getAppVersionCode();
    }

    public static String C() {
        return AppUtils.getAppVersionName();
    }

    public static void Z(boolean isKillProcess) {
        AppUtils.relaunchApp(isKillProcess);
    }
}
