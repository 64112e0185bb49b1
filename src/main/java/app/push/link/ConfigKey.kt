package app.push.link

/**
 * The user settings written through UserRepository.updateTag (rest/user/infoEdit), each under its field name.
 */
enum class ConfigKey(val key: String) {
    TAG("tag"),
    NICKNAME("nickname"),
    GENDER("gender"),
    BIRTHDAY("birthday"),
    SIGNATURE("signature"),
    AREA("areaCode"),
    HOME_AREA("homeAreaId"),
    PICTURE_WALL("pictureWall"),
    AVATAR("avatarUrl"),
    VOICE_SIGNATURE("voiceSignature")
}
