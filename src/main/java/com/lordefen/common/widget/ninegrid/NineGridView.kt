/*
 * Lays out up to nine photo cells. setAdapter rebuilds one CENTER_CROP ImageView per photo and
 * sends taps back to the adapter with the photo's index. columns() picks the grid shape from the
 * child count, onMeasure gives every cell the same size, and onLayout places the cells row by row
 * with one shared gap. A single photo is sized by the ratio from setSingleImageRatio; that ratio
 * may be set before or after the adapter, since both calls request a new layout.
 */
package com.lordefen.common.widget.ninegrid

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import app.image.load
import com.blankj.utilcode.util.SizeUtils

/**
 * Up to nine photos of a post: one photo at its own ratio (setSingleImageRatio), four in two
 * columns, others in three.
 */
class NineGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private val gap = SizeUtils.dp2px(4f)
    private var singleImageRatio = 1f
    private var adapter: NineGridImageAdapter? = null

    fun setSingleImageRatio(ratio: Float) {
        // A non-finite, zero or negative ratio falls back to 1, which keeps the division in
        // onMeasure finite.
        singleImageRatio = if (ratio.isFinite() && ratio > 0f) ratio else 1f
        requestLayout()
    }

    fun setAdapter(adapter: NineGridImageAdapter) {
        this.adapter = adapter
        removeAllViews()
        // Photos past the ninth are dropped. Each listener captures index, which is the photo's
        // place in the list.
        adapter.imageInfo.take(MAX_COUNT).forEachIndexed { index, info ->
            addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                load(info.url)
                setOnClickListener { adapter.onImageItemClick(it, index) }
            })
        }
        requestLayout()
    }

    private fun columns() = when (childCount) {
        1 -> 1
        2, 4 -> 2
        else -> 3
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (childCount == 0) {
            setMeasuredDimension(width, 0)
            return
        }
        val columns = columns()
        // Rounds up: 5 photos in 3 columns need 2 rows.
        val rows = (childCount + columns - 1) / columns
        // Each cell gets an equal share of the width minus the gaps. For example, 3 columns in 300
        // px with an 8 px gap give (300 - 16) / 3 = 94 px.
        val cell = (width - gap * (columns - 1)) / columns
        // A single photo is width / ratio tall but never taller than it is wide. In 300 px, ratio
        // 0.5 gives 300 high and 150 wide, and ratio 2 gives 150 high and 300 wide.
        val cellHeight = if (childCount == 1) (cell / singleImageRatio).toInt().coerceAtMost(cell) else cell
        val cellWidth = if (childCount == 1) (cellHeight * singleImageRatio).toInt() else cell
        for (i in 0 until childCount) {
            getChildAt(i).measure(
                MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY)
            )
        }
        setMeasuredDimension(width, rows * cellHeight + (rows - 1) * gap)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val columns = columns()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Cells are placed from the measured size, so the grid starts at the left edge and any
            // width left over by the integer division stays on the right.
            val left = (i % columns) * (child.measuredWidth + gap)
            val top = (i / columns) * (child.measuredHeight + gap)
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
        }
    }

    companion object {
        private const val MAX_COUNT = 9
    }
}
