/*
 * Starts publishing a square post in the background, one post at a time. pushSquare marks the
 * shared currentState as SENDING and broadcasts the bean on the "blog_publish" event channel. It
 * then saves the bean's JSON in preferences and enqueues a one-time PublishWork job that carries
 * the same JSON under PUBLISH_DATA and is tagged PUBLISH_TAG. As long as the state stays SENDING,
 * later calls are ignored, so the state has to be moved off SENDING before another post can be
 * sent.
 */
package com.lordefen.dynamic.service

import android.content.Context
import androidx.annotation.IntDef
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.SquareBean
import app.rennevia.PreferenceDef
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils

class PublishManager private constructor() {

    @PublishState
    var currentState = SEND_SUCCESS
        set(value) {
            // Writes are locked on the manager instance.
            synchronized(this) {
                field = value
            }
        }

    fun pushSquare(context: Context, bean: SquareBean) {
        // A second call made while a publish is still SENDING only logs and returns, so no
        // duplicate job is enqueued.
        if (currentState == SENDING) {
            LogUtils.e("动态发布中")
            return
        }
        currentState = SENDING

        LiveEventBus.get("blog_publish", SquareBean::class.java).post(bean)
        val str = GsonUtils.toJson(bean)
        // The string kept in preferences is the same JSON that is passed to the worker as input.
        PreferenceDef.failStateInfo = str
        val work = OneTimeWorkRequest.Builder(PublishWork::class.java)
            .addTag(PUBLISH_TAG)
            .setInputData(Data.Builder().putString(PUBLISH_DATA, str).build())
            .build()
        WorkManager.getInstance(context).enqueue(work)
    }

    @IntDef(SEND_SUCCESS, SENDING, SEND_FAILURE)
    annotation class PublishState

    companion object {
        const val SEND_SUCCESS = 0
        const val SENDING = -1
        const val SEND_FAILURE = -2

        const val PUBLISH_TAG = "publish_square"
        const val PUBLISH_DATA = "publish_data"

        val instance: PublishManager
            get() = SingletonHolder.INSTANCE
    }

    /**
     * The holder is initialized on the first read of instance, so every caller shares one manager
     * and one currentState.
     */
    private object SingletonHolder {
        val INSTANCE = PublishManager()
    }
}
