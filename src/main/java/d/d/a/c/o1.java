package d.d.a.c;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** Obfuscated name of utilcode's Utils; each member hands on to it. */
public final class o1 {

    public static Application a() {
        return Utils.getApp();
    }
}
