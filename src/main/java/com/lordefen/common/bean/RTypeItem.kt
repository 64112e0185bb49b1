package com.lordefen.common.bean

import androidx.annotation.Keep

/** One room template of the template list. */
@Keep
class RTypeItem
