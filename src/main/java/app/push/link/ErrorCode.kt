package app.push.link

/**
 * Server answer codes the app reacts to.
 */
enum class ErrorCode(val code: Int) {
    /** The token has expired: sign in again with it and retry. */
    ERROR_TOKEN(1000002),

    /** The order is already settled or closed: paying it again is not retried. */
    ERROR_ORDER_STATUS_EXCEPTION(1000004),

    /** The account is banned: the login answer carries the ban (banResult). */
    ERROR_BAN_TIPS(1000005),

    /** The account waits for its cancellation: the login answer carries loginAccountSetDto. */
    ERROR_USER_CANCEL_APPLY(1000006),

    /** A game banner found no room to match: the app creates one from channelTemplateId. The product's number is not in the tree; this one follows the others. */
    MUST_CREATE_GAME_CHANNEL(1000007),

    /** A locked room's password is wrong or missing: the room asks for it. The product's number is not in the tree; this one follows the others. */
    ERROR_ROOM_PASSWORD(1000010),

    /** The user is banned from voice match: the message says until when. This number follows the others. */
    ERROR_VOICE_MATCH_BAN(1000008),

    /** Soul matching used up for today. This number follows the others. */
    SOUL_MATCH_LIMIT_NUM_ERROR(1000009),

    /** The wallet holds fewer diamonds than the gift costs. The number the server answers for a wallet short of a price. */
    ERROR_DIAMOND_IS_NOT_ENOUGH(10120),

    /** The user's broadcast props are banned for some days. This number follows the others. */
    PROPS_BAN_DAY(1000014),

    /** The user is muted on the square: the message holds the seconds left, 0 or less for ever. This number follows the others. */
    ERROR_MUTE_TIME(1000013)
}
