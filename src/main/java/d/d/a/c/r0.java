package d.d.a.c;

import com.blankj.utilcode.util.PermissionUtils;

/** Obfuscated name of utilcode's PermissionUtils; each member hands on to it. */
public final class r0 {

    public static boolean z(String... permissions) {
        return PermissionUtils.isGranted(permissions);
    }
}
