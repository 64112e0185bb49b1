package app.router

/**
 * 公共业务router 定义
 **/
object RouterCommon {
    // group
    private const val COMMON = "/Common"

    /**
     * Extra key, not a route. The paths below sit under /Common.
     */
    const val KEY_CONTAINER_PATH = "CONTAINER_PATH"

    // path
    /**
     * 通用容器
     */
    const val COMMON_CONTAINER = "$COMMON/Container"

}
