// Stand-in for AMap's SDK (served nowhere): an address from the platform's Geocoder.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String city, country;

    RegeocodeAddress(String city, String country) {
        this.city = city;
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }
}
