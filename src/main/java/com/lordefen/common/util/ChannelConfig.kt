package com.lordefen.common.util

/**
 * The channel (store) the app was distributed through, which IMManager reports in the user's IM profile. The APK
 * channel reader (app/apk ApkUtils) is not built (its parser is not in the tree), so this is the default channel.
 */
object ChannelConfig {
    const val DEFAULT_CHANNEL = "google"

    val channelInfo: ChannelInfo by lazy { ChannelInfo(DEFAULT_CHANNEL) }

    class ChannelInfo(private val channel: String) {
        fun getChannel(): String = channel
    }
}
