/*
 * Tiles one bitmap along one axis of the view and slides the tiles continuously, optionally under
 * a colour mask. The source comes from the src attribute or setSrcBitmap and is scaled to fit the
 * view's cross axis. mRedrawRunnable moves a shared offset and invalidates, and onDraw paints the
 * tiles at that offset and reposts the runnable while scrolling is on. Together they form a timed
 * loop.
 */
package com.lordefen.common.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import com.lordefen.common.R
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * The offset stays at or below zero. With a 600 px tile and the default speed of 3 (0.5 × 3 = 1.5
 * px per step), it runs 0, -1.5, … and wraps to 0 after reaching -600.
 */
class SrcLoopScrollFrameLayout : FrameLayout {
    /**
     * 当前滚动偏移量
     */
    private var mIntervalIncreaseDistance = 0f

    /**
     * 初始化时需要一共需要几张icon
     */
    private var mBitmapCount = 0

    /**
     * 是否需要动画
     */
    private var mIsScroll = false

    /**
     * 动画方向
     */
    @ScrollOrientation
    private var mScrollOrientation = 0

    /**
     * 背景遮罩颜色
     */
    @ColorInt
    private var mMaskLayerColor = 0

    /**
     * 图片资源
     */
    private var mDrawable: Drawable? = null

    /**
     * 主要图片资源
     */
    private var mSrcBitmap: Bitmap? = null

    /**
     * 画笔
     */
    private lateinit var mPaint: Paint

    /**
     * 位移矩阵
     */
    private lateinit var mMatrix: Matrix

    /**
     * 移动速度，数值越大速度越快
     */
    private var mPanDistance = 0.5f

