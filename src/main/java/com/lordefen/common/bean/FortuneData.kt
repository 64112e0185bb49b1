package com.lordefen.common.bean

import androidx.annotation.Keep

/** The user's fortune (rest/user/weekSign/fortune). */
@Keep
class FortuneData
