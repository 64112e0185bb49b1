/*
 * Wraps Firebase Analytics and the Adjust SDK behind static calls, and every method that sends
 * data first returns unless NetWorkClient reports the production environment. init must run before
 * report or its aliases, because they read the lateinit Firebase instance. initAdjust starts
 * Adjust and sends a one-time first-open event guarded by a stored flag. Purchases flow from
 * reportGooglePayEvent, which parses the price, into reportAdjustRevenue, which adds order and
 * user callback parameters before tracking.
 */
package com.lordefen.common.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.facebook.FacebookSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.lordefen.common.net.NetWorkClient
import app.util.AppContext
import app.log.SmileLog
import app.rennevia.PreferenceDef

/**
 * 数据上报工具类
 */
object DataReportUtils {

    @Volatile
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    fun init(context: Context) {
        FacebookSdk.sdkInitialize(context)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    }

    /**
     * 初始化Adjust
     */

    fun initAdjust() {
        if (!NetWorkClient.isProductEnvironment()) {
            return
        }
        val config = AdjustConfig(AppContext.appContext(), "ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.VERBOSE)
        // The listener returns handleDeeplink's result, which is always false, so the SDK is told
        // not to launch the deferred deep link itself.
        config.setOnDeeplinkResponseListener { deeplink -> handleDeeplink(deeplink) }
        config.setSendInBackground(true)

        Adjust.onCreate(config)
        // The flag is cleared right after the event, so it is sent only on the first production
        // launch; outside production this line is never reached and the flag stays set.
        if (PreferenceDef.firstOpen) {
            reportAdjustEvent("cf4a79")
            PreferenceDef.firstOpen = false
        }
    }

    /**
     * 处理Adjust开放地址
     */

    fun appWillOpenUrl(intent: Intent?) {

        if (!NetWorkClient.isProductEnvironment()) {
            return
        }

        Adjust.appWillOpenUrl(intent?.data, AppContext.appContext())
    }

    private fun handleDeeplink(deeplink: Uri): Boolean {

        return false
    }

    /**
     * 基础上报
     */

    @JvmStatic
    fun report(key: String?, value: Bundle? = Bundle()) {
        if (!NetWorkClient.isProductEnvironment()) {
            return
        }
        // A null key throws NullPointerException through !!; the default empty Bundle means
        // reportEvent, onEvent and reportClick log events with no parameters.
        mFirebaseAnalytics.logEvent(key!!, value)
    }

    @JvmStatic
    fun reportEvent(key: String?) = report(key)

    @JvmStatic
    fun onEvent(key: String?) = report(key)

    /**
     * 上报普通事件
     */
    @JvmStatic
    fun reportAdjustEvent(eventName: String) {
        if (!NetWorkClient.isProductEnvironment()) {
            return
        }
        val adjustEvent = AdjustEvent(eventName)
        adjustEvent.addCallbackParameter("userId", PreferenceDef.loginUserId)
        Adjust.trackEvent(adjustEvent)
    }

    /**
     * 上报收入事件
     */
    @JvmStatic
    fun reportAdjustRevenue(eventName: String, amount: Double, orderId: String?) {
        if (!NetWorkClient.isProductEnvironment()) {
            return
        }
        val adjustRevenueEvent = AdjustEvent(eventName)
        //一般线上情况的支付类型上报
        adjustRevenueEvent.setRevenue(amount, "USD")
        // An empty order id is sent as null, so "" and null are reported the same way.
        adjustRevenueEvent.addCallbackParameter("orderId", if (orderId.isNullOrEmpty()) null else orderId)
        adjustRevenueEvent.addCallbackParameter("userId", PreferenceDef.loginUserId)
        Adjust.trackEvent(adjustRevenueEvent)

    }

    /**
     * 上报消耗
     */
    @JvmStatic
    fun reportGooglePayEvent(price: String?, orderId: String?) {
        // Any Throwable from parsing, logging or tracking is swallowed, so a reporting failure
        // never reaches the caller.
        try {
            // A null or non-numeric price yields null, and nothing is sent.
            price?.toDoubleOrNull()?.let { pr ->
                SmileLog.error("DataReportUtils -> reportGooglePayEvent <<<< amount = $pr , orderId = $orderId")
                // This return exits reportGooglePayEvent itself: "4.99" is tracked as 4.99 USD
                // revenue, while "149.99" is dropped.
                if (pr > 99.99) {
                    return
                }
                reportAdjustRevenue("664vzu", pr, orderId)
            }
        } catch (e: Throwable) {
            // 上报失败时忽略
        }
    }
}

/**
 * Top-level shortcut for report with an empty Bundle, callable without naming the object.
 */
fun reportClick(key: String?) = DataReportUtils.report(key)
