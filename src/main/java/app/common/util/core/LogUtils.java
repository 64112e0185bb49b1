package app.common.util.core;

import app.log.SmileLog;

/** A line for the app log. */
public class LogUtils {
    public static void log(String message) {
        SmileLog.INSTANCE.i(message);
    }
}
