package app.ui.tipdialog

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorRes
import com.lordefen.common.bean.AitPerson
import com.blankj.utilcode.util.ColorUtils

/** A mention (@name) in the chat input: kept as one piece with the person it names, drawn as its text on [bgColor]. */
class AtImageSpan(val person: AitPerson, @ColorRes private val bgColor: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        fm?.let { paint.getFontMetricsInt(it) }
        return paint.measureText(text ?: "", start, end).toInt()
    }

    override fun draw(
        canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val textColor = paint.color
        paint.color = ColorUtils.getColor(bgColor)
        canvas.drawRect(x, top.toFloat(), x + paint.measureText(text ?: "", start, end), bottom.toFloat(), paint)
        paint.color = textColor
        canvas.drawText(text ?: "", start, end, x, y.toFloat(), paint)
    }
}
