/*
 * Holds the vendor push app ID and key that TPNSPush.init applies.
 */
package com.tencent.qcloud.tuikit.tuichat.app

object IMConstants {
    // 小米配置
     const val XM_PUSH_APPID: String = "YOUR_XM_PUSH_APPID"
     const val XM_PUSH_APPKEY: String = "YOUR_XM_PUSH_APPKEY"
}
