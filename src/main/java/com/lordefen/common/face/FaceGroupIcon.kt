package com.lordefen.common.face

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lordefen.common.databinding.FaceGroupIconBinding

/**
 * One tab of the face panel's bottom bar: the group's icon over a background that marks the
 * selected tab, light or dark.
 */
class FaceGroupIcon @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    FrameLayout(context!!, attrs) {
    private val binding = FaceGroupIconBinding.inflate(LayoutInflater.from(context), this, true)

    fun setFaceTabIcon(resId: Int) = binding.faceGroupTabIcon.setImageResource(resId)

    fun setFaceGroupBg(isDark: Boolean) {
        background = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected),
                ColorDrawable(Color.parseColor(if (isDark) "#55545C" else "#DDE3E3")))
            addState(intArrayOf(), ColorDrawable(Color.TRANSPARENT))
        }
    }
}
