/*
 * Carries a login result: a token, user, account-set, Agora and IM details, and optional ban,
 * exit-channel and guide data.
 */
package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * The banResult and isLorsaFenRecom fields are var, so they can be reassigned after construction.
 */
@Keep
class LoginResponse(val token: String = "",
                    val loginUserDto: UserInfo,
                    val loginAccountSetDto: UnUserInfo?,
                    val userAgoraDto: UserAgoraInfo,
                    val userImDto: UserIMInfo,
                    val exceptionExitChannel: ExitChannelInfo?,
                    var banResult: BanTypeResp?,
                    val uploadLogId: String?,
                    var isLorsaFenRecom: Int?,
                    val canBanUser: Boolean = false,
                    val levelLightStatus: String? = null,
                    val loginGuideUserType: Int? = null,
                    val isFirstLogin: Boolean = false)
