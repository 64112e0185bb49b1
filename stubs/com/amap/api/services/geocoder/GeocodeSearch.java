// Stand-in for AMap's SDK (served nowhere): reverse-geocodes through the platform's Geocoder.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Context context;
    private volatile OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up on the calling thread (deterministic under Robolectric), then posts the answer to
     * the main looper, reading the listener at delivery so one set after this call still hears it.
     * rCode: 1000 success, 1901 bad query, 1902 Geocoder I/O failure, 1900 no Geocoder or no address.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = null;
        int code;
        if (query == null || query.point == null) {
            code = 1901;
        } else if (!Geocoder.isPresent()) {
            code = 1900;
        } else {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(
                        query.point.getLatitude(), query.point.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    result = new RegeocodeResult(new RegeocodeAddress(a.getLocality(), a.getCountryName()));
                    code = 1000;
                } else {
                    code = 1900;
                }
            } catch (IOException e) {
                code = 1902;
            } catch (IllegalArgumentException e) { // latitude/longitude out of range
                code = 1901;
            } catch (RuntimeException e) {
                code = 1900;
            }
        }
        final RegeocodeResult answer = result;
        final int rCode = code;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                OnGeocodeSearchListener target = listener;
                if (target != null) target.onRegeocodeSearched(answer, rCode);
            }
        });
    }
}
