package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * A user's wealth level: totalCharge of nextLevelNum reaches the next level. lightingStatus 1 =
 * the level is lit; while unlit (0), lightingNum is what lights it again.
 */
@Keep
class UserLevel(
    val level: Int = 0,
    val totalCharge: Int = 0,
    val nextLevelNum: Int = 0,
    val lightingStatus: Int = 0,
    val lightingNum: Int = 0,
)
