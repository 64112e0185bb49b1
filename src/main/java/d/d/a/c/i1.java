package d.d.a.c;

import android.os.Handler;

import com.blankj.utilcode.util.ThreadUtils;

/** Obfuscated name of utilcode's ThreadUtils; each member hands on to it. */
public final class i1 {

    public static Handler m0() {
        return ThreadUtils.getMainHandler();
    }

    public static boolean r0() {
        return ThreadUtils.isMainThread();
    }

    public static void s0(Runnable runnable) {
        ThreadUtils.runOnUiThread(runnable);
    }

    public static void t0(Runnable runnable, long delayMillis) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }
}
