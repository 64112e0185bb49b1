/*
 * create fixes the output file; startRecord starts a new MediaRecorder and notes the start time,
 * and stopRecord stops it, releases it and stores the elapsed time. Calls go create, startRecord,
 * stopRecord, then getDuration or delete.
 */
package com.lordefen.common.util

import android.media.MediaRecorder
import android.os.SystemClock
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * Records one voice clip to the cache folder's record/<name>.m4a through the platform's MediaRecorder.
 * getDuration is the recorded length in milliseconds.
 */
class RecorderManager private constructor(private val file: File) {
    private var recorder: MediaRecorder? = null
    private var startedAt = 0L
    private var duration = 0

    companion object {
        fun create(name: String): RecorderManager {
            val dir = File(Utils.getApp().cacheDir, "record").apply { mkdirs() }
            return RecorderManager(File(dir, "$name.m4a"))
        }
    }

    fun startRecord() {
        recorder = MediaRecorder().apply {
            try {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stopRecord() {
        // A second stop, or one without a start, returns at once and keeps the earlier duration.
        val recording = recorder ?: return
        recorder = null
        // A start at 10000 ms and a stop at 12500 ms store 2500.
        duration = (SystemClock.elapsedRealtime() - startedAt).toInt()
        // MediaRecorder.stop throws when nothing valid was recorded; that is swallowed, so the
        // recorder is still released.
        runCatching { recording.stop() }
        recording.release()
    }

    fun getDuration(): Int = duration

    fun getFilePath(): String = file.absolutePath

    fun delete() {
        file.delete()
        duration = 0
    }
}
