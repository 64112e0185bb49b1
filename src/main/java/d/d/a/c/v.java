package d.d.a.c;

import com.blankj.utilcode.util.ConvertUtils;

/** Obfuscated name of utilcode's ConvertUtils; each member hands on to it. */
public final class v {

    public static int w(float dpValue) {
        return ConvertUtils.dp2px(dpValue);
    }
}
