package app.push.link

import app.image.IMysteryMan
import com.lordefen.common.ext.getAvatarField

/** Which of a user's looks a list shows; a mystery man shows the configured mystery look instead. */
enum class AvatarField {
    AVATAR,
    NICKNAME,
    CHAT_BUBBLE,
    FRAME_URL,
    DYNAMIC_FRAME,
    SPECIAL_URL,
    VOICE_URL,
    OPERATE_NAME,
    TARGET_NAME,
    MINICARD_URL;

    /** What to show for this look of a user: [value], or the mystery man's look when the user is one. */
    fun getAvatar(isMysteryMan: Boolean, value: String?): String {
        val mystery = isMysteryMan
        return object : IMysteryMan {
            override val isMysteryMan: Boolean = mystery
        }.getAvatarField(this, value)
    }

    fun getAvatar(user: IMysteryMan?, value: String?): String = user.getAvatarField(this, value)
}
