package com.lordefen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A turning wheel shown while something loads (a song downloading). */
class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {
    init {
        isIndeterminate = true
    }
}
