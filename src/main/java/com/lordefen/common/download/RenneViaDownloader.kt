package com.lordefen.common.download

import app.rennevia.DownloadManager
import com.blankj.utilcode.util.Utils
import com.lordefen.common.bean.MusicStatus
import java.io.File

/** Downloads a song into the app's music folder (over [DownloadManager]); tells the file and its MusicStatus code. */
object RenneViaDownloader {

    private val musicDir: String
        get() = File(Utils.getApp().filesDir, "music").apply { mkdirs() }.absolutePath

    /**
     * Downloads url to the file named by id and suffix. onStatus gets the file's path and DOWNLOAD_FINISH when it is
     * done, or an empty path and DEFAULT when it failed.
     */
    fun download(id: String, url: String, suffix: String, onStatus: (filePath: String, status: Int) -> Unit) {
        DownloadManager.INSTANCE.startDownload(id, url, id + suffix, musicDir, object : DownloadManager.DownloadTaskListener {
            override fun onError(tag: String?, e: Throwable?) {
                onStatus("", MusicStatus.DEFAULT.code)
            }

            override fun onProgress(tag: String?, progress: Int) {}

            override fun onComplete(tag: String?, path: String) {
                onStatus(path, MusicStatus.DOWNLOAD_FINISH.code)
            }
        })
    }
}
