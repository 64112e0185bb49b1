package com.lordefen.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A published app version. appUpdateMode 1 means no prompt and 3 a forced update; it travels to
 * the update dialog as a Parcelable argument.
 */
@Keep
@Parcelize
class UpdateBean(
    val versionCode: Int = 0,
    val versionName: String? = null,
    val updateContent: String? = null,
    val appUpdateMode: Int = 0,
) : Parcelable
