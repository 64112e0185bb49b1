/*
 * Converts NoticeType to and from its integer code for Gson. read turns a JSON null or any
 * unlisted integer into UNKNOWN, and write sends a null or unlisted value out as UNKNOWN's code.
 * The two methods share no state, so one instance handles both directions.
 */
package com.lordefen.common.bean.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.lordefen.common.bean.NoticeType

class NoticeAdapter : TypeAdapter<NoticeType>() {
    /**
     * nextInt throws for a token it cannot read as an int, such as an object or a non-numeric
     * string, so those inputs fail instead of becoming UNKNOWN.
     */
    override fun read(reader: JsonReader?): NoticeType {
        var value: Int? = null

        // A null reader makes peek yield null, so control takes the else branch, value stays null
        // and the when below returns UNKNOWN.
        if (reader?.peek() == JsonToken.NULL) {
            // The null token must be consumed so the stream moves past it before the method
            // returns.
            reader.nextNull()
            return NoticeType.UNKNOWN
        } else {
            value = reader?.nextInt()
        }

        // Example: the integer equal to ROOM_RANK.code returns ROOM_RANK, while a number that
        // matches no listed code returns UNKNOWN. If two constants shared a code, the first branch
        // listed would win.
        return when (value) {
            NoticeType.BOX_GIFT.code -> NoticeType.BOX_GIFT
            NoticeType.EGG_GIFT.code -> NoticeType.EGG_GIFT
            NoticeType.USER_LEVEL_NOTICE.code -> NoticeType.USER_LEVEL_NOTICE
            NoticeType.BIG_GIFT.code -> NoticeType.BIG_GIFT
            NoticeType.FREE_GIFT.code -> NoticeType.FREE_GIFT
            NoticeType.BADGE_LEVEL_NOTICE.code -> NoticeType.BADGE_LEVEL_NOTICE
            NoticeType.ROOM_RANK.code -> NoticeType.ROOM_RANK
            NoticeType.ROOM_PK_GIFT.code -> NoticeType.ROOM_PK_GIFT
            NoticeType.ROOM_PK_CREATE.code -> NoticeType.ROOM_PK_CREATE
            NoticeType.ROOM_PK_RESULT.code -> NoticeType.ROOM_PK_RESULT
            NoticeType.ROOM_BETTING.code -> NoticeType.ROOM_BETTING
            NoticeType.SEND_PROPS_BROADCAST.code -> NoticeType.SEND_PROPS_BROADCAST
            NoticeType.NOBLE_PUBLIC_SCREEN.code -> NoticeType.NOBLE_PUBLIC_SCREEN
            NoticeType.NOBLE_FLOATING_SCREEN.code -> NoticeType.NOBLE_FLOATING_SCREEN
            else -> NoticeType.UNKNOWN
        }
    }

    /**
     * A null noticeType reaches the else branch and writes UNKNOWN's code, so JSON null is never
     * produced; a null writer turns every branch into a no-op.
     */
    override fun write(writer: JsonWriter?, noticeType: NoticeType?) {
        when (noticeType) {
            NoticeType.BOX_GIFT -> writer?.value(NoticeType.BOX_GIFT.code)
            NoticeType.EGG_GIFT -> writer?.value(NoticeType.EGG_GIFT.code)
            NoticeType.USER_LEVEL_NOTICE -> writer?.value(NoticeType.USER_LEVEL_NOTICE.code)
            NoticeType.BIG_GIFT -> writer?.value(NoticeType.BIG_GIFT.code)
            NoticeType.FREE_GIFT -> writer?.value(NoticeType.FREE_GIFT.code)
            NoticeType.BADGE_LEVEL_NOTICE -> writer?.value(NoticeType.BADGE_LEVEL_NOTICE.code)
            NoticeType.ROOM_RANK -> writer?.value(NoticeType.ROOM_RANK.code)
            NoticeType.ROOM_PK_GIFT -> writer?.value(NoticeType.ROOM_PK_GIFT.code)
            NoticeType.ROOM_PK_CREATE -> writer?.value(NoticeType.ROOM_PK_CREATE.code)
            NoticeType.ROOM_PK_RESULT -> writer?.value(NoticeType.ROOM_PK_RESULT.code)
            NoticeType.ROOM_BETTING -> writer?.value(NoticeType.ROOM_BETTING.code)
            NoticeType.SEND_PROPS_BROADCAST -> writer?.value(NoticeType.SEND_PROPS_BROADCAST.code)
            NoticeType.NOBLE_PUBLIC_SCREEN -> writer?.value(NoticeType.NOBLE_PUBLIC_SCREEN.code)
            NoticeType.NOBLE_FLOATING_SCREEN -> writer?.value(NoticeType.NOBLE_FLOATING_SCREEN.code)
            // read has no UNKNOWN branch, so this code reads back as UNKNOWN through its else
            // branch unless another constant shares the code.
            NoticeType.UNKNOWN -> writer?.value(NoticeType.UNKNOWN.code)
            else -> writer?.value(NoticeType.UNKNOWN.code)
        }
    }

}
