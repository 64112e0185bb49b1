package d.d.a.c;

import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/** Obfuscated name of utilcode's UriUtils; each member hands on to it. */
public final class n1 {

    public static File g(Uri uri) {
        return UriUtils.uri2File(uri);
    }
}
