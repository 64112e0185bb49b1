// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeCompat (JitPack only): the density is left as the system set it.
package me.jessyan.autosize;

import android.content.res.Resources;

public class AutoSizeCompat {

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }

    public static void autoConvertDensityBaseOnWidth(Resources resources, float designWidthInDp) {
    }
}
