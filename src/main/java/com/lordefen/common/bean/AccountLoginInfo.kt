package com.lordefen.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * The signed-in account as rest/user/accountLogin answers it: how it signs in (identityType, e.g.
 * "GOOGLE", "LINE", "FACEBOOK" or a phone method), who (identifier, with mobileCode for phones),
 * its display id, whether an id-login password is set (isSetIdLogin, 0 = not set) and whether the
 * account's area limits functions (isAreaLimit, 1 = limited). Parcelable so it can be handed to
 * the password screen.
 */
@Keep
@Parcelize
class AccountLoginInfo(
    val identityType: String = "",
    val identifier: String? = null,
    val mobileCode: String? = null,
    val accountId: Long? = null,
    val isSetIdLogin: Int = 0,
    val isAreaLimit: Int = 0,
) : Parcelable {

    /** Same value as the isSetIdLogin property, for callers that use the call form. */
    @JvmName("isSetIdLoginValue")
    fun isSetIdLogin(): Int = isSetIdLogin
}
