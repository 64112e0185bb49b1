/*
 * Implementers supply a String key through cacheKey, the only declared member.
 */
package com.lordefen.common.bean

interface SeatInfo {
    fun cacheKey(): String
}
