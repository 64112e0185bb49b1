/*
 * Function object for upload failures: invoking it shows a short, fixed toast message, and the
 * exception passed in is not used.
 */
package com.lordefen.room.manager

import com.blankj.utilcode.util.ToastUtils

object UploadErrorHandler : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        showUploadError(p1)
    }

    fun showUploadError(exception: Exception) {
        ToastUtils.showShort("图片上传失败")
    }
}
