// Stand-in for Tencent Mars xlog's com.tencent.mars.xlog.Log (native file logger, not served):
// every line goes to android.util.Log.
package com.tencent.mars.xlog;

public class Log {

    /**
     * The given appender is ignored and every line goes to android.util.Log, unlike Mars, where
     * lines go to the set implementation.
     */
    public static void setLogImp(Xlog imp) {
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void appenderClose() {
    }

    public static void appenderFlush(boolean isSync) {
    }
}
