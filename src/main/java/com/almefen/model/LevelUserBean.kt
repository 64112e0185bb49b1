/*
 * Holds a user's level, tier and decoration URLs, defaulting to empty or zero.
 */
package com.almefen.model

import androidx.annotation.Keep

/**
 * Kept from being removed or renamed by code shrinking.
 */
@Keep
class LevelUserBean {
    var userId = ""
    var level = 0
    var lightingStatus = ""
    var lightingNum: Int = 0
    var duanName = ""

    //当前等级总充值
    val totalCharge = 0

    //下一个等级总充值
    val nextLevelNum = 0
    val duanId = 0
    var chatUrl = ""
    var frameUrl = ""
    var specialUrl = ""

    //动态头像框Url
    val dynamicFrameUrl = ""
}
