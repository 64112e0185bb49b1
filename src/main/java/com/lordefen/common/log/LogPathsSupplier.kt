/*
 * Builds the paths of two log files, agora-rtm.log and agora-rtc.log, inside the app's external
 * "log" files directory.
 */
package com.lordefen.common.log

import com.blankj.utilcode.util.Utils

object LogPathsSupplier : () -> List<String> {
    override operator fun invoke(): List<String> {
        val files = listOf(
            Utils.getApp().getExternalFilesDir("log")!!.path + "/agora-rtm.log",
            Utils.getApp().getExternalFilesDir("log")!!.path + "/agora-rtc.log",
        )

        return files
    }
}
