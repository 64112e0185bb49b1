/*
 * Publishes a square post of text, voice or photos from a background JobIntentService. pushSquare
 * posts the bean on "blog_publish", stores its JSON through SquareStateStore and enqueues work
 * carrying the same JSON under "state". onHandleWork rebuilds the bean, uploads any voice or image
 * files through FileUploadHelper, then sends content, location, statics and the type code to
 * UserService.pushState. The mSendingState field blocks a second post while one is in flight and
 * is cleared in each result callback. On success the stored entry is emptied, and for the three
 * handled types every outcome is posted as a Boolean on "blog_refresh"; change2FailState and
 * pushRetry work on the entry left behind after a failure.
 */
package com.almefen.chat.service

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.JobIntentService
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.almefen.model.Models
import com.almefen.netframe.ApiServer.UserService
import com.almefen.netframe.JsonReceivingFormat.BaseResponse
import com.almefen.netframe.enuminfo.SquareType
import com.almefen.netframe.net.NetCallBack
import com.almefen.netframe.net.NetWorkClient
import com.almefen.netframe.pojo.SquareBean
import com.almefen.netframe.pojo.UserImageBean
import com.almefen.netframe.pojo.UserStaticBean
import com.almefen.netframe.util.toJsonBody
import core.common.data.helper.FileUploadHelper
import core.common.data.helper.SquareStateStore
import core.common.rx.transformer.RxSchedulers
import f.d.a.c.c0
import f.d.a.c.f0
import f.d.a.c.k0
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableSource
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File

class StatePublishService : JobIntentService() {

    /**
     * Non-null while a post is in flight: it is set before any upload or request and reset to null
     * only inside the result callbacks, so an intent arriving meanwhile is logged and skipped.
     */
    var mSendingState: SquareBean? = null

    override fun onHandleWork(intent: Intent) {
        val stateJson = intent.getStringExtra("state")
        // A null result ends the work before mSendingState is touched.
        val bean = f0.h(stateJson, SquareBean::class.java)
            ?: return
        if (mSendingState != null) {
            k0.p("smile", "state is sending...")
            return
        }
        mSendingState = bean
        // Falls back to an empty string when no user is logged in; the value is passed to the
        // uploads as targetId.
        val userId = Models.getUserModel().getLoggedUser()?.getUserId() ?: ""
        when (bean.getType()) {
            SquareType.TEXT -> {
                // The callback clears mSendingState first and empties the stored entry only on
                // success, so after a failure the post stays in SquareStateStore for
                // change2FailState and pushRetry.
                pushText(bean.getContent() ?: "", bean.getAddress(), bean.getLatitude(), bean.getLongitude()) { success ->
                    mSendingState = null
                    if (success) SquareStateStore.saveSendingState("")
                    LiveEventBus.get<Boolean>("blog_refresh").post(success)
                }
            }
            SquareType.VOICE -> {
                // Here statics holds a single UserStaticBean whose url is read as a local file
                // path and uploaded before publishing.
                val statics = f0.h(bean.getStatics(), UserStaticBean::class.java)
                pushVoice(userId, bean.getContent() ?: "", bean.getAddress(), bean.getLatitude(),
                    bean.getLongitude(), statics.getUrl(), statics.getDuration()) { success ->
                    mSendingState = null
                    if (success) SquareStateStore.saveSendingState("")
                    LiveEventBus.get<Boolean>("blog_refresh").post(success)
                }
            }
            SquareType.PHOTO -> {
                // For photos, statics is a list whose url fields are local file paths, each
                // uploaded before the post is sent.
                val imageList = f0.i(bean.getStatics(),
                    object : TypeToken<List<UserImageBean?>?>() {}.type) as MutableList<UserImageBean>
                pushImgText(userId, bean.getContent() ?: "", bean.getAddress(), bean.getLatitude(),
                    bean.getLongitude(), imageList) { success ->
                    mSendingState = null
                    if (success) SquareStateStore.saveSendingState("")
                    LiveEventBus.get<Boolean>("blog_refresh").post(success)
                }
            }
            else -> {
            }
        }
    }

