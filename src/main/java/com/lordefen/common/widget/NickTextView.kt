package com.lordefen.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.lordefen.common.R

/**
 *  @description :设置带渐变色的文本
 *
 */
class NickTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * normalColor is an integer-array resource id, not a color value; when it is null the default
     * noble color array is used.
     */
    fun setNickNameColor(color: String? = null, normalColor: Int? = null) {
        val defColors =
            context.resources.getIntArray(normalColor?: R.array.default_noble_color)
        // Any entry that Color.parseColor rejects makes the whole string fall back to defColors.
        // For example, "#FF0000,#00FF00" gives two colors, but "#FF0000,red1" gives only the
        // defaults.
        val colors = runCatching {
            color?.split(",")?.map { Color.parseColor(it) }?.toIntArray()
                ?: defColors
        }.getOrDefault(defColors)
        // The gradient runs vertically from y=0 to y=textSize, its colors evenly spaced, and one
        // color paints flat. CLAMP repeats the end color below that height.
        paint.shader =
            LinearGradient(
                0f,
                0f,
                0f,
                textSize,
                colors.takeIf { it.size > 1 } ?: intArrayOf(colors[0], colors[0]),
                null,
                Shader.TileMode.CLAMP
            )
    }
}
