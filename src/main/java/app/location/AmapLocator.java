/*
 * Wraps the AMap location SDK in a process-wide singleton that fixes the device position and
 * reports a LocationBean or an Exception to one stored LocationCallback. locateOnce builds a fresh
 * high-accuracy, single-fix client with address lookup and starts it, and requestAddress stores
 * the callback and restarts the current client. Results arrive in onLocationChanged. It reports
 * the SDK's city directly, or, when that city is empty, runs an asynchronous reverse geocode and
 * reports through dispatchResult. Without a client, requestAddress reports error "15" at once, so
 * locateOnce has to run first, and release drops the client and the callback.
 */
package app.location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lordefen.common.bean.LocationBean;

import app.common.util.core.LogUtils;
import app.rennevia.LocationCallback;

public class AmapLocator implements AMapLocationListener {
    /**
     * Context from the first getInstance call, reused for the privacy calls, every client and each
     * geocode search.
     */
    private final Context context;

    private static volatile AmapLocator instance = null;

    /**
     * The single receiver of results: each requestAddress replaces it, release clears it, and
     * while it is null results are dropped.
     */
    private LocationCallback addressCallback;
    /**
     * Current SDK client, null until locateOnce succeeds and again after release.
     */
    private AMapLocationClient locationClient;

    private AmapLocator(Context context) {
        this.context = context;
    }

    /**
     * Static bridge that lets the anonymous geocode listener reach the private notifyCallback of
     * the given locator.
     */
    public static void dispatchResult(AmapLocator amapLocator, LocationBean locationBean, Exception exception) {
        amapLocator.notifyCallback(locationBean, exception);
    }

    /**
     * Double-checked lazy singleton: the volatile field publishes the instance to other threads,
     * and the contexts of later calls are ignored.
     */
    public static AmapLocator getInstance(Context context) {
        if (instance == null) {
            synchronized (AmapLocator.class) {
                if (instance == null) {
                    instance = new AmapLocator(context);
                }
            }
        }
        return instance;
    }

    private void notifyCallback(LocationBean addressBean, Exception exception) {
        if (addressCallback != null) {
            addressCallback.onResult(addressBean, exception);
        }
    }

    /**
     * Registers this object as listener again, and stops before starting so that any request
     * already in progress restarts.
     */
    private void startLocation() {
        if (locationClient != null) {
            locationClient.setLocationListener(this);
            locationClient.stopLocation();
            locationClient.startLocation();
        } else {
            notifyCallback(null, new Exception("15"));
        }
    }

    public void locateOnce() {
        // The consent calls run before the client is constructed in the try block below.
        AMapLocationClient.updatePrivacyShow(context, true, true);
        AMapLocationClient.updatePrivacyAgree(context, true);
        final AMapLocationClientOption options = new AMapLocationClientOption();
        options.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        options.setNeedAddress(true);
        // Single-fix mode, so each start is expected to end in one onLocationChanged call.
        options.setOnceLocation(true);
        options.setOnceLocationLatest(true);
        try {
            // The new client is built before the old one is destroyed, so if construction throws,
            // the previous client stays in place and the exception is only printed.
            AMapLocationClient newClient = new AMapLocationClient(context);
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            locationClient = newClient;
            locationClient.setLocationOption(options);
            startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        if (locationClient != null) {
            // The callback is cleared only when a client exists; with no client, release changes
            // nothing.
            addressCallback = null;
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public void requestAddress(LocationCallback callback) {
        addressCallback = callback;
        startLocation();
    }

    @Override
    public void onLocationChanged(final AMapLocation location) {
        // Error code 0 is the success case; any other code, or a null location, takes the failure
        // branch.
        if (location != null && location.getErrorCode() == 0) {
            if (locationClient != null) {
                // Stopping here keeps further fixes from reaching the callback for this request.
                locationClient.stopLocation();
            }
            String city = location.getCity();
            if (!TextUtils.isEmpty(city)) {
                LogUtils.log("amap - city:"+city);
                // City and country come straight from the SDK's address, and the third
                // LocationBean field is left empty.
                notifyCallback(new LocationBean(location.getCity(),location.getCountry(),"",location.getLatitude(),location.getLongitude()), null);
            } else {
                LogUtils.log("amaps no city ,just query");
                LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
                RegeocodeQuery query = new RegeocodeQuery(point, 200, "autonavi");
                GeocodeSearch geocodeSearch = new GeocodeSearch(context);
                geocodeSearch.getFromLocationAsyn(query);
                geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult result, int errorCode) {
                        // Only result code 1000 counts as success; the failure branch still
                        // reports the coordinates, with empty names and the code as the exception
                        // message.
                        if (errorCode == 1000) {
                            dispatchResult(AmapLocator.this, new LocationBean(result.getRegeocodeAddress().getCity(),result.getRegeocodeAddress().getCountry(),"",location.getLatitude(),location.getLongitude()), null);
                        } else {
                            dispatchResult(AmapLocator.this,  new LocationBean("","","",location.getLatitude(),location.getLongitude()), new Exception(errorCode + ""));
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult result, int errorCode) {
                    }
                });
            }
        } else {
            if (location != null) {
                // The SDK error code becomes the exception message; a null location reports "16"
                // instead.
                notifyCallback(null, new Exception(location.getErrorCode() + ""));
            } else {
                notifyCallback(null, new Exception("16"));
            }
        }
    }
}
