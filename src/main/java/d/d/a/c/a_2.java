package d.d.a.c;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;

/** Obfuscated name of utilcode's ActivityUtils; each member hands on to it. */
public final class a_2 {

    public static Activity P() {
        return ActivityUtils.getTopActivity();
    }

    public static boolean O0(Intent intent) {
        return ActivityUtils.startActivity(intent);
    }

    public static void i() {
        ActivityUtils.finishAllActivities();
    }

    public static void f(Class<? extends Activity> clz) {
        ActivityUtils.finishActivity(clz);
    }
}
