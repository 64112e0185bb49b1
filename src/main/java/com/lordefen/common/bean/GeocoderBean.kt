package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * Answer of the geocoding service: status is "OK" when results were found.
 */
@Keep
class GeocoderBean(
    val status: String? = null,
    val results: List<GeocoderResult>? = null,
)
