package com.lordefen.common.bean

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter
import com.lordefen.common.bean.adapter.NoticeAdapter

/** A server-wide notice on the global RTM channel: its kind and the kind's data (ChatManager hands them on). */
@Keep
class GlobalNotice(
    @JsonAdapter(NoticeAdapter::class)
    val noticeType: NoticeType = NoticeType.UNKNOWN,
    val messageData: JsonObject = JsonObject(),
)
