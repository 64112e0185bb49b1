/*
 * Defines /Main route paths, extra keys and integer codes for the home screen.
 * RouterCenter.navigateMain opens MAIN_MAIN and passes channel and instance ids under
 * KEY_CHANNEL_ID and KEY_INSTANCE_ID, each only when it is non-null.
 */
package app.router

/**
 * 首页router 定义
 */
object RouterMain {
    private const val MAIN = "/Main"

    const val KEY_RANDOM_JOIN = "key_random_join"
    const val KEY_FLOAT_BALL = "key_from_float_ball"

    const val MAIN_MAIN = "$MAIN/Main"
    const val MAIN_PARTY_ROOT = "$MAIN/PartyRoot"
    const val MAIN_SEVEN_SIGN_IN = "${MAIN}/SevenSignIn"

    const val HOME_ITEM_BANNER = 0
    const val HOME_ITEM_PARTY = 1

    const val QUERY_ALL = 0
    const val QUERY_ROOM = 1
    const val QUERY_USER = 2
    const val SEARCH_FOLLOW = "search_follow"

    const val KEY_CHANNEL_ID = "key_channel_id"
    const val KEY_INSTANCE_ID = "key_instance_id"
}
