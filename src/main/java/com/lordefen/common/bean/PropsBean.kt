package com.lordefen.common.bean

import androidx.annotation.Keep

/** A prop of the props tab. */
@Keep
class PropsBean : CheckGiftBean(giftType = 4)
