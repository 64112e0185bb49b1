/*
 * Draws a rounded panel with a shadow falling inward from its edges, behind the child views of a
 * frame layout. Construction reads sizes and colors from attributes and configures three paints
 * from them. Each layout pass then sizes one rectangle and rebuilds three rounded-rectangle paths
 * from it. Every draw clips to the rounded shape, fills the base, fills the inverted outer region
 * with a blurred shadow layer, and strokes an outline. The paths must be rebuilt in onLayout
 * before the first draw, because the rectangle starts at zero size.
 */
package com.lordefen.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import app.rennevia.DinoUtils
import com.lordefen.common.R
import kotlin.jvm.JvmOverloads

/**
 *功能描述 :
 * Frame布局阴影View
 */
class InnerShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var basePaint: Paint
    private lateinit var borderPaint: Paint
    private lateinit var shadowPaint: Paint
    private lateinit var rectangle: RectF

    private lateinit var basePath: Path
    private lateinit var borderPath: Path
    private lateinit var shadowPath: Path

    private var shadowColor = 0
    private var backColor = 0
    private var borderWidth = 0
    private var cornerRadius = 0
    private var elevation = 0

    /**
     * Rebuilds all three paths from rectangle and cornerRadius, so the shape follows every size
     * change that onLayout reports.
     */
    private fun resetPath() {
        basePath.reset()
        borderPath.reset()
        shadowPath.reset()

        basePath.addRoundRect(
            rectangle,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            Path.Direction.CW
        )

        borderPath.addRoundRect(
            rectangle,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            Path.Direction.CW
        )

        shadowPath.addRoundRect(
            RectF(
                rectangle.left + 0.01f,
                rectangle.top + 0.01f,
                rectangle.right - 0.01f,
                rectangle.bottom - 0.01f
            ),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            Path.Direction.CW
        )

        // Inverse fill makes filling borderPath paint everything outside the rounded rectangle.
        // The guard stops a repeated call from toggling it back to normal fill.
        if (!borderPath.isInverseFillType) {
            borderPath.toggleInverseFillType()
        }

        basePath.close()
        borderPath.close()
        shadowPath.close()
    }

    /**
     * Reads sizes in pixels and colors from attributes. The defaults are 10 dp elevation, a 1 dp
     * border, 10 dp corners, a background of -1 (opaque white as an ARGB int) and a gray shadow,
     * and they are applied directly when attrs is null. This must run before init builds the
     * paints, which copy these values.
     */
    fun getAttrs(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.InnerShadowLayout)

            elevation = typedArray.getDimensionPixelSize(
                R.styleable.InnerShadowLayout_isl_elevation,
                DinoUtils.getPxByDp(10f)
            )
            borderWidth = typedArray.getDimensionPixelSize(
                R.styleable.InnerShadowLayout_isl_border_width,
                DinoUtils.getPxByDp(1f)
            )
            cornerRadius = typedArray.getDimensionPixelSize(
                R.styleable.InnerShadowLayout_isl_corner_radius,
                DinoUtils.getPxByDp(10f)
            )
            backColor = typedArray.getColor(R.styleable.InnerShadowLayout_isl_background_color, -1)
            shadowColor =
                typedArray.getColor(R.styleable.InnerShadowLayout_isl_shadow_color, Color.GRAY)

            typedArray.recycle()
        } else {
            elevation = DinoUtils.getPxByDp(10f)
            borderWidth = DinoUtils.getPxByDp(1f)
            cornerRadius = DinoUtils.getPxByDp(10f)

            backColor = -1
            shadowColor = Color.GRAY
        }
    }

    init {
        getAttrs(context, attrs)

        basePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        basePaint.color = backColor
        borderPaint.color = backColor

        shadowPaint.color = shadowColor
        shadowPaint.strokeWidth = borderWidth.toFloat()
        shadowPaint.style = Paint.Style.STROKE

        // The shadow layer blurs by elevation pixels around whatever borderPaint fills. Because
        // that fill is the outside region, the only part that stays visible after clipping is the
        // blur spilling inward.
        borderPaint.setShadowLayer(
            elevation.toFloat(),
            0f,
            0f,
            shadowColor
        )

        basePath = Path()
        borderPath = Path()
        shadowPath = Path()

        // A FrameLayout skips onDraw by default, so without this call nothing here would be drawn.
        setWillNotDraw(false)

        // Width and height are still 0 during construction, so this rectangle is empty until
        // onLayout sets the real bounds.
        rectangle = RectF(0f, 0f, width.toFloat(), height.toFloat())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Discards any padding set before attach, so children reach the rounded edges.
        setPadding(0, 0, 0, 0)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Clipping first confines the base fill, the outside fill and its shadow to the rounded
        // shape. This draw order puts the outline over the shadow, and the shadow over the
        // background color.
        canvas.clipPath(basePath)
        canvas.drawPath(basePath, basePaint)
        canvas.drawPath(borderPath, borderPaint)
        canvas.drawPath(shadowPath, shadowPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        rectangle.set(0f, 0f, width.toFloat(), height.toFloat())
        resetPath()
    }
}
