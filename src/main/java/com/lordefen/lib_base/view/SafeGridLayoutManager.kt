/*
 * Changes only the layout pass of GridLayoutManager; span sizing, measuring and scrolling stay as
 * inherited.
 */
package com.lordefen.lib_base.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * GridLayoutManager that catches the "Inconsistency detected" IndexOutOfBoundsException of a
 * layout pass, as SafeLinearLayoutManager does.
 */
class SafeGridLayoutManager @JvmOverloads constructor(
    context: Context,
    spanCount: Int,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
