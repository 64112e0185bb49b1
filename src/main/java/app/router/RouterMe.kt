/*
 * Holds constant route paths for the Me module and related key names and item indices. Each path
 * is built by appending a page segment to the shared private "/Me" root. The keys and indices are
 * plain values with no prefix.
 */
package app.router

/**
 * 我的模块
 */
object RouterMe {

    /**
     * Private, so only the composed paths expose it; changing it moves every Me route, e.g. ME_VIP
     * would no longer resolve to "/Me/Vip".
     */
    private const val ME = "/Me"

    /**
     * 我的Fragment页面
     */
    const val ME_ME = "$ME/Me"

    /**
     * 我的服务暴露给外部访问
     */
    const val ME_PROVIDER = "$ME/MeProvider"

    /**
     * 用户主页
     */
    const val ME_USERINFO = "$ME/UserInfo"

    /**
     * 相册页面
     */
    const val ME_GALLERY = "$ME/MeItemGallery"

    /**
     * 开通/续费VIP
     */
    const val ME_VIP = "$ME/Vip"

    /**
     * 设置
     */
    const val ME_SETTING = "$ME/Setting"

    /**
     * 贵族
     */
    const val ME_NOBLE = "$ME/Noble"

    /**
     * 注销账号
     */
    const val ME_CANCELLATION = "$ME/Cancellation"

    /**
     * A key name rather than a route, so it is not prefixed with the "/Me" root.
     */
    const val TARGET_USER_ID = "target_user_id"

    const val TARGET_NOBLE_ID = "noble_id"

    const val EXTRA_INDEX = "extra_index"

    /**
     * 礼物item
     */
    const val ME_ITEM_GIFT = 0

    /**
     * 相册item
     */
    const val ME_ITEM_PHOTO = 1

    /**
     * 标签item
     */
    const val ME_ITEM_TAG = 2

    /**
     * 邀请语音游戏
     */
    const val INVITE_VOICE_GAME = "invite_voice_game"
}
