// Stand-in for Tencent Bugly's com.tencent.bugly.crashreport.CrashReport (crash upload service):
// nothing is uploaded; caught exceptions go to android.util.Log.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void postCatchedException(Throwable thr) {
        android.util.Log.e("CrashReport", "caught exception", thr);
    }
}
