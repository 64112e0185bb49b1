package com.lordefen.room.bean

import app.image.INobleGrade
import app.push.link.FaceGroup
import com.lordefen.common.ext.nobleResId
import com.blankj.utilcode.util.StringUtils

/** A user opened a nobility, on the public screen; the texts around the name follow the noble grade. */
class NobleScreenMessage(userId: String?, nickname: String?, private val grade: INobleGrade?) : RoomMessage(SYSTEM) {
    init {
        id = userId
        name = nickname
    }

    fun ifFirst(): String = StringUtils.getString(grade.nobleResId(FaceGroup.FLOAT_NOBLE_TEXT_FIRST))

    fun ifSecond(): String = StringUtils.getString(grade.nobleResId(FaceGroup.FLOAT_NOBLE_TEXT_SECOND))

    fun ifNobleName(): String = StringUtils.getString(grade.nobleResId(FaceGroup.NOBLE_NAME))

    fun ifLast(): String = StringUtils.getString(grade.nobleResId(FaceGroup.FLOAT_NOBLE_TEXT_LAST))
}
