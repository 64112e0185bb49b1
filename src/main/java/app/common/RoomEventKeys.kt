/*
 * Holds compile-time string constants whose values are Chinese labels for actions in a voice room,
 * such as leaving, going on mic, sharing and sound-board tuning. The object has no state or
 * methods, and callers only read the constants. Because each one is a const val, its value is
 * inlined at every reading site at compile time. A changed value therefore takes effect only after
 * the callers are recompiled.
 */
package app.common

object RoomEventKeys {
    const val EXIT_ROOM = "娱乐房_退出语音房"

    const val REPORT_PEOPLE = "娱乐房_个人举报"

    /**
     * Values with the 调音板_ prefix label sound-board actions, and 娱乐房管理_ labels room management;
     * most of the rest use 娱乐房_.
     */
    const val REVERBERATION = "调音板_开启混响"

    const val ROOM_MANAGER_SET_ADMIN = "娱乐房管理_点击设置管理员"

    const val ROOM_CHAT = "娱乐房_点击聊天"

    const val ROOM_LOCAL_BROW = "娱乐房_麦上表情"

    const val TURN_BOARD = "娱乐房_打开调音板"

    const val ON_WHEAT = "娱乐房_上麦"

    const val ROOM_PK = "娱乐房_PK约战斗"

    /**
     * Unlike FAVORITE_ROOM, this value and FAVORITE_ROOM_CANCEL carry no 娱乐房_ prefix, so any
     * prefix-based grouping of these strings would leave them out.
     */
    const val DELETE_FAVORITE = "删除收藏房间"

    const val HOLD_WHEAT = "娱乐房_点击抱ta上麦"

    const val ROOM_STAR_HOST = "房内星级主播入口"

    const val MUSIC = "音乐播放入口"

    const val SHARE = "娱乐房_点击分享"

    const val ROOM_GAME_BROW = "娱乐房_游戏表情"

    const val SHARE_SMS = "娱乐房_SMS分享"

    const val ROOM_CLICK_BIG_FACE = "娱乐房_聊天点击大表情"

    const val CLICK_AIT_ME = "点击【有人@我】"

    const val ROOM_KAI_BO = "娱乐房_开播通知"

    const val ROOM_MANAGER_SET_BLACK = "娱乐房管理_点击黑名单"

    const val COMMENT = "娱乐房_点击评论"

    const val INVITE_ONLINE = "娱乐房_邀请在线好友"

    const val KEEP_ROOM = "娱乐房_最小化操作"

    const val LOCK_ALL = "娱乐房_所有麦位上锁"

    const val LOCK_IT = "娱乐房_单个麦位上锁"

    const val BANNED = "娱乐房_禁止聊天"

    const val MANAGEMENT = "娱乐房_房间管理"

    const val MESSAGE_SPLIT = "娱乐房_信息分屏"

    const val EFFECT_ON = "娱乐房_开启特效"

    const val BE_ON_WHEAT = "娱乐房_受邀上麦"

    const val ROOM_BEAUTIFUL_VOICE = "娱乐房_美音关闭"

    const val PK_DELAY = "娱乐房_PK加时"

    const val NOTICE_CLICK = "娱乐房_公告点击"

    const val ADJUST_MIC = "调音板_调整麦克风音量"

    const val SHARE_WHATS = "娱乐房_WhatsApp分享"

    const val ONLINE = "娱乐房_点击在线列表"

    const val FAVORITE_ROOM = "娱乐房_收藏房间"

    const val FAVORITE_ROOM_CANCEL = "取消收藏房间"

    const val ROOM_MANAGER_NOTICE = "娱乐房管理_点击房间公告"

    const val ROOM_RECHARGE = "娱乐房_充值"

    const val ROOM_MY_BADGE = "娱乐房_我的徽章"

    const val ADJUST_VOICE = "调音板_调整话筒音量"

    const val ROOM_REPORT = "娱乐房_举报"

    const val SHARE_FB = "娱乐房_FB分享"

    const val SELECT_ALL_GIFT = "娱乐房_全部送礼"

    const val ENHANCE_MIC = "调音板_开启麦克风增强"

    const val SHARE_COPY = "娱乐房_复制房间链接"

    const val EFFECT_OFF = "娱乐房_关闭特效"

    const val CLOSE_SCREEN = "娱乐房_关闭公屏"

    const val DOWN_ACTIVE_CLICK = "娱乐房_下活动位点击"

    const val ROOM_AVATAR = "娱乐房_麦位上头像点击"

    const val CLEAR_LOVE = "娱乐房_清空心动值"

    const val ROOM_FREE_GIFT_RECEIVE = "鲜花领取按钮"

    const val EARPHONE = "调音板_开启耳返"

    const val FRIEND_IN_ROOM = "娱乐房_好友邀请进入语音房"

    const val ON_ACTIVE_CLICK = "娱乐房_上活动位点击"

    const val ROOM_FREE_GIFT = "鲜花按钮"

    const val ROOM_SWITCH_SEAT = "娱乐房_换麦"

    /**
     * The wear and unwear badge values share the 房内徽章_ prefix rather than the 娱乐房_ prefix used by
     * ROOM_MY_BADGE.
     */
    const val ROOM_MY_BADGE_WEAR = "房内徽章_佩戴"

    const val ROOM_MY_BADGE_UNWEAR = "房内徽章_取消佩戴"

    const val ROOM_MANAGER_SET_HONOUR = "娱乐房管理_点击设置贵宾"

    const val ROOM_MANAGER_UP_BG = "娱乐房管理_点击更换房间背景"

    const val ROOM_MANAGER_INPUT_PWD = "娱乐房管理_输入房间密码"
}
