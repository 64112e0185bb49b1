package d.d.a.c;

import com.blankj.utilcode.util.ClipboardUtils;

/** Obfuscated name of utilcode's ClipboardUtils; each member hands on to it. */
public final class q {

    public static void c(CharSequence text) {
        ClipboardUtils.copyText(text);
    }
}
