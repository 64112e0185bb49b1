// Stand-in for Tencent Mars xlog's com.tencent.mars.xlog.Xlog (native log appender, not served):
// nothing is opened or written; the native libraries are not loaded.
package com.tencent.mars.xlog;

public class Xlog {

    /** Takes the place of System.loadLibrary for xlog's native libraries, which this stand-in does not need. */
    public static void loadLibrary(String libName) {
    }

    public static void setConsoleLogOpen(boolean isOpen) {
    }

    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir,
                            String nameprefix, int cacheDays, String pubkey) {
    }
}
