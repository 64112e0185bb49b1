/*
 * Reserves a gap above the first row of each group in getItemOffsets, then paints a grey band with
 * the group's label into that gap in onDraw. Both steps use isFirstInGroup, which compares
 * neighbouring rows' group ids through the callback, so their decisions always match.
 */
package app.ui.tipdialog

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Group headers for a list (the area picker's letters): a row whose group id differs from the row before it gets a
 * header band above it with the callback's first-line text.
 */
class SectionDecoration(context: Context, private val callback: DecorationCallback) : RecyclerView.ItemDecoration() {

    interface DecorationCallback {
        fun getGroupId(position: Int): Long
        fun getGroupFirstLine(position: Int): String
        fun getItemPosition(id: String?)
    }

    private val density = context.resources.displayMetrics.density
    /**
     * The header is 28dp tall; at density 2.0 it is 56 px.
     */
    private val headerHeight = (28 * density).toInt()
    private val background = Paint().apply { color = Color.parseColor("#F2F5F5") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#959595")
        textSize = 14 * density
    }

    /**
     * Only adjacent rows are compared, so equal ids that are not next to each other each get their
     * own header.
     */
    private fun isFirstInGroup(position: Int): Boolean =
        position == 0 || callback.getGroupId(position - 1) != callback.getGroupId(position)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A row with no adapter position, such as one being removed, gets no gap.
        if (position != RecyclerView.NO_POSITION && isFirstInGroup(position)) {
            outRect.top = headerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !isFirstInGroup(position)) continue
            // The band fills exactly the headerHeight gap left above the child.
            val top = (child.top - headerHeight).toFloat()
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), child.top.toFloat(), background)
            // The label is indented 16dp past the list's left padding, with its baseline 8dp above
            // the row.
            c.drawText(callback.getGroupFirstLine(position), parent.paddingLeft + 16 * density, child.top - 8 * density, textPaint)
        }
    }
}
