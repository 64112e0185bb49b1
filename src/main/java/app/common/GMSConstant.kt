/*
 * Defines fixed statistics event keys as compile-time string constants grouped by screen section,
 * with no logic or state. Every entry is a const val, so the compiler inlines the literal at each
 * use, and a changed value reaches a caller only after that caller is recompiled. The string value
 * is the key itself, not the Kotlin name: renaming a constant keeps the key, while editing its
 * text produces a different key.
 */
package app.common

/**
 * 统计事件 Key。
 */
object GMSConstant {
    // ================= 底栏 =================
    const val MAIN_MEET = "底栏_遇见"
    const val MAIN_SQUARE = "底栏_动态"
    const val MAIN_PARTY = "底栏_派对"
    const val MAIN_MSG = "底栏_聊天页"
    const val MAIN_ME = "底栏_个人主页"

    // ================= 派对 =================
    const val PARTY_SWITCH_TAG = "派对_标签点击"
    const val HOME_FRIEND_LIST = "好友在线列表"
    const val HOME_PARTY_RED = "派对_红人馆"
    const val HOME_PARTY_RANK = "派对_榜单点击"
    /**
     * This key is grouped under 派对, but its value starts with 首页_, so filtering keys by the 派对_
     * prefix leaves it out.
     */
    const val HOME_PARTY_SEARCH = "首页_搜索"
    const val HOME_PARTY_RADIO = "派对_更多优质电台"
    const val HOME_PARTY_YL_CLICK = "派对_点击进入派对厅"
    const val HOME_PARTY_PERSONAL_CLICK = "派对_点击进入个人厅"
    const val HOME_PARTY_CLICK_MY_ROOM = "点击房间_进入个人房间管理"

    // ================= 搜索 =================
    const val SEARCH_SEARCH = "搜索页_搜索键使用"
    const val SEARCH_JOIN_ROOM = "搜索页_进入房间"
    const val SEARCH_CLEAR = "清空历史记录"
    /**
     * These two values separate words with a hyphen instead of the underscore used by the search
     * keys above. The key is the exact string, so the separator has to stay as written.
     */
    const val SEARCH_USER_SEE_MORE = "搜索用户-查看更多"
    const val SEARCH_ROOM_SEE_MORE = "搜索房间-查看更多"

    // ================= My =================
    const val MY_CREATE = "My_创建房间"
    const val MY_RETUTN = "My_回我的房间"
    const val MY_ZJFW = "My_最近访问"
    const val MY_OUTFIT = "点击我的装扮"

    // ================= 个人主页 =================
    const val ME_RECHARGE = "个人主页_点击充值"
    const val ME_HISTORY = "个人主页_充值明细"
    const val ME_EDIT = "个人资料_基本资料编辑"
    const val ME_SETTING = "个人主页_设置"
    const val ME_EDIT_MARK = "个人主页_标签编辑"
    const val ME_CONTACT_DINO = "个人主页_联系官方"
    const val ME_CLICK_VOICE = "个人资料_点击声音签名"
    const val ME_EDIT_PHOTO_WALL = "个人资料_照片墙编辑"
    const val ME_SETTING_CHECKUP = "个人主页_设置_检查更新"
    const val ME_SETTING_BLACK_LIST = "个人主页_设置_黑名单列表"
    /**
     * This value starts with 设置_ rather than the 个人主页_设置_ prefix of the two settings keys above
     * it.
     */
    const val ME_SETTING_AREA = "设置_地区选择"
    const val ME_MORE_CLICK = "个人主页_更多选项"
    const val ME_JOIN_BLACK = "个人主页_拉黑"
    const val ME_NOBLE = "我的爵位"

    // ================= 充值 =================
    const val RECHARGE_GIFT = "充值_收礼记录"
    const val RECHARGE_CONTACT = "充值_联系客服"
    const val CLICK_AGENCY = "点击_官方代充"

    // ================= VIP =================
    const val ME_VIP = "个人主页_VIP"
    const val ME_VIP_GO = "VIP_立即开通"
    const val ME_VIP_RENEW = "VIP_立即续费"
    const val ME_VIP_RECHARGE = "VIP_立即充值"

