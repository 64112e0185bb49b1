package com.lordefen.common.resource

import app.rennevia.DownloadManager
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.Utils
import java.io.File

/** A resource file (an animation) by its url: downloaded once into the cache, then handed over by its path. */
object ResourceLoader {

    fun load(url: String, onLoaded: (String) -> Unit) {
        val dir = File(Utils.getApp().cacheDir, "resource")
        val name = EncryptUtils.encryptMD5ToString(url)
        val file = File(dir, name)
        if (file.exists()) {
            onLoaded(file.absolutePath)
            return
        }
        DownloadManager.INSTANCE.startDownload(url, url, name, dir.absolutePath, object : DownloadManager.DownloadTaskListener {
            override fun onError(tag: String, e: Throwable) {}

            override fun onProgress(tag: String, progress: Int) {}

            override fun onComplete(tag: String, path: String) {
                onLoaded(path)
            }
        })
    }
}
