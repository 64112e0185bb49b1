package com.lordefen.core.util

import java.util.Locale

/** The device's region. */
object RegionUtils {
    /** The country code of the device's locale, lower case ("cn"). */
    fun countryCode(): String = Locale.getDefault().country.lowercase()
}
