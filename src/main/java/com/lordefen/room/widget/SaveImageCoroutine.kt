package com.lordefen.room.widget

import android.graphics.Bitmap
import android.util.Base64
import com.blankj.utilcode.util.ImageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves the game's result picture (base64, or a data URL of it) to the device's album, off the main thread. */
suspend fun SaveImageCoroutine(data: String) {
    withContext(Dispatchers.IO) {
        runCatching {
            val bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
            ImageUtils.save2Album(ImageUtils.bytes2Bitmap(bytes), Bitmap.CompressFormat.PNG)
        }
    }
}
