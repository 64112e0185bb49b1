package com.lordefen.common.bean

/** Where the device is: city, country (filled in later by geocoding), district, coordinates. */
class LocationBean(
    var city: String? = null,
    var country: String? = null,
    var district: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
)
