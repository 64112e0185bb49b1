package com.lordefen.common.bean

import androidx.annotation.Keep

/** The seven-day sign-in (rest/user/weekSign/detail); isTdSigned 0: not signed in today. */
@Keep
class SignInBean(
    val signInItems: List<SignInItemBean> = emptyList(),
    val isTdSigned: Int? = null,
)
