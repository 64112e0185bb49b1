package d.d.a.c;

import com.blankj.utilcode.util.NumberUtils;

/** Obfuscated name of utilcode's NumberUtils; each member hands on to it. */
public final class o0 {

    public static String b(double value, int fractionDigits) {
        return NumberUtils.format(value, fractionDigits);
    }

    public static String h(float value, int fractionDigits) {
        return NumberUtils.format(value, fractionDigits);
    }
}
