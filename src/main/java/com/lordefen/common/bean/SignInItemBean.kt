package com.lordefen.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * One day's sign-in gift: receiveState 0 can be received today, 1 received; unit 0 counts pieces,
 * others hours; rewardId names the gift when it is received (rest/user/weekSign/reward/receive).
 */
@Keep
@Parcelize
class SignInItemBean(
    val receiveState: Int? = null,
    val showUrl: String? = null,
    val url: String? = null,
    val name: String? = null,
    val num: Int? = null,
    val unit: Int? = null,
    val rewardId: Int? = null,
) : Parcelable
