package app.push.link

/** Which of a user's looks a list shows; a mystery man shows the configured mystery look instead. */
enum class AvatarField {
    AVATAR,
    NICKNAME,
    CHAT_BUBBLE,
    OPERATE_NAME,
    TARGET_NAME,
}
