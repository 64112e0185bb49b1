// Stand-in for AMap's SDK (served nowhere): answers the platform LocationManager's last known fix.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

public class AMapLocationClient {
    private static final long INTERVAL_MS = 2000; // AMap's default interval for continuous mode
    private static boolean privacyShown, privacyAgreed;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private Runnable pending;
    private boolean destroyed;

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** Like AMap's, refuses to build until privacy consent has been shown and agreed. */
    public AMapLocationClient(Context context) throws Exception {
        synchronized (AMapLocationClient.class) {
            if (!privacyShown || !privacyAgreed) {
                throw new Exception("privacy compliance check failed: call updatePrivacyShow/updatePrivacyAgree first");
            }
        }
        if (context == null) throw new IllegalArgumentException("context can not be null");
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Posts the answer to the main looper; once-mode answers once, otherwise every 2 s. */
    public synchronized void startLocation() {
        if (destroyed || pending != null) return;
        pending = new Runnable() {
            @Override
            public void run() {
                AMapLocationListener target;
                synchronized (AMapLocationClient.this) {
                    if (pending != this) return;
                    if (option.onceLocation) pending = null;
                    target = listener;
                }
                if (target != null) target.onLocationChanged(locate());
                synchronized (AMapLocationClient.this) {
                    if (pending == this) main.postDelayed(this, INTERVAL_MS);
                }
            }
        };
        main.post(pending);
    }

    public synchronized void stopLocation() {
        if (pending != null) main.removeCallbacks(pending);
        pending = null;
    }

    public void onDestroy() {
        stopLocation();
        synchronized (this) {
            destroyed = true;
            listener = null;
        }
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /** The most recent last known fix over the enabled providers (more accurate on a tie). */
    private AMapLocation locate() {
        // Only the permission and the cached last known fixes are checked, and no provider is
        // asked for a new fix, so a device with no cached fix gets error 13 even where AMap could
        // still have located it.
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return new AMapLocation(12, "missing location permission");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            if (manager != null) {
                for (String provider : manager.getProviders(true)) {
                    Location fix = manager.getLastKnownLocation(provider);
                    if (fix == null) continue;
                    if (best == null || fix.getTime() > best.getTime()
                            || (fix.getTime() == best.getTime() && fix.getAccuracy() < best.getAccuracy())) {
                        best = fix;
                    }
                }
            }
        } catch (SecurityException e) {
            return new AMapLocation(12, "missing location permission: " + e.getMessage());
        }
        return best != null ? new AMapLocation(best) : new AMapLocation(13, "location failed: no last known location from any enabled provider");
    }
}
