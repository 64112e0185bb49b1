// Stand-in for AMap's SDK (served nowhere): a reverse-geocode query answered by the platform's Geocoder.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    /** radius and latLonType are ignored: Geocoder takes neither (coordinates go in as given). */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
