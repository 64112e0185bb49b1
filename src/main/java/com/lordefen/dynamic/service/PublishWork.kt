/*
 * Runs as a WorkManager job. It reads the queued SquareBean from the input data as JSON, swaps the
 * local file paths in its statics for uploaded URLs, then sends the post through DynamicService.
 * Any exception thrown while uploading or sending is caught by runCatching and counted as a
 * failure. The outcome is written to PublishManager's currentState on the main thread, and the job
 * returns success or failure to WorkManager, so a failed post is not retried by the job itself.
 */
package com.lordefen.dynamic.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.api.DynamicService
import app.lifecycle.ext.RequestBodies
import app.push.link.PopularType
import app.rennevia.PreferenceDef
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.bean.UserImageBean
import com.lordefen.common.bean.UserStaticBean
import com.lordefen.common.net.NetWorkClient
import com.lordefen.common.util.UpLoadUtil
import com.lordefen.lib_base.ext.asResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Sends the post PublishManager.pushSquare queued: uploads its voice clip or photos, then
 * publishes it with their URLs. The outcome goes out on blog_refresh; a success drops the kept
 * failed post, a failure keeps it for a retry.
 */
class PublishWork(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // This parse sits outside runCatching, so malformed input throws from doWork instead of
        // becoming a failure result.
        val bean = GsonUtils.fromJson(inputData.getString(PublishManager.PUBLISH_DATA), SquareBean::class.java)
        val success = runCatching {
            val statics = when (bean.type) {
                PopularType.VOICE -> {
                    val voice = GsonUtils.fromJson(bean.statics, UserStaticBean::class.java)
                    // On entry voice.url holds a local path. The first value the upload flow emits
                    // replaces it and is sent as the clip's URL.
                    voice.url = UpLoadUtil.uploadFlow(bean.userId, File(voice.url)).first()
                    GsonUtils.toJson(voice)
                }

                PopularType.PHOTO, PopularType.TEXT_AND_PHOTO -> {
                    val images = GsonUtils.fromJson<List<UserImageBean>>(
                        bean.statics, object : TypeToken<List<UserImageBean>>() {}.type
                    )
                    // Photos upload one at a time in list order, each waiting for its own flow's
                    // first value. A failure on any photo skips the rest and fails the whole post.
                    images.forEach { it.url = UpLoadUtil.uploadFlow(bean.userId, File(it.url)).first() }
                    GsonUtils.toJson(images)
                }

                else -> bean.statics
            }
            // topicIds is null when the post has no topics. The map is turned into the request
            // body by RequestBodies.create.
            val body = mapOf(
                "content" to bean.content,
                "statics" to statics,
                "type" to bean.type.code,
                "address" to bean.address,
                "latitude" to bean.latitude,
                "longitude" to bean.longitude,
                "topicIds" to bean.topicInfo?.map { it.id }
            )
            // Only whether this call throws decides success; the content of the answer is not
            // read.
            NetWorkClient.getInstance().create(DynamicService::class.java)
                .pushSquare(RequestBodies.create(body)).asResponse().first()
        }.isSuccess
        // State and event are set together on the main thread, after all network work has ended.
        withContext(Dispatchers.Main) {
            PublishManager.instance.currentState =
                if (success) PublishManager.SEND_SUCCESS else PublishManager.SEND_FAILURE
            if (success) {
                PreferenceDef.failStateInfo = ""
            }
            LiveEventBus.get<Boolean>("blog_refresh").post(success)
        }
        return if (success) Result.success() else Result.failure()
    }
}
