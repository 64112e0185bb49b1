package com.lordefen.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The partner a room's private chat opens with (its IM account, the user id). */
@Parcelize
class ChatListBean(val account: String = "") : Parcelable
