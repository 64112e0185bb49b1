/*
 * Resolves the device's place name with Android's LocationManager and Geocoder, as a singleton
 * that delivers a LocationBean or an Exception to one stored LocationCallback. Construction runs
 * initLocation. With fine or coarse permission, it picks GPS or else network as the provider,
 * caches that provider's last known fix in the static lastLocation and reverse-geocodes it. With
 * neither provider enabled, it opens the system location settings instead. Results produced inside
 * the constructor find no callback yet and are not delivered. requestAddress works once per
 * instance: the first call stores the callback and geocodes the cached fix, and later calls report
 * error "12".
 */
package app.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.lordefen.common.bean.LocationBean;

import app.rennevia.LocationCallback;

import java.util.List;
import java.util.Locale;

public class SystemLocator {

    private final Context context;
    private LocationCallback addressCallback;


    /**
     * Set by the first requestAddress and never reset; release lets getInstance build a fresh
     * instance where it is false again.
     */
    private boolean requested = false;
    private LocationManager locationManager;
    /**
     * Static, so it outlives release and a new instance; the listener and the provider lookups
     * write it, and geocodeLastLocation reads it.
     */
    private static Location lastLocation;

    private static volatile SystemLocator instance = null;

    private SystemLocator(Context context) {
        this.context = context;
        initLocation();
    }

    /**
     * Stores the fix and returns it unchanged.
     */
    public static Location cacheLocation(Location location) {
        lastLocation = location;
        return location;
    }

    public static void onLocationUpdate(SystemLocator locator) {
        locator.geocodeLastLocation();
    }
    /**
     * Blocking Geocoder lookup for one result. Every outcome goes through notifyCallback, and
     * failures still carry the coordinates plus a code: "10" when no geocoder backend is present,
     * "11" for no match, "14" when the lookup throws.
     */
    private void reverseGeocode(double latitude, double longitude) {
        if (!Geocoder.isPresent()) {
            notifyCallback(new LocationBean("", "","",latitude,longitude), new Exception("10"));
            return;
        }
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                Address address = addresses.get(0);
                // Locality becomes the city and the country name becomes the country; Address may
                // return null for either.
                notifyCallback(new LocationBean(address.getLocality(), address.getCountryName(),"",latitude,longitude), null);
            } else {
                notifyCallback(new LocationBean("", "","",latitude, longitude), new Exception("11"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            notifyCallback(new LocationBean("", "","",latitude,longitude), new Exception("14"));
        }
    }

    public static SystemLocator getInstance(Context context) {
        if (instance == null) {
            synchronized (SystemLocator.class) {
                if (instance == null) {
                    instance = new SystemLocator(context);
                }
            }
        }
        return instance;
    }

    /**
     * Caches each fix, then geocodes it through the static helper and reports to the current
     * callback.
     */
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            cacheLocation(location);
            onLocationUpdate(SystemLocator.this);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    @SuppressLint("MissingPermission")
    private void loadNetworkLocation() {
        // Overwrites the cached fix even with null; a null result reports "13".
        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (lastLocation == null) {
            notifyCallback(null, new Exception("13"));
        } else {
            geocodeLastLocation();
        }
    }

    private void initLocation() {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without either permission nothing happens: no fix is read and no callback fires.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Only enabled providers are listed, so GPS is chosen when it is switched on and
            // network is the fallback.
            List<String> providers = locationManager.getProviders(true);
            String provider = LocationManager.GPS_PROVIDER;
            if (providers.contains(LocationManager.GPS_PROVIDER)) {
                // GPS is available, keep it as the provider
            } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else {
                // With no enabled provider the settings screen is launched and no callback is
                // made. FLAG_ACTIVITY_NEW_TASK is required when the context is not an Activity.
                Intent i = new Intent();
                i.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
                return;
            }
            lastLocation = locationManager.getLastKnownLocation(provider);
            if (lastLocation != null) {
                geocodeLastLocation();
            } else {
                // When the chosen provider has no last fix, falls back to the network provider's
                // last fix.
                loadNetworkLocation();
            }
        }
    }

    private void geocodeLastLocation() {
        // With no cached fix, reruns the whole provider selection, which may geocode, open
        // settings or report "13".
        if (lastLocation == null) {
            initLocation();
        } else {
            reverseGeocode(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
    }

    public void release() {
        // Only clears the singleton reference. The next getInstance builds a new instance and
        // reruns initLocation, while lastLocation stays cached.
        instance = null;
    }

    public void requestAddress(LocationCallback callback) {
        addressCallback = callback;
        if (!requested) {
            requested = true;
            geocodeLastLocation();
        } else {
            notifyCallback(null, new Exception("12"));
        }
    }

    public void notifyCallback(LocationBean addressBean, Exception exception) {
        if (addressCallback != null) {
            addressCallback.onResult(addressBean, exception);
        }
    }
}
