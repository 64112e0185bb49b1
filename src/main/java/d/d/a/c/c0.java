package d.d.a.c;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/** Obfuscated name of utilcode's FileUtils; each member hands on to it. */
public final class c0 {

    public static boolean g0(File file) {
        return FileUtils.isFileExists(file);
    }

    public static boolean p(String filePath) {
        return FileUtils.delete(filePath);
    }
}
