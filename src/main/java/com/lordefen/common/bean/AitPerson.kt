package com.lordefen.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A user mentioned (@) in a message being written: the user's id, the text "@name " and where it stands in the text. */
@Parcelize
class AitPerson(
    val userId: String,
    val name: String,
    var startIndex: Int,
    var endIndex: Int,
) : Parcelable
