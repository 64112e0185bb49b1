package d.d.a.c;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

/** Obfuscated name of utilcode's BarUtils; each member hands on to it. */
public final class f_2 {

    public static View D(Activity activity, int color) {
        return BarUtils.setStatusBarColor(activity, color);
    }

    public static void S(Activity activity) {
        BarUtils.transparentStatusBar(activity);
    }

    public static void L(Activity activity, boolean isLightMode) {
        BarUtils.setStatusBarLightMode(activity, isLightMode);
    }

    public static void a(View view) {
        BarUtils.addMarginTopEqualStatusBarHeight(view);
    }
}
