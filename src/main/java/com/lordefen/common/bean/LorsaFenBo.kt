package com.lordefen.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A voice-match user: id, gender (Gender's ordinal) and the profile shown once isShowIdentity is
 * set (the user revealed it).
 */
@Keep
@Parcelize
class LorsaFenBo @JvmOverloads constructor(
    val userId: String? = null,
    val gender: Int? = null,
    val nickname: String? = null,
    val avatarUrl: String? = null,
    val country: String? = null,
    val city: String? = null,
    var isShowIdentity: Boolean? = null,
) : Parcelable
