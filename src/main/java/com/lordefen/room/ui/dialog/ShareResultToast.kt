package com.lordefen.room.ui.dialog

import com.blankj.utilcode.util.ToastUtils

object ShareResultToast {
    // The message is shown whatever the share result was.
    fun showToast(success: Boolean, message: String) {
        ToastUtils.showShort(message)
    }
}
