package com.lordefen.common.bean

import androidx.annotation.Keep

/** A gift in the user's backpack. */
@Keep
class BackPack : CheckGiftBean(giftType = 2)
