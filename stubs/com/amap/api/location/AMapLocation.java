// Stand-in for AMap's SDK (served nowhere): a platform LocationManager fix, or an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;

    /** A fix from the platform: error code 0. */
    AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
        errorInfo = "success";
    }

    /** No fix: a non-zero AMap error code (12 no permission, 13 no location) and its text. */
    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    /** The platform fix carries no address, so this is empty (AMap's value when unknown). */
    public String getCity() {
        return "";
    }

    /** The platform fix carries no address, so this is empty (AMap's value when unknown). */
    public String getCountry() {
        return "";
    }
}
