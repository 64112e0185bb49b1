/*
 * Bundles animated face message data into read-only fields, of which only gifUrl may be null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean

class AnimFaceMessage(
    val faceId: Double,
    val faceName: String,
    val gifUrl: String?,
    val result: String,
    val resArr: String,
    val isLocal: Double,
) : MessageCustom()
