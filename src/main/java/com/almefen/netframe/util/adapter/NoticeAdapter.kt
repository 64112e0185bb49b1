/*
 * Converts NoticeType to and from its integer code for Gson: read maps a JSON number to the
 * matching constant, and write emits a constant's code.
 */
package com.almefen.netframe.util.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.almefen.netframe.pojo.NoticeType

/**
 * 通知类型 NoticeType 与其 code 之间的转换
 */
class NoticeAdapter : TypeAdapter<NoticeType>() {

    override fun read(reader: JsonReader?): NoticeType {
        // A JSON null is consumed and read as UNKNOWN instead of failing.
        if (reader?.peek() == JsonToken.NULL) {
            reader.nextNull()
            return NoticeType.UNKNOWN
        }
        // A token that can't be read as an int makes nextInt throw; a null reader gives a null
        // payType, which, like any unlisted code, falls through to UNKNOWN.
        val payType = reader?.nextInt()
        return when (payType) {
            NoticeType.BOX_GIFT.code -> NoticeType.BOX_GIFT
            NoticeType.EGG_GIFT.code -> NoticeType.EGG_GIFT
            NoticeType.USER_LEVEL_NOTICE.code -> NoticeType.USER_LEVEL_NOTICE
            NoticeType.BIG_GIFT.code -> NoticeType.BIG_GIFT
            NoticeType.FREE_GIFT.code -> NoticeType.FREE_GIFT
            else -> {
                NoticeType.UNKNOWN
            }
        }
    }

    override fun write(writer: JsonWriter?, type: NoticeType?) {
        // A null type writes nothing to the writer.
        when (type) {
            NoticeType.BOX_GIFT -> writer?.value(NoticeType.BOX_GIFT.code)
            NoticeType.EGG_GIFT -> writer?.value(NoticeType.EGG_GIFT.code)
            NoticeType.USER_LEVEL_NOTICE -> writer?.value(NoticeType.USER_LEVEL_NOTICE.code)
            NoticeType.BIG_GIFT -> writer?.value(NoticeType.BIG_GIFT.code)
            NoticeType.FREE_GIFT -> writer?.value(NoticeType.FREE_GIFT.code)
            NoticeType.UNKNOWN -> writer?.value(NoticeType.UNKNOWN.code)
            else -> {
            }
        }
    }

}
