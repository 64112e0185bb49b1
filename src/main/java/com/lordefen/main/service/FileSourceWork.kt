/*
 * Runs as a WorkManager background job that fetches a file-resource description from the server
 * and warms local caches from it. SVGA entries go to GiftPreloadController, and picture and
 * bubble-picture URLs are preloaded through Glide. The request, filter, extraction and preload
 * steps form one Rx chain, and the end of that chain is mapped to the worker Result.
 */
package com.lordefen.main.service

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.lordefen.common.bean.FileResBean
import com.lordefen.common.net.NetWorkClient
import com.lordefen.common.util.GiftPreloadController
import com.lordefen.lib_base.net.ApiResponse
import app.api.OtherService
import app.log.SmileLog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class FileSourceWork(context: Context, workerParams: WorkerParameters) : RxWorker(context, workerParams) {

    private fun createApi(): Observable<ApiResponse<FileResBean>> =
            NetWorkClient.getInstance().create(OtherService::class.java)
                    .getFileSources()

    /**
     * The stream is collected with toList so the worker finishes when the stream ends. A response
     * dropped by the filter leaves an empty list, which still maps to success. Any thrown error,
     * including one from handleFileBean, is logged and becomes failure.
     */
    override fun createWork(): Single<Result> =
            createApi()
                    .filter(::isSuccessfulResponse)
                    .map(::extractFileRes)
                    .doOnNext(::handleFileBean)
                    .toList()
                    .map(::successResult)
                    .onErrorReturn(::failureResult)

    /**
     * 获取后台调度器
     */
    override fun getBackgroundScheduler(): Scheduler = Schedulers.io()

    /**
     * Both checks are needed because extractFileRes returns data without a null check, and only
     * responses that pass here reach it.
     */
    private fun isSuccessfulResponse(response: ApiResponse<FileResBean>): Boolean {
        return response.isSuccess && response.data != null
    }

    private fun extractFileRes(response: ApiResponse<FileResBean>): FileResBean {
        return response.data
    }

    /**
     * Each list is checked on its own, so any of svga, picture or bubblePicture may be null or
     * empty without skipping the others.
     */
    private fun handleFileBean(bean: FileResBean?) {
        bean?.let { fileBean ->
            if (!fileBean.svga.isNullOrEmpty()) {
                LogUtils.i("FileSourceWork start -> svga : ${fileBean.svga?.size}")
                GiftPreloadController.preloadGift(fileBean.svga)
            }

            // 图片预加载
            if (!fileBean.picture.isNullOrEmpty()) {
                LogUtils.i("FileSourceWork start -> picture : ${fileBean.picture?.size}")
                loadGiftPic(fileBean.picture)
            }

            // 气泡背景
            if (!fileBean.bubblePicture.isNullOrEmpty()) {
                LogUtils.i("FileSourceWork start -> bubblePicture : ${fileBean.bubblePicture?.size}")
                loadGiftPic(fileBean.bubblePicture)
            }
        }
    }

    private fun successResult(list: List<FileResBean>): Result = Result.success()

    private fun failureResult(e: Throwable): Result {
        SmileLog.error("FileSourceWork -> error <<<< e = $e")
        return Result.failure()
    }

    /**
     * 图片预加载
     */
    private fun loadGiftPic(url: List<String>) {
        // Each URL is emitted in turn on an io thread and passed to preloadPicture. The
        // subscription is not returned, so the worker's Result does not wait for these loads.
        Observable.fromIterable(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { preloadPicture(it) }
    }

    /**
     * 加载礼物图片
     */
    private fun preloadPicture(s: String) {
        // The application context keeps the request independent of any Activity, and preload()
        // fills Glide's cache without a target view.
        Glide.with(Utils.getApp())
                .asDrawable()
                .load(s)
                .preload()
    }
}
