package com.lordefen.room.bean

import app.image.INobleGrade
import app.push.link.FaceGroup
import com.lordefen.common.ext.nobleResId
import d.d.a.c.h1

/** A user opened a nobility, on the public screen; the texts around the name follow the noble grade. */
class NobleScreenMessage(userId: String?, nickname: String?, private val grade: INobleGrade?) : RoomMessage(SYSTEM) {
    init {
        id = userId
        name = nickname
    }

    fun ifFirst(): String = h1.d(grade.nobleResId(FaceGroup.FLOAT_NOBLE_TEXT_FIRST))

    fun ifSecond(): String = h1.d(grade.nobleResId(FaceGroup.FLOAT_NOBLE_TEXT_SECOND))

    fun ifNobleName(): String = h1.d(grade.nobleResId(FaceGroup.NOBLE_NAME))

    fun ifLast(): String = h1.d(grade.nobleResId(FaceGroup.FLOAT_NOBLE_TEXT_LAST))
}
