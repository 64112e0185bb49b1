/*
 * Inflates a layout with a progress bar and a label and shows one match value on both.
 */
package com.lordefen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lordefen.common.databinding.CommonLayoutSuitabilityViewBinding

/**
 * 匹配度：进度条和百分比（common_layout_suitability_view）
 */
class SuitabilityView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CommonLayoutSuitabilityViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The value goes unchanged to both views: 75 sets the bar's progress to 75 and the label to
     * "75%"; only the bar is bounded by its own max.
     */
    fun setSuitability(value: Int) {
        binding.b.progress = value
        binding.d.text = "$value%"
    }
}
