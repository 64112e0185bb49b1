/*
 * AndroidX Startup initializer that sets up app-wide libraries when the process starts.
 * dependencies() loads the other modules' initializers by class name, and Startup runs those
 * before create. create then sets up routing, the coroutine error handler, the saved language, SDK
 * consent, the downloader and a global error hook that logs and reports. The companion init
 * registers the default refresh header once, when the class is loaded.
 */
package com.lordefen.common.base

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.annotation.Keep

import androidx.startup.Initializer

import com.liulishuo.filedownloader.FileDownloader
import com.mob.MobSDK
import com.lordefen.common.widget.DinosaurRefresh
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.crashreport.CrashReport

import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.lordefen.lib_base.dispatch.AppDispatchers
import com.alibaba.android.arouter.launcher.ARouter

import app.rennevia.PreferenceDef
import app.common.DinoConstant

import me.jessyan.autosize.AutoSizeConfig

@Keep
class BaseInitializer : Initializer<Unit> {
    // 组件的集合，需要指定全路径
    private val depend = arrayListOf(
        "com.lordefen.main.base.MainInitializer",
        "com.lordefen.login.base.LoginInitializer",
        "com.lordefen.room.base.RoomInitializer",
        "com.lordefen.flavor.FlavorInitializer",
        "com.lordefen.dino.AppInitializer"
    )

    override fun create(context: Context) {
        initApp(context)
    }

    /**
     * A module missing from the build throws ClassNotFoundException and is only logged, so the
     * list holds just the initializers that are present.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        val dependencies = ArrayList<Class<out Initializer<*>>>()
        for (it in depend) {
            try {
                dependencies.add(Class.forName(it) as Class<out Initializer<*>>)
            } catch (e: Exception) {
                Log.d("BaseInitializer", "not found $it")
            }
        }
        return dependencies;
    }

    private fun initApp(context: Context) {
        // The cast needs the application context, which Startup passes; any other Context would
        // throw ClassCastException.
        ARouter.init(context as Application)
        // 设置协程全局异常捕获
        AppDispatchers.setErrorHandler(NetErrorHandler)

        AutoSizeConfig.getInstance().setExcludeFontScale(true)

        val languageCode = PreferenceDef.appLanguage
        // A blank value means no saved choice, so the system language stays in effect.
        if (languageCode.isNotBlank()) {
            // Matches the saved language against all configured languages.
            DinoConstant.language.firstOrNull {
                it.languageCode == languageCode
            }?.also {
                // If no configured language matches, nothing is applied; a match whose locale is
                // null throws here.
                LanguageUtils.applyLanguage(it.locale!!)
            }
        }

        MobSDK.submitPolicyGrantResult(true)
        FileDownloader.setup(context)
        e.e.c1.a_2.k0 {
            // Errors raised while logging or reporting are swallowed, so this handler never throws
            // itself.
            try {
                LogUtils.e(it.message)
                CrashReport.postCatchedException(it)
            } catch (e: Throwable) {
            }
        }
    }

    companion object {
        /**
         * Runs once per process, so SmartRefreshLayout instances created afterwards get
         * DinosaurRefresh as their header by default.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                DinosaurRefresh(context)
            }
        }
    }
}
