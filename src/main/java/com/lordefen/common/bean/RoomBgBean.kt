package com.lordefen.common.bean

import androidx.annotation.Keep

/** The room backgrounds to choose from. */
@Keep
class RoomBgBean
