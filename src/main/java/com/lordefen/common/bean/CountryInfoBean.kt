package com.lordefen.common.bean

/**
 * The country list the server answers with is read straight into [CountryInfo]; callers name it
 * CountryInfoBean on the network side and CountryInfo on the screens.
 */
typealias CountryInfoBean = CountryInfo
