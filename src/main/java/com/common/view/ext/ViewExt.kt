package com.common.view.ext

import android.view.View

/** Stops the view taking clicks (and shows it disabled). */
fun View.disable() {
    isEnabled = false
}
