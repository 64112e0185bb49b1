package app.shared.common.manager

import app.log.SmileLog
import app.rennevia.DownloadManager
import app.rennevia.PreferenceDef
import app.storage.AppConfig
import java.io.File

/**
 * Keeps the latest shield (sensitive words) file on disk. The file is downloaded again only when
 * the server's version differs from the one last saved, or the saved copy is gone.
 */
object ShieldCacheManager {

    private const val FILE_NAME = "shield.txt"

    /**
     * Hands [callback] the local path of the shield file for [version]. isCache is true when the
     * copy already on disk was used, false after a fresh download from [url]. A failed download is
     * logged and the callback is not called, as is a blank url with nothing cached; the saved
     * version is updated only after success.
     */
    fun cache(version: String?, url: String?, callback: (path: String, isCache: Boolean) -> Unit) {
        val dir = AppConfig.getFileConfig().getTxtCachePath()
        val file = File(dir, FILE_NAME)
        if (!version.isNullOrBlank() && version == PreferenceDef.sensitiveVersion && file.exists()) {
            callback(file.path, true)
            return
        }
        if (url.isNullOrBlank()) {
            SmileLog.error("ShieldCacheManager -> no url for version $version")
            return
        }
        DownloadManager.INSTANCE.startDownload(url, url, FILE_NAME, dir, object : DownloadManager.DownloadTaskListener {
            override fun onError(tag: String?, e: Throwable?) {
                SmileLog.error("ShieldCacheManager -> download error <<<< url = $url , e = $e")
            }

            override fun onProgress(tag: String?, progress: Int) {
            }

            override fun onComplete(tag: String?, path: String?) {
                PreferenceDef.sensitiveVersion = version ?: ""
                callback(path ?: file.path, false)
            }
        })
    }
}
