package d.d.a.c;

import com.blankj.utilcode.util.SizeUtils;

/** Obfuscated name of utilcode's SizeUtils; each member hands on to it. */
public final class f1 {

    public static int b(float dpValue) {
        return SizeUtils.dp2px(dpValue);
    }

    public static int i(float spValue) {
        return SizeUtils.sp2px(spValue);
    }
}
