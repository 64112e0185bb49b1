package com.lordefen.common.bean

import androidx.annotation.Keep

/** A gift box (blind box) of the box tab. */
@Keep
class GiftBoxBean : CheckGiftBean(giftType = 1)