    private fun pushText(content: String, address: String?, latitude: Double?, longitude: Double?, onResult: (Boolean) -> Unit) {
        pushStateObservable(content, address, latitude, longitude, null, SquareType.TEXT)
            .compose(RxSchedulers.ioToMain())
            .subscribe(NetCallBack({
                onResult.invoke(true)
            }, { netErrorException ->
                netErrorException.cause?.printStackTrace()
                onResult.invoke(false)
            }))
    }

    private fun pushVoice(targetId: String, content: String? = null, address: String?, latitude: Double?, longitude: Double?, voicePath: String, duration: Int, onResult: (Boolean) -> Unit) {
        // RxJavaPlugins holds one error handler for the whole process, so this replaces any
        // handler set earlier, including the photo one.
        RxJavaPlugins.setErrorHandler {
            showVoiceError(it)
        }
        // The upload emits one UserStaticBean, and flatMap starts the publish request only after
        // that, so a failed upload means nothing is posted.
        Observable.create(ObservableOnSubscribe<UserStaticBean> { emitter -> emitVoice(voicePath, targetId, duration, emitter) })
            .flatMap {
                pushVoiceState(content, address, latitude, longitude, it)
            }.compose(RxSchedulers.ioToMain())
            .subscribe(NetCallBack({
                onResult.invoke(true)
            }, { netErrorException ->
                onResult.invoke(false)
                netErrorException.cause?.printStackTrace()
            }))


    }

    private fun showVoiceError(throwable: Throwable) {
        ToastUtils.W(throwable.message)
    }

    private fun emitVoice(voicePath: String, targetId: String, duration: Int, emitter: ObservableEmitter<UserStaticBean>) {
        val voice = File( voicePath)
        // A missing file ends the stream with an error and the request is never made, which
        // reaches the error lambda and reports false.
        if (!c0.g0(voice)) {
            emitter.onError(Exception("this voice is not exist"))
            return
        }
        // The upload yields a single result, so the stream completes right after that one onNext.
        FileUploadHelper.upload(targetId, voice, {otl ->
            val userVoiceBean = UserStaticBean(otl, duration)
            emitter.onNext(userVoiceBean)
            emitter.onComplete()
        }) { e: Exception ->
            emitter.onError(e)
        }
    }

    private fun pushVoiceState(content: String?, address: String?, latitude: Double?, longitude: Double?, it: UserStaticBean): ObservableSource<BaseResponse<Any>> {
        // The uploaded bean, serialised to JSON, becomes the request's statics field.
        val statics = Gson().toJson(it).toString()
        Log.e("smile", "statics = $statics")
        return pushStateObservable(content, address, latitude, longitude, statics, SquareType.VOICE)
    }

    private fun pushImgText(targetId: String, content: String? = null, address: String?, latitude: Double?, longitude: Double?, pic: MutableList<UserImageBean>, onResult: (Boolean) -> Unit) {
        RxJavaPlugins.setErrorHandler {
            showPhotoError(it)
        }
        // Every image is uploaded in its own inner observable, and flatMap can emit them in
        // completion order; toSortedList reorders them by UserImageBean's natural ordering before
        // the list is published. A failure in any single upload fails the whole post.
        Observable.fromIterable(pic)
            .flatMap { uploadImage(targetId, it) }
            .toSortedList()
            .flatMapObservable {
                pushPhotoState(content, address, latitude, longitude, it)
            }.compose(RxSchedulers.ioToMain())
            .subscribe(NetCallBack({
                onResult.invoke(true)
            }, { netErrorException ->
                onResult.invoke(false)
                netErrorException.cause?.printStackTrace()
            }))
    }

    private fun showPhotoError(throwable: Throwable) {
        ToastUtils.W(throwable.message)
    }

    private fun uploadImage(targetId: String, userImageBean: UserImageBean): ObservableSource<UserImageBean> {
        return Observable.create(ObservableOnSubscribe<UserImageBean> { emitter ->
            emitImage(userImageBean, targetId, emitter)
        })
    }

