package com.lordefen.main.base

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import app.crash.BaseCrashHandler
import app.database.proxy.DatabaseProxy
import com.lordefen.common.util.DataReportUtils

/**
 * The main module's start work, run by App Startup as a dependency of BaseInitializer: the per-user
 * database manager (a user's database opens on DatabaseProxy.setUserId), the analytics SDKs and the crash
 * handler that shows CrashActivity.
 */
@Keep
class MainInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        DatabaseProxy.initDbManager(context)
        DataReportUtils.init(context)
        BaseCrashHandler.getInstance()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
