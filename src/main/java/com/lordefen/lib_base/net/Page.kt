package com.lordefen.lib_base.net

/**
 * One page of a paged list: records of page current out of pages, total records in all.
 */
data class Page<T>(
    val records: List<T> = emptyList(),
    val total: Int = 0,
    val current: Int = 0,
    val pages: Int = 0,
    val size: Int = 0
) {
    /** The first page: it replaces a list, later pages are added to it. */
    val isRefresh: Boolean get() = current <= 1
    val data: List<T> get() = records

    /** Whether pages follow this one. */
    fun hasMore(): Boolean = current < pages
}
