package com.lordefen.common.bean

import androidx.annotation.Keep

/** One user of a room's kicked, muted or banned lists. */
@Keep
class RoomBanUserInfo
