package app.push.link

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
}
