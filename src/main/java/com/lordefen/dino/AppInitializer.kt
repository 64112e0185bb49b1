/*
 * Runs app-wide setup once at startup through the androidx.startup Initializer contract, with no
 * initializer dependencies. create sets up storage, crash reporting, the event bus, the logging
 * switch, the network client's base settings and its optimization flag, then native logging and
 * the Agora manager. AppConfig must be initialized first because the log setup reads its file
 * paths.
 */
package com.lordefen.dino

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.net.NetWorkClient
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mars.xlog.Xlog

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ProcessUtils

import agora.manager.AgoraManager
import app.log.SmileLog
import com.lordefen.common.rennevia.LanguageType
import app.rennevia.PreferenceDef
import app.storage.AppConfig

@Keep
class AppInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        AppConfig.init(context)
        //bugly
        if ("product" != "dev") {
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false)
        }
        if (ProcessUtils.isMainProcess()) {
            // Event bus auto-clear is set only in the main process, not in other app processes.
            LiveEventBus.config().autoClear(true)
        }
        LogUtils.getConfig().setLogSwitch(false)
        NetWorkClient.baseUrl = "https://api.example/api/"
        NetWorkClient.officialDinoId = "1440883154238832640"
        NetWorkClient.IM_APP_ID = 0
        NetWorkClient.isProductEnvironment = "product" == "product"
        if (NetWorkClient.isProductEnvironment) {
            // In the product environment the stored preference is overwritten only on first open;
            // later launches keep the saved value.
            if (PreferenceDef.firstOpen) {
                PreferenceDef.netOptimization = LanguageType.CHINA.code() == "cn"
            }
        } else {
            PreferenceDef.netOptimization = false
        }
        // The network client always ends up mirroring the preference, whichever branch ran.
        NetWorkClient.openOptimization = PreferenceDef.netOptimization
        initXLog()
        AgoraManager.getInstance().initAgora(context)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }


    private fun initXLog() {
        Xlog.loadLibrary("c++_shared")
        Xlog.loadLibrary("marsxlog")
        SmileLog.initXLog(
            false,
            AppConfig.getFileConfig().getLogPath(),
            AppConfig.getFileConfig().getLogCachePath(),
            "android_v3.4.1"
        )
    }
}
