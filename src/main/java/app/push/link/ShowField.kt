package app.push.link

import app.rennevia.ConfigManager
import com.lordefen.common.R
import com.lordefen.common.bean.RankingUser
import com.lordefen.common.bean.SeatUser
import com.blankj.utilcode.util.StringUtils

/** What a list shows for [field] of this user: the user's own look, or the configured mystery man's. */
fun SeatUser.getShowField(field: AvatarField): String = when (field) {
    AvatarField.AVATAR -> if (isMysteryMan) ConfigManager.getInstance().getMysteryAvatarUrl() else avatarUrl.orEmpty()
    AvatarField.NICKNAME, AvatarField.OPERATE_NAME, AvatarField.TARGET_NAME ->
        if (isMysteryMan) StringUtils.getString(R.string.mysteryMan) else nickname
    AvatarField.CHAT_BUBBLE -> if (isMysteryMan) ConfigManager.getInstance().getMysteryChatUrl() else chatUrl.orEmpty()
    AvatarField.FRAME_URL -> if (isMysteryMan) ConfigManager.getInstance().getMysteryFrameUrl() else frameUrl.orEmpty()
    AvatarField.DYNAMIC_FRAME ->
        if (isMysteryMan) ConfigManager.getInstance().getMysteryDynamicFrameUrl() else dynamicFrameUrl.orEmpty()
    AvatarField.SPECIAL_URL -> if (isMysteryMan) ConfigManager.getInstance().getMysterySpecialUrl() else specialUrl.orEmpty()
    AvatarField.VOICE_URL -> if (isMysteryMan) ConfigManager.getInstance().getMysteryVoiceUrl() else voiceUrl.orEmpty()
    AvatarField.MINICARD_URL -> if (isMysteryMan) ConfigManager.getInstance().getMysteryMiniCardUrl() else ""
}

/** What the ranking shows for [field] of this user: its avatar or its name; other looks are not in a ranking. */
fun RankingUser.getShowField(field: AvatarField): String = when (field) {
    AvatarField.AVATAR -> avatarUrl.orEmpty()
    AvatarField.NICKNAME -> nickname.orEmpty()
    else -> ""
}
