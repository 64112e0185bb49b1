/*
 * Uploads a local file through one of two uploader singletons and returns a string result. The
 * first uploader is chosen by a stored preference, and the other is tried once if the first fails.
 * The callback entry points check the file before delegating. The flow entry point turns the
 * callback upload into a suspending call, so a failure switches uploaders inside the same flow.
 * createBucketParams separately derives a target directory and object name from the file's
 * extension.
 */
package com.lordefen.common.util

import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.lordefen.lib_base.net.ApiException
import app.log.SmileLog
import app.rennevia.PreferenceDef
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.UriUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resumeWithException

object UpLoadUtil {

    private const val BUCKET_LOG_DIR = "dinno/log/"
    private const val BUCKET_FILE_DIR = "dinno/app/"

    const val FILE_TYPE_X_LOG = ".xlog"

    private const val FILE_TYPE_LOG = ".log"
    private const val FILE_TYPE_VOICE = ".mp3"

    fun createBucketParams(file: File): Pair<String, String> {

        // The file name must contain a dot. The extension keeps its dot and follows the last one,
        // so "a.b.mp3" gives ".mp3".
        val path = file.name.substring(file.name.lastIndexOf("."))

        // Only ".xlog" and ".log" go to the log directory. Every other extension, ".mp3" included,
        // goes to the app directory.
        val dir = when (path) {
            FILE_TYPE_X_LOG -> BUCKET_LOG_DIR
            FILE_TYPE_LOG -> BUCKET_LOG_DIR
            else -> BUCKET_FILE_DIR
        }

        val fileName = StringBuilder().run {
            // For example, "x.png" becomes "IMG_" followed by the time in milliseconds and ".png",
            // while an ".xlog" file keeps its own name.
            when (path) {
                FILE_TYPE_X_LOG -> {
                    file.name
                }
                FILE_TYPE_VOICE -> {
                    append("VOICE_").append(TimeUtils.getNowMills().toString().plus(path)).toString()
                }
                FILE_TYPE_LOG -> {
                    // "app.log" becomes "app_" followed by the time in milliseconds and ".log".
                    append(file.name.substring(0, file.name.lastIndexOf(".")))
                        .append("_").append(TimeUtils.getNowMills().toString().plus(path)).toString()
                }
                else -> {
                    append("IMG_").append(TimeUtils.getNowMills().toString().plus(path)).toString()
                }
            }
        }

        return Pair(dir, fileName)

    }

    private suspend fun upload(
        isOpen: Boolean,
        userId: String,
        file: File
    ): String =
        suspendCancellableCoroutine { cancellableContinuation ->

            var isResume = false

            upload(isOpen, userId, file, {

                // After the first resume the continuation is no longer active, so a repeated
                // success callback is ignored instead of resuming twice.
                if (cancellableContinuation.isCancelled) return@upload

                if (isResume) {
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(it) {}
                        isResume = true
                    }
                } else {
                    cancellableContinuation.resume(it) {}
                    isResume = true
                }

            }, {

                SmileLog.error("UpLoadUtil -> uploadFile error : $it")

                cancellableContinuation.resumeWithException(it)
            })
        }


    private fun uploadFlow(
        isOpen: Boolean, userId: String, file: File
    ) = flow {
        // This emits exactly one value. A failure inside upload is thrown into the flow, where the
        // public uploadFlow's catch can see it.
        emit(upload(isOpen, userId, file))
    }

    fun upload(
        isOpen: Boolean, userId: String, file: File, success: (String) -> Unit, error: (Exception) -> Unit = {}
    ) {
        // Checks run in order and report through the error callback with an ApiException,
        // returning without any upload.
        when {

            file.isDirectory -> {
                error(ApiException("this file is directory!"))
                return
            }

            !FileUtils.isFileExists(file) -> {
                error.invoke(ApiException("this file is not exist!"))
                return
            }

            // Only the isOpen path passes userId on; BucketUploader gets just the file.
            isOpen -> {
                UserBucketUploader.getInstance().upload(
                    userId, file, success, error
                )
            }

            else -> {
                BucketUploader.getInstance().upload(
                    file, success, error
                )
            }

        }
    }


    /**
     * 容灾
     */
    fun uploadFile(
        userId: String, file: File, success: (String) -> Unit,
        error: (Exception) -> Unit = {},
    ) {

        val isOpen = PreferenceDef.netOptimization

        SmileLog.error("UpLoadUtil -> uploadFile isOpen = $isOpen")

        // Any first failure, including a directory or a missing file, starts one attempt with the
        // opposite uploader. Only that second attempt's error reaches the caller, and both
        // attempts share the success callback.
        upload(isOpen, userId, file, success, {
            upload(!isOpen, userId, file, success, error)
        })

    }

    /**
     * flow 异常不终结
     */
    fun uploadFlow(
        userId: String, file: File
    ): Flow<String> {

        val isOpen = PreferenceDef.netOptimization

        LogUtils.e("uploadFlow -> isOpen = $isOpen")

        return uploadFlow(isOpen, userId, file)
            .catch {
                LogUtils.e("uploadFlow -> error = $it ，change another...")
                emitAll(uploadFlow(!isOpen, userId, file))
            }
    }

    fun uploadImage(
        userId: String, filePath: String, success: (String) -> Unit, error: (Exception) -> Unit = {}
    ) {
        // Content-scheme paths are parsed as a Uri and passed to UriUtils.uri2File. Any other path
        // is opened as a plain File.
        uploadFile(
            userId, if (PictureMimeType.isContent(filePath))
                UriUtils.uri2File(Uri.parse(filePath)) else File(filePath), success, error
        )
    }

}
