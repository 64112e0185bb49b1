package app.common

/**
 * These are compile-time constants, so Kotlin copies each value into every call site. Changing a
 * value only takes effect where the using code is recompiled.
 */
object MsgConstant {
    //话题相关跟新置顶
    const val TOPIC_SET_TOP = "topic_set_top"
    const val BLOG_TOPIC_UP = "topic_put"
    const val SQUARE_SCROLL_TOP = "square_scroll_top"       //广场跟新置顶
    const val SQUARE_SCROLL_STATE = "square_scroll_state"   //广场滑动状态
    //房间退出
    const val QUIT_ROOM = "quit_room"
    //房间管理红点
    const val SHOW_ROOM_RED_POINT = "room_manager_red_point"
    const val UPDATE_VOICE_URL = "voice_url_update"
    const val SWITCH_MAIN = "switch_main"
    /**
     * 关注、拉黑
     */
    const val ATTENTION_STATUS = "attention_status"
    /**
     * 加入游戏
     */
    const val JOIN_GAME = "join_game"

    const val EVENT_NOBLE_OPEN_SUCCESS = "event_noble_open_success"  // 贵族购买成功

    const val REGISTER_SUBMIT_FAILURE = "注册资料提交错误"
    const val LOGIN_FAILURE = "登录错误"
    const val VERIFICATION_CODE_FAILURE = "验证码提交失败"


    const val REGISTER_SUCCESS = "register_success" // 注册成功
    /**
     * Token values are kept exactly as written. Nothing here derives them from the event name
     * beside them.
     */
    const val REGISTER_SUCCESS_TOKEN = "bawpnp" //token

    const val ID_CREATE = "id_create" // id 创建
    const val ID_CREATE_TOKEN = "yzmz1s" //token

    const val CLICK_TOP_UP = "click_topup" //点击充值
    const val CLICK_TOP_UP_TOKEN = "379b3s" //token

    const val FIRST_OPEN = "first_open" //初次打开
    const val FIRST_OPEN_TOKEN = "cf4a79" //token

    const val RECHARGE_SUCCESS = "recharge_success" //充值
    const val RECHARGE_SUCCESS_TOKEN = "664vzu" //token

    const val EVENT_PRESENT = "present" //官方赠送收入
    const val EVENT_PRESENT_TOKEN = "6icxlj" //token

    const val THIRD_PURCHASE = "3rd_purchase" //第三方充值
    /**
     * String comparison is case-sensitive, so the mixed case in "Join_Room" and "open_H5" must be
     * kept exactly.
     */
    const val JOIN_ROOM =  "Join_Room"//用户加入房间 Join Room
    const val THIRD_PURCHASE_TOKEN = "ifr868" //token

    const val VOICE_MATCH = "Voice_Match" //匹配 Voice Match

    const val OPEN_H5 = "open_H5" //打开H5 Open H5
    const val MEET_CONDITION_REFRESH = "meet_condition_refresh" //满足条件刷新

    const val OPEN_H5_TOKEN = "wpi9t9" //token

    const val UPDATE_USER_INFO = "User_Info" //用户信息 User Info

    const val SUBSCRIBE_RENEW_VIP_TOKEN = "2cezgv" //订阅续费VIP

    const val REFRESH_USER_INFO = "refresh_user_info" //刷新用户信息

    const val SUBSCRIBE_VIP_TOKEN = "g33rkf" //订阅VIP


    const val EVENT_DISMISS_DIALOG = "dismiss_dialog" //关闭弹窗
    /**
     * This name has no _TOKEN suffix, but its value has the same six-character form as the token
     * constants.
     */
    const val START_VOICE_GAME = "ywhrpf" //开始语音游戏 token
    const val EVENT_SHOW_SIGN = "show_sign_red" //显示sign

    const val VOICE_GAME_OVERTIME = "r27l4d" //语音游戏超时 token

    const val EVENT_VERIFICATION_CALLBACK = "verification_callback" //验证回调
    /**
     * "follow_status" here and "follow_state" below are different strings, so the two constants do
     * not match each other.
     */
    const val EVENT_FOLLOW_STATUS = "follow_status" //关注、取消关注的状态

    const val WALLET_INFO = "Wallet_Info" //进入钱包

    const val EVENT_BLOCK_STATUS = "block_status" //拉黑、取消拉黑的状态
    const val MSG_GLOBAL_GIFT = "global_gift" //全服普通礼物
    const val PAY_GOOGLE = "GOOGLE_PAY" //谷歌支付类型

    const val MSG_GLOBAL_PARCEL = "global_parcel" //全服礼包
    /**
     * The value "AGENT" differs from the constant's name, and only the value is what gets
     * compared.
     */
    const val PAY_AGENCY = "AGENT" //中转支付类型
    const val MSG_MEDAL_LEVEL = "medal_level" //勋章等级（更新勋章使用）
    const val MSG_FULL_SCREEN = "full_screen" //全服全屏消息
    const val MSG_FULL_FREE = "full_free" //全服免费礼物消息
    const val MSG_FULL_BETTING = "full_betting" //全服下注消息
    const val MSG_FULL_NOBLE_PUBLIC_SCREEN = "full_noble_public_screen" //全服开通贵族公屏消息
    const val MSG_FULL_NOBLE_FLOATING_SCREEN = "full_noble_float_screen" //全服开通贵族悬浮窗消息
    const val MSG_VOICE_INVITE = "voice_invite" //语音邀请
    const val MSG_UNREAD_MESSAGE = "unread_message" //未读消息
    const val BANNER_JUMP = "banner_Jump" //Banner跳转 banner
    const val FOLLOW_STATE = "follow_state"//关注状态改变
    const val LIKE_STATE = "like_state"//点赞状态改变
    const val SQUARE_COMMENT_NUM = "square_comment_num" //广场话题评论数量
    /**
     * 发布话题成功
     */
    const val BLOG_PUBLISH = "blog_publish"
    const val BLOG_REFRESH = "blog_refresh"

}
