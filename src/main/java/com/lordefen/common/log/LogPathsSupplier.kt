package com.lordefen.common.log

import d.d.a.c.o1

object LogPathsSupplier : () -> List<String> {
    override operator fun invoke(): List<String> {
        // Throws when getExternalFilesDir returns null, such as when storage is unavailable.
        val files = listOf(
            o1.a().getExternalFilesDir("log")!!.path + "/agora-rtm.log",
            o1.a().getExternalFilesDir("log")!!.path + "/agora-rtc.log",
        )

        return files
    }
}
