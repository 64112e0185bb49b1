package app.common.util.core;

import com.blankj.utilcode.util.RomUtils;

/** Questions about the device. */
public class DeviceUtils {
    public static boolean isOppo() {
        return RomUtils.isOppo();
    }
}
