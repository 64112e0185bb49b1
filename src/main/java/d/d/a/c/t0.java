package d.d.a.c;

import com.blankj.utilcode.util.ProcessUtils;

/** Obfuscated name of utilcode's ProcessUtils; each member hands on to it. */
public final class t0 {

    public static boolean g() {
        return ProcessUtils.isMainProcess();
    }
}
