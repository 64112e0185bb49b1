/*
 * Defines the Meet module's route paths, all built on the public "/Meet" root.
 */
package app.router

/**
 * 遇见模块
 */
object RouterMeet {

    const val MEET = "/Meet"

    /**
     * 遇见Fragment页面
     */
    const val MEET_MEET = "$MEET/Meet"
    const val MEET_SOUL_DATING = "$MEET/SoulDating"
    const val MEET_SOUL_TAG = "$MEET/SoulTag"

}
