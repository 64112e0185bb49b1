/*
 * Runs the launch flow and decides where to go next. initView quits early for a duplicate launcher
 * start. Otherwise it fetches the advertising id in the background, reports the launch intent,
 * restores the stored user id and repairs orders for a logged-in user. It then schedules a
 * resource download for when the main thread is idle and asks the view model to activate the
 * device and sync time. Navigation waits for timeData to emit; goMain then routes by login token
 * and closes this screen.
 */
package com.lordefen.main.ui

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.main.databinding.ActivitySplashBinding
import app.router.RouterCenter
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.badge.viewmodel.ApiViewModel
import app.database.proxy.DatabaseProxy
import app.pay.LDPay
import app.resource.ResourceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SplashActivity : BaseVmActivity<ApiViewModel, ActivitySplashBinding>() {

    override fun showTitleBar(): Boolean {
        return false
    }

    private fun goMain() {
        val token = PreferenceDef.loginToken
        // A null or empty token sends the user to login; any other token goes to main.
        if (token.isNullOrEmpty()) {
            RouterCenter.navigate("/Login/Login")
        } else {
            RouterCenter.navigate("/Main/Main")
        }
        // Finishing keeps the splash screen out of the back stack of the next screen.
        this.finish()
    }

    private fun initAdId() {
        // getAdvertisingIdInfo blocks and cannot be called on the main thread, so it runs on the
        // IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(this@SplashActivity)
                // Any failure skips this assignment, so gAdId keeps whatever value it held before.
                PreferenceDef.gAdId = adIdInfo.id.toString()
            } catch (e: Throwable) {
                // ignored
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 如果Activity不是任务栈的根Activity
        if (!isTaskRoot) {
            val intent = this.intent
            val action = intent?.action
            // Tapping the launcher icon while a task already exists can start a second splash
            // instance. Finishing it shows the existing task instead of restarting the flow.
            if (intent?.hasCategory(Intent.CATEGORY_LAUNCHER) == true
                && action != null && action == Intent.ACTION_MAIN
            ) {
                this.finish()
                return
            }
        }

        initAdId()

        PreferenceDef.enableOpenNotification = true
        ReportUtils.apply {
            initAdjust()
            appWillOpenUrl(intent)
        }

        (PreferenceDef.loginUserId.ifEmpty { null })?.let {
            DatabaseProxy.setUserId(it)
        }

        val token = PreferenceDef.loginToken
        if (!token.isNullOrEmpty()) {
            LDPay.repairOrder()
        }

        // Returning false removes the handler after its first run, so the download starts once,
        // when the main queue first goes idle.
        Looper.myQueue().addIdleHandler {
            ResourceManager.getInstance().download(this)
            return@addIdleHandler false
        }

        mViewModel.deviceActivate()
        mViewModel.syncTime()
    }

    override fun initObserver() {
        // Any emitted value triggers navigation and its content is ignored, so the splash stays
        // until syncTime's result is posted.
        mViewModel.timeData.observe(this) {
            goMain()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        ReportUtils.appWillOpenUrl(intent)
    }
}
