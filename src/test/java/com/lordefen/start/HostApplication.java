package com.lordefen.start;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The application Robolectric creates (robolectric.properties): the manifest's android.app.Application, plus
 * what a device gives ARouter and Robolectric does not. ARouter finds its generated route tables by scanning
 * the apk's dex files; on the JVM there are none, so before the start-up providers run ARouter.init, its cache
 * is seeded with the generated class names, as ARouter itself stores them after a scan.
 */
public class HostApplication extends Application {
    private static final String[] TABLES = {
        "com.alibaba.android.arouter.routes.ARouter$$Root$$dino",
        "com.alibaba.android.arouter.routes.ARouter$$Providers$$dino",
        "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$dino",
        "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
    };

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Set<String> found = new LinkedHashSet<>();
        for (String name : TABLES) {
            try {
                Class.forName(name);
                found.add(name);
            } catch (ClassNotFoundException absent) {
                // a module without routes, providers or interceptors has no such table
            }
        }
        try {
            PackageInfo info = base.getPackageManager().getPackageInfo(base.getPackageName(), 0);
            SharedPreferences cache = base.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
            cache.edit().putStringSet("ROUTER_MAP", found)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode).commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
