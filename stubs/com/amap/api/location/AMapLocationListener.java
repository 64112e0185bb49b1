// Stand-in for AMap's SDK (served nowhere): answers from the platform's LocationManager.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