    private fun emitImage(userImageBean: UserImageBean, targetId: String, emitter: ObservableEmitter<UserImageBean>) {
        // Before upload, url is a local path. The rebuilt bean keeps height, width and index but
        // holds the upload result otl in place of the path.
        val image = File( userImageBean.getUrl())
        FileUploadHelper.upload(targetId, image, {otl ->
            val userImageBean = UserImageBean(otl, userImageBean.getHeight(), userImageBean.getWidth(), userImageBean.getIndex())
            emitter.onNext(userImageBean)
            emitter.onComplete()
        }) { e: Exception ->
            emitter.onError(e)
        }

    }

    private fun pushPhotoState(content: String?, address: String?, latitude: Double?, longitude: Double?, it: MutableList<UserImageBean>): ObservableSource<BaseResponse<Any>> {
        // Null or empty content gives PHOTO and any other text gives TEXT_AND_PHOTO; for example
        // "" gives PHOTO and "hi" gives TEXT_AND_PHOTO.
        val type = if(content == null || content.isEmpty()) SquareType.PHOTO else SquareType.TEXT_AND_PHOTO
        return pushStateObservable(content, address, latitude, longitude, Gson().toJson(it).toString(), type)
    }

    private fun pushStateObservable(content: String? = null, address: String? = "", latitude: Double? = 0.0, longitude: Double?= 0.0,
                                    statics: String? = null, type: SquareType): Observable<BaseResponse<Any>> {
        // The type is sent as its code, not as the enum itself.
        val params = mapOf(
            "content" to content ,
            "address" to address ,
            "latitude" to latitude ,
            "longitude" to longitude ,
            "statics" to statics ,
            "type" to type.getCode()
        )
        // The request is subscribed on the IO scheduler, so it runs off the calling thread.
        return NetWorkClient.getInstance().create(UserService::class.java)
            .pushState(params.toJsonBody())
            .subscribeOn(Schedulers.io())
    }

    companion object {
        /**
         * The enqueueWork calls below pass the literal 10, the same value; JobIntentService
         * expects one fixed job id for each service class.
         */
        private const val JOB_ID = 10
        // 发送中
        const val SENDING = 0
        // 发送成功
        const val SEND_SUCCESS = -1
        // 发送失败
        const val SEND_FAILURE = -2

        /**
         * 改变状态为发送失败
         */
        fun change2FailState() {
            // With no stored entry, or an empty one after a success, there is nothing to mark.
            val failStateJson = SquareStateStore.getSendingState()
            if (failStateJson == null || failStateJson.isEmpty()) return
            val bean = f0.h(failStateJson, SquareBean::class.java)
            // Only the status changes, and the rest of the stored bean is written back unchanged.
            bean.setStatus(StatePublishService.SEND_FAILURE)
            val stateJson = f0.v(bean)
            SquareStateStore.saveSendingState(stateJson)
        }

        /**
         * 发送失败状态的数据
         *
         * @param context
         * @param bean
         */
        fun pushRetry(context: Context, bean: SquareBean) {
            val intent = Intent()
            // Reads the stored entry rather than the bean argument, so it resends what
            // change2FailState last wrote, SEND_FAILURE status included.
            val failStateJson = SquareStateStore.getSendingState()
            intent.putExtra("state", failStateJson)
            JobIntentService.enqueueWork(context, StatePublishService::class.java, 10, intent)
        }

        /**
         * 生成正在发送的状态, 并通知服务去发送
         *
         * @param context
         * @param bean
         */
        fun pushSquare(context: Context, bean: SquareBean) {
            // Observers of "blog_publish" get the bean before sending starts. The JSON is stored
            // before the work is enqueued, so a failure or retry can find it.
            LiveEventBus.get<SquareBean>("blog_publish").post(bean)
            val json = f0.v(bean)
            SquareStateStore.saveSendingState(json)
            val intent = Intent()
            intent.putExtra("state", json)
            JobIntentService.enqueueWork(context, StatePublishService::class.java, 10, intent)
        }
    }
}
