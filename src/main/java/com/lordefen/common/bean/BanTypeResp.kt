package com.lordefen.common.bean

import androidx.annotation.Keep

/** Why the account is banned and when the ban ends (blank = no end time given). */
@Keep
class BanTypeResp(
    val banReasonTypeDesc: String? = null,
    val relieveTime: String = "",
)
