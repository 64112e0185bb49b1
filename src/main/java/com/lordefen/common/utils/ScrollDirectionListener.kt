package com.lordefen.common.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Tells which way a list is scrolled: down through its items (the content moves up) or back up.
 */
abstract class ScrollDirectionListener : RecyclerView.OnScrollListener() {

    abstract fun onScrollUp()

    abstract fun onScrollDown()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) onScrollDown() else if (dy < 0) onScrollUp()
    }
}
