package d.d.a.c;

import com.blankj.utilcode.util.EncryptUtils;

/** Obfuscated name of utilcode's EncryptUtils; each member hands on to it. */
public final class a0 {

    public static String V(String data) {
        return EncryptUtils.encryptMD5ToString(data);
    }
}
