package com.lordefen.dynamic.ui

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/** What the photo picker hands back: the whole pick (onResultWithList), and its first photo (onResult). */
abstract class PhotoSelectCallback : OnResultCallbackListener<LocalMedia> {

    abstract fun onResult(list: LocalMedia?)

    open fun onResultWithList(result: ArrayList<LocalMedia>?) {
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        onResultWithList(result)
        onResult(result?.firstOrNull())
    }
}
