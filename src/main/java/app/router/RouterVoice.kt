/*
 * Holds two voice matching route paths under a lowercase "/voice" root and four unprefixed key
 * names for match data.
 */
package app.router

/**
 * 语聊撮合模块
 */
object RouterVoice {

    private const val VOICE = "/voice"

    /**
     * Resolves to "/voice/Match", with a lowercase root unlike the other modules.
     */
    const val VOICE_MATCH = "$VOICE/Match"

    const val VOICE_CONVERSE = "$VOICE/Converse"

    const val MATCH_RESULT = "match_result"

    const val MATCH_INFO = "match_info"

    const val MATCH_PASSED_TIME = "match_passed_time"

    const val MATCH_FOLLOW_STATUS = "match_follow_status"
}
