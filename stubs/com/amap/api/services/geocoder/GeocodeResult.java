// Stand-in for AMap's SDK (served nowhere; answers from the platform's Geocoder): forward geocoding is not offered, so none is ever delivered.
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}
