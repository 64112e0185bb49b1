/*
 * Extensions that give a RecyclerView a grid, horizontal or vertical layout manager from the Safe*
 * classes and return the receiver for chaining. The object forwards to them.
 */
package app.lifecycle.ext

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordefen.lib_base.view.SafeGridLayoutManager
import com.lordefen.lib_base.view.SafeLinearLayoutManager

object RecyclerViewUtils {
    fun setup(recyclerView: RecyclerView) = recyclerView.vertical()

    fun setGridManager(recyclerView: RecyclerView, count: Int) = recyclerView.grid(count)
}

fun RecyclerView.grid(count: Int): RecyclerView {
    this.layoutManager = SafeGridLayoutManager(this.context, count)
    // Each path sets fixed size, which suits lists whose own size doesn't change with adapter
    // contents.
    this.setHasFixedSize(true)
    return this
}

fun RecyclerView.horizontal(): RecyclerView {
    val layoutManager: LinearLayoutManager = SafeLinearLayoutManager(context)
    layoutManager.orientation = LinearLayoutManager.HORIZONTAL
    this.layoutManager = layoutManager
    this.setHasFixedSize(true)
    return this
}

fun RecyclerView.vertical(): RecyclerView {
    this.layoutManager = SafeLinearLayoutManager(context)
    this.setHasFixedSize(true)
    return this
}
