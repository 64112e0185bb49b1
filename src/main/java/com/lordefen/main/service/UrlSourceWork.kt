/*
 * Runs as a WorkManager background job that fetches URL and configuration data. It refreshes the
 * sensitive-word filter from a cached shield file and passes the whole bean to ConfigManager as
 * the global config. The chain filters and extracts the response, handles it on io threads, then
 * maps the result to success or to failure with a log entry.
 */
package com.lordefen.main.service

import android.content.Context
import androidx.work.RxWorker
import androidx.work.WorkerParameters
import com.lordefen.common.bean.UrlResBean
import com.lordefen.common.net.NetWorkClient
import com.lordefen.lib_base.net.ApiResponse
import app.api.OtherService
import app.rennevia.ConfigManager
import app.rennevia.SensitiveWordFilter
import app.shared.common.manager.ShieldCacheManager
import app.log.SmileLog
import com.blankj.utilcode.util.LogUtils
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

class UrlSourceWork(context: Context, workerParams: WorkerParameters) : RxWorker(context, workerParams) {

    private fun createApi(): Observable<ApiResponse<UrlResBean>> =
            NetWorkClient.getInstance().create(OtherService::class.java)
                    .getUrlSources()

    /**
     * subscribeOn and observeOn put both the request and handleUrlBean on io threads. A response
     * removed by the filter still ends in success through the empty list, while any error ends in
     * failure.
     */
    override fun createWork(): Single<Result> =
            createApi()
                    .filter(::isSuccessfulResponse)
                    .map(::extractUrlRes)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnNext(::handleUrlBean)
                    .toList()
                    .map(::successResult)
                    .onErrorReturn(::failureResult)

    /**
     * 获取后台调度器
     */
    override fun getBackgroundScheduler(): Scheduler = Schedulers.io()

    private fun isSuccessfulResponse(response: ApiResponse<UrlResBean>): Boolean {
        return response.isSuccess && response.data != null
    }

    private fun extractUrlRes(response: ApiResponse<UrlResBean>): UrlResBean {
        return response.data
    }

    private fun handleUrlBean(bean: UrlResBean?) {
        bean?.let {
            handleData(bean)
        }
    }

    private fun successResult(list: List<UrlResBean>): Result = Result.success()

    private fun failureResult(e: Throwable): Result {
        SmileLog.error("UrlSourceWork -> error <<<< e = $e")
        return Result.failure()
    }

    /**
     * The word list is refreshed only when shield is present and its url and version are both
     * non-blank. The global config is set in every case.
     */
    private fun handleData(bean: UrlResBean) {
        // 屏蔽词
        if (bean.shield != null) {
            val url: String? = bean.shield?.url
            if (!url.isNullOrBlank()) {
                val version: String? = bean.shield?.version
                if (!version.isNullOrBlank()) {
                    val currentVersion: String? = bean.shield?.version
                    // The callback gets a local path and an isCache flag, reads the file as UTF-8
                    // and splits it on commas. For example, a file holding "a,b,c" loads three
                    // words into SensitiveWordFilter.
                    ShieldCacheManager.cache(currentVersion, bean.shield!!.url) { path, isCache ->
                        LogUtils.e("UrlSourceWork success -> version = $currentVersion , isCache = $isCache , path = $path ")
                        SensitiveWordFilter.loadWords(File(path).readText(Charsets.UTF_8).split(","))
                    }
                }
            }
        }

        // 组装全局配置
        ConfigManager.getInstance().setGlobalConfig(bean)
    }
}
