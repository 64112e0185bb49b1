/*
 * Constant tracking event names for voice matching, grouped by screen: home-page prompts, in-match
 * actions, and the failure and meet screens.
 */
package app.common

// 语音匹配相关的埋点事件名
object VoiceGameEvent {
    // 首页
    const val VOICE_SHOW_ENCOUNTER = "主页_开始邂逅弹窗展示"
    const val VOICE_CLICK_ENCOUNTER = "主页_开始邂逅弹窗点击进入"

    const val VOICE_HOME_GAME = "主页_语音匹配"

    // 语音匹配
    const val VOICE_GAME_OVERTIME = "语音匹配_点击加时"
    const val VOICE_GAME_SHOW_IDENTITY = "语音匹配_公开身份"
    const val VOICE_GAME_FOLLOW = "语音匹配_关注"
    const val VOICE_GAME_AGAIN_MATCH = "语音匹配_再次匹配"
    const val VOICE_GAME_OPEN_VIP = "语音匹配_次数用完开VIP" // 次数用完

    /**
     * The failure screen and the meet screen each have an open and a close name for the same
     * answer-anytime toggle.
     */
    const val VOICE_FAILURE_INVITE_OPEN = "语音匹配_失败后_打开随时接听"
    const val VOICE_FAILURE_INVITE_CLOSE = "语音匹配_失败后_关闭随时接听"

    // 遇见
    const val VOICE_MEET_INVITE_OPEN = "语音匹配_遇见界面_打开随时接听"
    const val VOICE_MEET_INVITE_CLOSE = "语音匹配_遇见界面_关闭随时接听"
}
