package d.d.a.c;

import android.view.View;

import com.blankj.utilcode.util.ClickUtils;

/** Obfuscated name of utilcode's ClickUtils; each member hands on to it. */
public final class p {

    public static void r(View view, View.OnClickListener listener) {
        ClickUtils.applySingleDebouncing(view, listener);
    }

    public static void q(View view, long duration, View.OnClickListener listener) {
        ClickUtils.applySingleDebouncing(view, duration, listener);
    }

    public static void t(View[] views, View.OnClickListener listener) {
        ClickUtils.applySingleDebouncing(views, listener);
    }

    public static void c(View view, View.OnClickListener listener) {
        ClickUtils.applyGlobalDebouncing(view, listener);
    }

    public static void b(View view, long duration, View.OnClickListener listener) {
        ClickUtils.applyGlobalDebouncing(view, duration, listener);
    }

    public static void e(View[] views, View.OnClickListener listener) {
        ClickUtils.applyGlobalDebouncing(views, listener);
    }
}
