package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * One place in a [GeocoderBean]; types holds kinds such as "country".
 */
@Keep
class GeocoderResult(
    val types: List<String>? = null,
    val formatted_address: String? = null,
)