    // ================= 系统通知 =================
    const val OFFICIAL_NOTIFY_RENEW = "系统通知-去续费"
    const val OFFICIAL_NOTIFY_OPEN_NOBLE = "系统通知-我也去开通"

    // ================= 个人资料页 =================
    const val MY_ADD_PHOTO_WALL = "点击添加照片"
    const val MY_GIFT_WALL = "个人资料页_礼物墙"
    const val MY_MY_BADGE = "个人资料页_我的徽章"
    const val MY_FANS_BADGE = "个人资料页_粉丝徽章"
    const val MY_STAR_HOST = "个人资料页_星级主播"
    const val MY_FANS_BADGE_CREATE = "粉丝徽章_创建"
    const val MY_MY_BADGE_WEAR = "我的徽章_佩戴"
    const val MY_MY_BADGE_UNWEAR = "我的徽章_取消佩戴"

    // ================= 房间 =================
    const val SEND_GIFT = "点击送礼"
    const val ROOM_GIFT_BACKPACK = "语音房_礼物_背包点击"
    const val ROOM_SAY_HI = "公屏say_hi"
    /**
     * Opening and closing the public screen are two distinct keys. A toggle therefore picks the
     * constant that matches the new state, instead of sending one key with a flag.
     */
    const val CLICK_OPEN_SCREEN = "房间开启公屏"
    const val CLICK_CLOSE_SCREEN = "房间关闭公屏"

    // ================= 聊天 =================
    const val ROOM_SEND_PHOTO = "聊天_点击发送图片"
    const val IM_CLICK_RECORD = "使用录音键"
    const val IM_CLICK_AUDIO = "使用对讲键"
    const val MESSAGE_DELETE = "聊天_删除"
    const val MESSAGE_COPY = "聊天_复制"
    const val MESSAGE_MORE = "聊天_右上角更多"

    // ================= 资料卡 =================
    const val MESSAGE_INFORMATION_HOME_PAGE = "资料卡_查看主页"
    const val MESSAGE_INFORMATION_PHOTO = "资料卡_查看照片点击放大"

    // ================= 推广页 =================
    const val CLICK_ABOUT_WEBSITE = "点击进入官网"

    // ================= 遇见 =================
    const val MEET_SOUL_GAME = "遇见_灵魂交友"
    /**
     * This value uses a hyphen, unlike the underscore-separated 遇见_ keys around it, so the two
     * forms do not share one common prefix.
     */
    const val MEET_VOICE_GAME = "遇见-语音匹配"
    const val MEET_CLICK_RECOMMEND = "遇见_点击推荐"
    const val MEET_JOIN_ROOM = "遇见-点击加入房间"
    /**
     * Each of the three 遇见 switches has one 打开 key and one 关闭 key, which makes six values, one per
     * switch state.
     */
    const val MEET_SHOW_LOCATION_OPEN = "遇见_点击显示我的位置_打开"
    const val MEET_SHOW_LOCATION_CLOSE = "遇见_点击显示我的位置_关闭"
    const val MEET_SHOW_OPPOSITE_SEX_OPEN = "遇见_点击仅看异性_打开"
    const val MEET_SHOW_OPPOSITE_SEX_CLOSE = "遇见_点击仅看异性_关闭"
    const val MEET_SHOW_ONLINE_OPEN = "遇见_仅看在线_打开"
    const val MEET_SHOW_ONLINE_CLOSE = "遇见_仅看在线_关闭"

    // ================= 账号 =================
    const val CANCEL_UN_LOGOUT = "取消注销后点击OK"

    // ================= 签到 / 运势 =================
    const val DIALOG_SIGN_INFO_LOOK = "弹窗-点击签到须知"
    const val SIGN_LOOK_FORTUNE = "弹窗-点击查看今日运势"
    const val FORTUNE_SAVE_ALBUM = "弹窗-保存至相册"
    const val SEVEN_SIGN = "点击-七日签到"
    const val PAGE_SIGN_INFO_LOOK = "界面-签到须知"
    const val FORTUNE_SHARE = "界面-运势页分享"
}
