package com.lordefen.lib_base.net

import androidx.annotation.Keep

/** A message in a channel: its id (what it is), a status and its data. */
@Keep
class BaseNotice<T>(val messageId: Int, val status: Int? = null, val messageData: T)
