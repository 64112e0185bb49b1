package d.d.a.c;

import com.blankj.utilcode.util.RegexUtils;

/** Obfuscated name of utilcode's RegexUtils; each member hands on to it. */
public final class v0 {

    public static boolean f(CharSequence input) {
        return RegexUtils.isEmail(input);
    }

    public static boolean p(CharSequence input) {
        return RegexUtils.isURL(input);
    }

    public static boolean k(String regex, CharSequence input) {
        return RegexUtils.isMatch(regex, input);
    }
}
