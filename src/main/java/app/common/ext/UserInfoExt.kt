package app.common.ext

import app.push.link.AvatarField
import app.rennevia.ConfigManager
import com.lordefen.common.bean.UserInfo

/** The picture to show for [field] of this user: the user's own [url], or a mystery man's configured one. */
fun UserInfo.convertImage(field: AvatarField, url: String?): String =
    if (isMysteryMan && field == AvatarField.AVATAR) ConfigManager.getInstance().getMysteryAvatarUrl() else url.orEmpty()
