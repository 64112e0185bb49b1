package com.lordefen.common.bean

import androidx.annotation.Keep

/** A gift of the gift tab. */
@Keep
class GiftListItemBean : CheckGiftBean(giftType = 0)
