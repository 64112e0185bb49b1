package com.lordefen.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** The seven-day sign-in (rest/user/weekSign/detail); isTdSigned 0: not signed in today. */
@Keep
@Parcelize
class SignInBean(
    val signInItems: List<SignInItemBean> = emptyList(),
    val isTdSigned: Int? = null,
) : Parcelable
