/*
 * Forwards the picture library's loading show and hide events to the preview activity's own
 * loading methods.
 */
package com.almefen.chat.ui.main.square

import com.luck.picture.lib.listener.OnImageCompleteCallback

class ImageLoadingCallback(private val activity: PicturePreviewActivity) : OnImageCompleteCallback {
    override fun onHideLoading() {
        activity.hideLoading()
    }

    override fun onShowLoading() {
        activity.showLoading()
    }
}
