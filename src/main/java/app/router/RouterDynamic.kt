/*
 * Holds route paths for the dynamic feature, all under the /Dynamic group, and extra keys, three
 * of which RouterCenter.navigateDynamicDetail writes when opening DYNAMIC_DETAIL.
 */
package app.router

/**
 * 动态router 定义
 **/
object RouterDynamic {
    private const val DYNAMIC = "/Dynamic"
    const val DYNAMIC_PROVIDER = "$DYNAMIC/DynamicProvider"
    const val DYNAMIC_HOME = "$DYNAMIC/Home"
    const val DYNAMIC_DETAIL = "$DYNAMIC/Detail"
    const val DYNAMIC_ME = "$DYNAMIC/Me"

    const val BLOG_ID = "blog_id"
    const val OPEN_COMMENT = "open_comment"
    const val TOPIC_ID = "topic_id"
    const val SQUARE_TYPE = "square_type"
    const val TARGET_USER_ID = "target_user_id"
}
