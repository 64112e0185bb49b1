package com.lordefen.start;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

/**
 * The application Robolectric creates (robolectric.properties): the manifest's android.app.Application, plus
 * what a device gives ARouter and Robolectric does not. ARouter finds its generated route tables by scanning
 * the apk's dex files; on the JVM there are none, so before the start-up providers run ARouter.init, its cache
 * is seeded with the generated class names, as ARouter itself stores them after a scan. And as a device does
 * and Robolectric does not, the manifest's content providers (androidx.startup's InitializationProvider, which runs
 * the app's initializers) are created before Application.onCreate. Robolectric makes a new application for each
 * test in one JVM, while App Startup, WorkManager, ARouter and utilcode (its application and the SPUtils over
 * that application's preferences) keep, for the JVM, what they initialized with the first one, and the app's
 * DownloadManager its tasks by url and FileDownloader's message station the callbacks it was handing to the
 * previous main looper: that is cleared, so each application starts as a new process would. And as a device
 * does and Robolectric does not, a service of the manifest that runs in the app's own process is created when
 * started, and then given each start command (on the main looper).
 */
public class HostApplication extends Application {
    private final Map<String, ServiceController<? extends android.app.Service>> services = new HashMap<>();
    private int startId;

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

    @Override
    public void onCreate() {
        // A device names the app's process after its package when the manifest names none; Robolectric leaves it
        // null, and WorkManager then takes the app for a secondary process and schedules nothing.
        if (getApplicationInfo().processName == null) {
            getApplicationInfo().processName = getPackageName();
        }
        try {
            clear(androidx.startup.AppInitializer.class, "sInstance", null);
            clear(com.alibaba.android.arouter.launcher.ARouter.class, "hasInit", false);
            clear(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance", null);
            clear(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance", null);
            java.lang.reflect.Constructor<app.rennevia.DownloadManager> downloads = app.rennevia.DownloadManager.class.getDeclaredConstructor();
            downloads.setAccessible(true);
            clear(app.rennevia.DownloadManager.class, "INSTANCE", downloads.newInstance());
            Object station = com.liulishuo.filedownloader.FileDownloadMessageStation.getImpl();
            for (String queue : new String[] {"waitingQueue", "disposingList"}) {
                java.lang.reflect.Field f = station.getClass().getDeclaredField(queue);
                f.setAccessible(true);
                ((java.util.Collection<?>) f.get(station)).clear();
            }
            java.lang.reflect.Field spUtils = com.blankj.utilcode.util.SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            spUtils.setAccessible(true);
            ((java.util.Map<?, ?>) spUtils.get(null)).clear();
            clear(com.blankj.utilcode.util.Utils.class, "sApp", null);
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS);
            for (ProviderInfo provider : info.providers) {
                ((ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance()).attachInfo(this, provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public ComponentName startService(Intent service) {
        return runInProcess(super.startService(service), service);
    }

    @Override
    public ComponentName startForegroundService(Intent service) {
        return runInProcess(super.startForegroundService(service), service);
    }

    private ComponentName runInProcess(ComponentName started, Intent intent) {
        ServiceInfo info;
        try {
            info = getPackageManager().getServiceInfo(intent.getComponent(), 0);
        } catch (PackageManager.NameNotFoundException | NullPointerException notDeclared) {
            return started;
        }
        if (info.processName != null && !info.processName.equals(getApplicationInfo().processName)) {
            return started;
        }
        Intent copy = new Intent(intent);
        new Handler(Looper.getMainLooper()).post(() -> {
            ServiceController<? extends android.app.Service> controller = services.get(info.name);
            if (controller == null) {
                try {
                    controller = Robolectric.buildService(Class.forName(info.name).asSubclass(android.app.Service.class), copy).create();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                services.put(info.name, controller);
            }
            controller.withIntent(copy).startCommand(0, ++startId);
        });
        return started;
    }

    private static void clear(Class<?> owner, String field, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }
}
