// Stand-in for AMap's SDK (served nowhere): options for the client answering from LocationManager.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    boolean onceLocation;

    /** Ignored: the platform's last known fixes are read whatever the mode. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    /** Ignored: platform fixes carry no address; GeocodeSearch supplies one. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** Ignored: the most recent platform fix is always the one answered. */
    public AMapLocationClientOption setOnceLocationLatest(boolean latest) {
        return this;
    }
}
