/*
 * Preloads gift animation files into the present-effects cache directory through one shared
 * download queue. preloadGift names each target after its URL with an .svga suffix and skips files
 * already on disk. It builds a task for each remaining URL through createTask and starts them
 * together on queueSet. Every task reports to the one sample listener, which only logs completions
 * and errors.
 */
package com.lordefen.common.util

import app.log.SmileLog
import app.storage.AppConfig
import app.shared.base.utils.FileNameUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadQueueSet
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object GiftPreloadController {

    private val mFileDownloadListener = object : FileDownloadSampleListener() {
        override fun completed(task: BaseDownloadTask) { // 下载完成
            SmileLog.i("GiftPreloadController completed <<<< tag = ${task.tag} , path = ${task.path}")
        }

        override fun error(task: BaseDownloadTask, e: Throwable) {
            SmileLog.error("GiftPreloadController -> download error <<<< url = ${task.url} , e = $e")
        }

    }

    /**
     * Created once with the object, so options set on it carry over from one call to the next.
     */
    private val queueSet = FileDownloadQueueSet(mFileDownloadListener)

    init {
        // These defaults are applied once, when the object is created; preloadGift later sets the
        // retry count to 1 and turns progress callbacks off before each start.
        queueSet.setAutoRetryTimes(10)
            .setForceReDownload(true)
            .setWifiRequired(false)
            .setCallbackProgressTimes(200)
            .setForceReDownload(true)
    }

    /**
     * Encodes the whole URL, then turns form-style '+' back into %20 and restores ':', '/', '?', '=',
     * '&' and '%' so the scheme, path, query and existing escapes survive, e.g. "a b/c" becomes
     * "a%20b/c". The encoded URL is also the tag
     * logged on completion.
     */
    private fun createTask(url: String, name: String, path: String): BaseDownloadTask {
        var encodeUrl = url
        try {
            encodeUrl = URLEncoder.encode(encodeUrl, "utf-8")
            encodeUrl = encodeUrl.replace("+", "%20").replace("%3A", ":").replace("%2F", "/")
                .replace("%3F", "?").replace("%3D", "=").replace("%26", "&").replace("%25", "%")
        } catch (e: UnsupportedEncodingException) {
            // fall back to the raw url
        }
        return FileDownloader.getImpl()
            .create(encodeUrl)
            .setPath("$path/$name")
            .setTag(encodeUrl)
    }

    /**
     * 预加载礼物动图
     */
    fun preloadGift(urls: List<String>) {
        val tasks = ArrayList<BaseDownloadTask>()
        val path = AppConfig.getFileConfig().getPresentEffectsCachePath()
        var name: String
        for (url in urls) {
            // The exists check and the task path use this same name, e.g. a base name "x" becomes
            // "x.svga" inside the cache path.
            name = FileNameUtils.getFileName(url) + ".svga"
            // Duplicate URLs in one list both pass this check, since nothing is written before
            // start.
            if (File(path, name).exists()) {
                continue
            }
            val task = createTask(url, name, path)
            tasks.add(task)
        }
        // Runs all tasks in parallel with one retry each and no progress callbacks; these values
        // replace the init settings on the shared queue.
        queueSet.disableCallbackProgressTimes()
            .setAutoRetryTimes(1)
            .downloadTogether(tasks)
            .start()
    }

}