    /**
     * One tick: it does nothing without a tile, wraps the offset once the first tile has fully
     * left the view, then moves one step and requests a redraw whose onDraw posts the next tick.
     */
    private val mRedrawRunnable = Runnable {
        val bitmap = mSrcBitmap ?: return@Runnable
        val originHeightOrWidth = if (scrollOrientationIsVertical()) bitmap.height else bitmap.width
        if (mIntervalIncreaseDistance + originHeightOrWidth <= 0.0f) {
            mIntervalIncreaseDistance = 0f
        }
        mIntervalIncreaseDistance -= mPanDistance
        invalidate()
    }

    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Defaults are speed 3, ORIENTATION_DOWN, isScroll true and mask colour 0, which onDraw
        // treats as no mask.
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.SrcLoopScrollFrameLayout, defStyleAttr, 0)
        val speed = attributes.getInteger(R.styleable.SrcLoopScrollFrameLayout_speed, 3)
        mScrollOrientation = attributes.getInteger(R.styleable.SrcLoopScrollFrameLayout_scrollOrientation, ORIENTATION_DOWN)
        mPanDistance = mPanDistance * speed
        mDrawable = attributes.getDrawable(R.styleable.SrcLoopScrollFrameLayout_src)
        mIsScroll = attributes.getBoolean(R.styleable.SrcLoopScrollFrameLayout_isScroll, true)
        mMaskLayerColor = attributes.getColor(R.styleable.SrcLoopScrollFrameLayout_maskLayerColor, 0)
        attributes.recycle()
        // FrameLayout skips onDraw by default, so without this no tile or mask would be painted.
        setWillNotDraw(false)
        mPaint = Paint()
        mMatrix = Matrix()
    }


    /**
     * 根据滚动方向伸缩Src图片
     *
     * @param bitmap 要处理的src图片
     * @return 处理后图片
     */
    private fun scaleBitmap(bitmap: Bitmap): Bitmap? {
        // Keeps the aspect ratio and matches the cross-axis side to the view, so a 540x300 source
        // in a 1080 px wide vertical view becomes 1080x600. The source must have nonzero size, and
        // the integer maths truncates.
        val srcImgWidth = bitmap.width
        val srcImgHeight = bitmap.height
        var scaleWidth = 0
        var scaleHeigh = 0
        if (scrollOrientationIsVertical()) {
            scaleWidth = measuredWidth
            scaleHeigh = scaleWidth * srcImgHeight / srcImgWidth
        } else {
            scaleHeigh = measuredHeight
            scaleWidth = scaleHeigh * srcImgWidth / srcImgHeight
        }
        return Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeigh, true)
    }

    private fun scrollOrientationIsVertical(): Boolean {
        return mScrollOrientation == ORIENTATION_DOWN || mScrollOrientation == ORIENTATION_UP

    }

    /**
     * 改变方向：DOWN-UP-RIGHT-LEFT
     */
    fun changeScrollOrientation() {
        // The offset restarts, and the orientation cycles DOWN, UP, RIGHT, LEFT, then back to
        // DOWN.
        mIntervalIncreaseDistance = 0f
        if (mScrollOrientation == ORIENTATION_LEFT) {
            mScrollOrientation = ORIENTATION_DOWN
        } else {
            mScrollOrientation++
        }
        // Rebuilds only when a tile exists. It prefers the unscaled drawable bitmap and uses the
        // current tile when that bitmap is recycled or absent.
        if (mSrcBitmap != null) {
            if (mDrawable != null && mDrawable is BitmapDrawable) {
                val originBitmap = (mDrawable as BitmapDrawable).bitmap
                if (!originBitmap.isRecycled) {
                    setSrcBitmap(originBitmap)
                    return
                }
            }
            setSrcBitmap(mSrcBitmap!!)
        }
    }

    /**
     * A running scroll is stopped and restarted around the rebuild. With isMassReduce, a
     * non-RGB_565 source is copied to RGB_565 (2 bytes per pixel).
     */
    fun setSrcBitmap(srcBitmap: Bitmap, isMassReduce: Boolean = true) {
        val isNeedStartScroll = mIsScroll
        if (isNeedStartScroll) {
            stopScroll()
        }
        var bitmap = srcBitmap
        if (isMassReduce && bitmap.config != Bitmap.Config.RGB_565) {
            bitmap = srcBitmap.copy(Bitmap.Config.RGB_565, true)
        }
        if (measuredWidth == 0 || measuredHeight == 0) {
            // Not laid out yet: keep the source so onSizeChanged builds the tile at the first size.
            mDrawable = BitmapDrawable(resources, bitmap)
            mSrcBitmap = null
            if (isNeedStartScroll) {
                startScroll()
            }
            return
        }
        mSrcBitmap = scaleBitmap(bitmap)
        // Counts the tiles after the first: a 1920 px tall view with 600 px tiles gets 1920 / 600
        // + 1 = 4.
        if (scrollOrientationIsVertical()) {
            mBitmapCount = measuredHeight / mSrcBitmap!!.height + 1
        } else {
            mBitmapCount = measuredWidth / mSrcBitmap!!.width + 1
        }
        if (!srcBitmap.isRecycled) {
            srcBitmap.isRecycled
            System.gc()
        }
        if (!bitmap.isRecycled) {
            bitmap.isRecycled
            System.gc()
        }
        if (isNeedStartScroll) {
            startScroll()
        }
    }

    /**
     * Returns early only when a tile exists and scrolling is already on. Otherwise it posts the
     * first tick.
     */
    fun startScroll() {
        if (mSrcBitmap != null && mIsScroll) {
            return
        }
        mIsScroll = true
        postDelayed(mRedrawRunnable, DEFAULT_DRAW_INTERVALS_TIME)
    }

    /**
     * 停止滚动
     */
    fun stopScroll() {
        // Clearing the flag also stops onDraw from reposting the tick.
        if (!mIsScroll) {
            return
        }
        mIsScroll = false
        removeCallbacks(mRedrawRunnable)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (mSrcBitmap == null) {
            return
        }
        // Gives the tile length along the scroll axis. When the offset equals minus this length,
        // the first tile is fully off-screen and is skipped.
        val originXY = (if (scrollOrientationIsVertical()) mSrcBitmap!!.height else mSrcBitmap!!.width).toFloat()
        if (mIntervalIncreaseDistance + originXY != 0f) {
            mMatrix.reset()
            // DOWN and RIGHT place the first tile at the offset from the top or left edge. UP and
            // LEFT mirror this from the bottom or right edge.
            when (mScrollOrientation) {
                ORIENTATION_DOWN -> mMatrix.postTranslate(0f, mIntervalIncreaseDistance)
                ORIENTATION_UP -> mMatrix.postTranslate(0f, measuredHeight - originXY - mIntervalIncreaseDistance)
                ORIENTATION_RIGHT -> mMatrix.postTranslate(mIntervalIncreaseDistance, 0f)
                ORIENTATION_LEFT -> mMatrix.postTranslate(measuredWidth - originXY - mIntervalIncreaseDistance, 0f)
            }
            canvas.drawBitmap(mSrcBitmap!!, mMatrix, mPaint)
        }
        // Extra tiles are drawn only when the first one ends inside the view, with tile n placed n
        // lengths further on. The mirrored cases use n + 1 because they subtract the first tile's
        // length too.
        if (mIntervalIncreaseDistance + originXY < if (scrollOrientationIsVertical()) measuredHeight else measuredWidth) {
            var index = 0
            while (index < mBitmapCount) {
                ++index
                mMatrix.reset()
                when (mScrollOrientation) {
                    ORIENTATION_DOWN -> mMatrix.postTranslate(0f, originXY * index + mIntervalIncreaseDistance)
                    ORIENTATION_UP -> mMatrix.postTranslate(0f, measuredHeight - originXY * (index + 1) - mIntervalIncreaseDistance)
                    ORIENTATION_RIGHT -> mMatrix.postTranslate(originXY * index + mIntervalIncreaseDistance, 0f)
                    ORIENTATION_LEFT -> mMatrix.postTranslate(measuredWidth - originXY * (index + 1) - mIntervalIncreaseDistance, 0f)
                }
                canvas.drawBitmap(mSrcBitmap!!, mMatrix, mPaint)
            }
        }
        if (mMaskLayerColor != 0) {
            canvas.drawColor(mMaskLayerColor)
        }
        // Each draw while scrolling schedules the next step after the 5 ms interval.
        if (mIsScroll) {
            handler.postDelayed(mRedrawRunnable, DEFAULT_DRAW_INTERVALS_TIME)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The tile is built here only once, from a BitmapDrawable, when the view is visible, has a
        // nonzero size and has no tile yet.
        if (mDrawable == null || mDrawable !is BitmapDrawable) {
            return
        }
        if (visibility == GONE) {
            return
        }
        if (w == 0 || h == 0 || mSrcBitmap != null) {
            return
        }
        // Copies before scaling, so the drawable's own bitmap stays for later rebuilds.
        val bitmap = (mDrawable as BitmapDrawable).bitmap.copy(Bitmap.Config.RGB_565, true)
        mSrcBitmap = scaleBitmap(bitmap)
        when (mScrollOrientation) {
            ORIENTATION_DOWN, ORIENTATION_UP -> mBitmapCount = measuredHeight / mSrcBitmap!!.height + 1
            ORIENTATION_RIGHT, ORIENTATION_LEFT -> mBitmapCount = measuredWidth / mSrcBitmap!!.width + 1
        }
        if (!bitmap.isRecycled) {
            bitmap.isRecycled
            System.gc()
        }
    }

    /**
     * Works like changeScrollOrientation with an explicit direction. Before any tile exists,
     * onSizeChanged simply uses the new value.
     */
    fun setScrollOrientation(@ScrollOrientation scrollOrientation: Int) {
        mIntervalIncreaseDistance = 0f
        mScrollOrientation = scrollOrientation
        if (mSrcBitmap != null) {
            if (mDrawable != null && mDrawable is BitmapDrawable) {
                val originBitmap = (mDrawable as BitmapDrawable).bitmap
                if (!originBitmap.isRecycled) {
                    setSrcBitmap(originBitmap)
                    return
                }
            }
            setSrcBitmap(mSrcBitmap!!)
        }
    }

    companion object {
        /**
         * 方向：下 - 上 - 右 - 左
         */
        const val ORIENTATION_DOWN = 0
        const val ORIENTATION_UP = 1
        const val ORIENTATION_RIGHT = 2
        const val ORIENTATION_LEFT = 3

        /**
         * 两次绘图间隔时间
         */
        private const val DEFAULT_DRAW_INTERVALS_TIME = 5L

        /**
         * Source retention lets lint check that callers pass one of the four constants.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(ORIENTATION_DOWN, ORIENTATION_UP, ORIENTATION_RIGHT, ORIENTATION_LEFT)
        annotation class ScrollOrientation
    }
}
