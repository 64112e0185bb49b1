package com.lordefen.common.bean

import androidx.annotation.Keep

/** Answer of a soul match: the users the server matched by the tags they share, best first (six at most). */
@Keep
class SoulMatchBean(val users: List<UserInfo> = emptyList())
