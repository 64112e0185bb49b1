/*
 * Uploads log files in a background job that runs through WorkManager's multiprocess remote worker
 * service. doUpload enqueues one unique request. Its input carries the remote service's package
 * and class, plus a flag for adding the supplier's SW log paths. cancel drops such work by tag.
 * When the job runs, doRemoteWork flushes the app logger and gathers files from the cache log
 * directory, optionally adding the SW paths. uploadLogs then sends them one by one and returns the
 * joined URLs or an error message as output data.
 */
package com.lordefen.common.log

import android.content.ComponentName
import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteCoroutineWorker
import androidx.work.multiprocess.RemoteWorkerService
import app.rennevia.PreferenceDef
import com.lordefen.common.util.UpLoadUtil
import app.log.SmileLog
import com.tencent.bugly.crashreport.CrashReport
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.toList
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

class UploadLogWork(private val context: Context, params: WorkerParameters) :
    RemoteCoroutineWorker(context, params) {

    /**
     * LogPathsSupplier itself is the lazy initializer; no locking is used, and the value is read
     * only from doRemoteWork.
     */
    private val mSwPaths by lazy(LazyThreadSafetyMode.NONE, LogPathsSupplier)

    companion object {
        // Every doUpload call uses this name, so together with KEEP at most one upload job is
        // pending or running.
        private const val UNIQUE_WORK_NAME = "upload-dino-log"
        private const val KEY_UPLOAD_IS_SYNC_SW_LOG = "upload_is_sync_sw_log"
        // On success KEY_UPLOAD_URLS holds the ';'-joined URLs, and on failure
        // KEY_UPLOAD_ERROR_MSG holds the reason.
        const val KEY_UPLOAD_URLS = "key_upload_urls"
        const val KEY_UPLOAD_ERROR_MSG = "key_upload_error_msg"

        @JvmStatic
        fun cancel(context: Context) {
            val applicationContext = context.applicationContext
            // WorkManager tags each request with its worker class name by default, so this tag
            // matches requests built in doUpload; errors are swallowed.
            runCatching {
                WorkManager.getInstance(applicationContext)
                    .cancelAllWorkByTag(UploadLogWork::class.java.name)
            }
        }

        /**
         * @param  isSync 是否同步SW日志
         */
        @JvmStatic
        fun doUpload(context: Context, isSync: Boolean = true): UUID {
            val componentName =
                ComponentName(context.packageName, RemoteWorkerService::class.java.name)

            // RemoteListenableWorker reads these two keys to bind to RemoteWorkerService in this
            // app's package, where the work then runs.
            val inputData = Data.Builder().apply {
                with(componentName) {
                    putString("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME", packageName)
                    putString("androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME", className)
                }
                putBoolean(KEY_UPLOAD_IS_SYNC_SW_LOG, isSync)
            }.build()

            val work = OneTimeWorkRequest.Builder(UploadLogWork::class.java)
                .setInputData(inputData)
                .build()

            // With KEEP, an unfinished job under the same name stays and this request is dropped;
            // enqueue errors are swallowed and the new id is returned anyway.
            runCatching {
                WorkManager.getInstance(context.applicationContext).enqueueUniqueWork(
                    UNIQUE_WORK_NAME,
                    ExistingWorkPolicy.KEEP,
                    work
                )
            }

            return work.id
        }
    }

    override suspend fun doRemoteWork(): Result {
        // The read default is false while doUpload defaults isSync to true, so the flag is false
        // only when passed so or absent.
        val isSyncSwLog = inputData.getBoolean(KEY_UPLOAD_IS_SYNC_SW_LOG, false)
        val swFiles = mSwPaths.map { File(it) }
        SmileLog.flushAppender(true)

        val logDirPath = context.applicationContext.cacheDir.path + "/log/"
        val dir = File(logDirPath)
        // dir.list() returns null on an I/O error, which is handled like a missing directory.
        if (!dir.exists() || !dir.isDirectory || dir.list() == null) {
            LogUtils.e("log dir does not exist : $logDirPath")
            if (!isSyncSwLog) {
                return Result.failure(
                    Data.Builder()
                        .putString(KEY_UPLOAD_ERROR_MSG, "log file does not exist")
                        .build()
                )
            }
            // Without a local log dir only the SW logs are uploaded
            return uploadLogs(swFiles)
        }
        // Only direct children are listed; subdirectories are dropped later by the isFile filter.
        val logFiles = dir.list()!!.map { File(dir, it) }
        val files = if (isSyncSwLog) (logFiles + swFiles) else logFiles

        return uploadLogs(files)
    }

    private fun removeUseless(file: File): Boolean {
        val ext = file.name.substring(file.name.indexOf("."))
        if (ext == ".xlog") {
            val today =
                SimpleDateFormat("yyyyMMdd").format(Date(System.currentTimeMillis()))
            if (!file.name.contains(today)) {
                return file.delete()
            }
        }
        return false
    }

    private suspend fun uploadLogs(files: List<File>): Result {
        return try {
            // flatMapConcat uploads files one after another in list order, e.g. files a and b
            // emitting ua and ub give "ua;ub", while no existing files give an empty string and
            // still succeed.
            val urls = files.asFlow()
                .filter { it.isFile && it.exists() }
                .flatMapConcat { file ->
                    LogUtils.e(file.name + " start upload...")
                    UpLoadUtil.uploadFlow(PreferenceDef.loginUserId, file)
                        .mapLatest { url ->
                            LogUtils.e("${file.name} upload success url = $url")
                            url
                        }
                }.toList().joinToString(";")

            LogUtils.e("uploaded completed urls = $urls")
            Result.success(Data.Builder().putString(KEY_UPLOAD_URLS, urls).build())
        } catch (e: Throwable) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            LogUtils.e("uploadLogs error = $e")
            Result.failure(
                Data.Builder().putString(KEY_UPLOAD_ERROR_MSG, e.message).build()
            )
        }
    }
}
