/*
 * Holds the room message catalogue as compile-time constants. Some messages have a string name
 * paired with a numeric id, while others have only a numeric id. parseOperationName turns a room
 * operation's string name into the Chinese text shown for it. A name and its label are linked only
 * through the when branches at the end of the object. No state is kept: everything here is a
 * constant or a pure lookup.
 */
package room.message

object MessageType {
    //业务消息
    const  val MICRO_EXCHANGE_APPLY = "MICRO_EXCHANGE_APPLY"
    const  val SWITCH_SEAT_APPLY = 20055
    const  val MICRO_EXCHANGE_CONFIRM = "MICRO_EXCHANGE_CONFIRM"
    const val SWITCH_SEAT_CONFIRM = 20056
    const  val  CHANNEL_TEMPLATE_CHANGE = "CHANNEL_TEMPLATE_CHANGE"
    const val CHANNEL_TEMPLATE_CHANGE_ID = 20057
    /**
     * Ids in this block are in the 10000 range, while most of the others are in the 20000 range.
     * Because these are const val, callers inline the value, so changing a number needs every
     * caller recompiled.
     */
    const val CHANNEL_TEXT_MSG_ID=10000
    const val ANCHOR_DO_TASK = 20058
    const  val  CHANNEL_IMG_MSG_ID=10001
    const  val CHANNEL_EXIT_ID=10002
    const  val COLLECT_ROOM_ID=10003
    const val RANK_USER_ID=10004
    const val ROOM_HOT_NUM=10005
    const val NORMAL_GIFT_ID=10006
    const val  CHANNEL_SCREEN_FACE_ID=20002//频道截屏表情
    const val CHANNEL_SEAT_FACE_ID = 20023 //座位表情


    /** 音乐结束 */
    const val MUSIC_END_ID = 20024

    /** 音乐开始播放 */
    const val MUSIC_START_ID = 20025

    const val CHANNEL_PK = 20026
    const val CHANNEL_PK_START = 20027
    const val CHANNEL_PK_END = 20028
    const val CHANNEL_PK_DELAY = 20029
    const val INVITE_VOICE_MATCH = 20030
    const val VOICE_MATCH_RESULT = 20031
    const val USER_BAN_USER = 20032
    const val USER_BLOG_LIKE = 20033 //用户动态点赞
    const val USER_BLOG_REPLY = 20034 //用户动态回复
    const val USER_FANS_SEAL_LEVEL_UP = 20035 //用户粉丝团等级提升
    const val USER_INIT_FANS_SEAL = 20048 //成为粉丝团成员
    const val USER_LEVEL_NOTICE = 20049 //推送用户等级变化
    /**
     * This numeric id is separate from LOVE_NUM_UPDATE_ID further down, which is the id paired
     * with the LOVE_NUM_CLEAR name.
     */
    const val CLEAR_LOVE_NUM_ID = 20036 //清空心动值

    //房间操作 START
    //加入房间消息
    const val CHANNEL_JOIN = "CHANNEL_JOIN"
    const val CHANNEL_JOIN_ID = 20037
    //修改房间配置
    const val CHANNEL_INFO = "CHANNEL_INFO"
    const val CHANNEL_INFO_ID = 20038
    //锁麦
    const val SEAT_LOCK = "SEAT_LOCK"
    const val SEAT_LOCK_ID = 20039
    //解锁麦
    const val SEAT_UNLOCK = "SEAT_UNLOCK"
    const val SEAT_UNLOCK_ID = 20040
    //全部锁麦
    const val SEAT_LOCK_ALL = "SEAT_LOCK_ALL"
    const val SEAT_LOCK_ALL_ID = 20041
    //全部解锁麦
    const val SEAT_UNLOCK_ALL = "SEAT_UNLOCK_ALL"
    const val SEAT_UNLOCK_ALL_ID = 20042
    //关闭公屏
    const val CLOSE_PUBLIC_SCREEN = "CLOSE_PUBLIC_SCREEN"
    const val CLOSE_PUBLIC_SCREEN_ID = 20043
    //开启公屏
    const val OPEN_PUBLIC_SCREEN = "OPEN_PUBLIC_SCREEN"
    const val OPEN_PUBLIC_SCREEN_ID = 20044
    //清空心动值
    const val LOVE_NUM_CLEAR = "LOVE_NUM_CLEAR"
    const val LOVE_NUM_UPDATE_ID = 20045
    //关麦克风
    const val CLOSE_PHONIC = "CLOSE_PHONIC"
    const val CLOSE_PHONIC_ID = 20046
    //开麦克风
    const val OPEN_PHONIC = "OPEN_PHONIC"
    const val OPEN_PHONIC_ID = 20010
    //踢出房间
    const val KICK_OUT = "KICK_OUT"
    const val KICK_OUT_ID = 20017
    //踢出房间操作取消
    const val KICK_OUT_UNCHAIN = "KICK_OUT_UNCHAIN"
    const val KICK_OUT_UNCHAIN_ID = 20050

    //任命房管
    const val SET_ADMIN = "SET_ADMIN"
    const val SET_ADMIN_ID = 20018
    //取消房管
    const val CANCEL_ADMIN = "CANCEL_ADMIN"
    const val CANCEL_ADMIN_ID = 20011
    //拉入厅黑名单
    const val SET_BLACK = "SET_BLACK"
    const val SET_BLACK_ID = 20012
    //从厅黑名单移除
    const val CANCEL_BLACK = "CANCEL_BLACK"
    const val CANCEL_BLACK_ID = 20013
    //禁言
    const val CLOSE_WORD = "CLOSE_WORD"
    const val CLOSE_WORD_ID = 20020
    //禁言操作取消
    const val OPEN_WORD = "OPEN_WORD"
    const val OPEN_WORD_ID = 20009
    //设置房内贵宾
    const val SET_HONOR = "SET_HONOR"
    const val SET_HONOR_ID = 20021
    //取消房内贵宾
    const val CANCEL_HONOR = "CANCEL_HONOR"
    const val CANCEL_HONOR_ID = 20005
    //主动上麦
    const val MICRO_UP = "MICRO_UP"
    const val MICRO_UP_ID = 20006
    //主动下麦
    const val MICRO_DOWN = "MICRO_DOWN"
    const val MICRO_DOWN_ID = 20007
    //抱人上麦
    const val MAKE_MICRO_UP = "MAKE_MICRO_UP"
    const val MAKE_MICRO_UP_ID = 20008
    //抱人下麦
    const val MAKE_MICRO_DOWN = "MAKE_MICRO_DOWN"
    const val MAKE_MICRO_DOWN_ID = 20052






    //房间操作 END

    fun parseOperationName(type: String): String {
        // The match is an exact, case-sensitive string comparison, so
        // parseOperationName("SEAT_LOCK") returns "锁麦" but "seat_lock" returns the empty string.
        return when (type) {
            OPEN_PUBLIC_SCREEN -> "打开了公屏"
            CLOSE_PUBLIC_SCREEN -> "关闭了公屏"
            CHANNEL_INFO -> "编辑频道信息"
            CLOSE_PHONIC -> "禁麦"//关麦克风
            OPEN_PHONIC -> "禁麦操作取消"//开麦克风
            SEAT_LOCK -> "锁麦"
            SEAT_UNLOCK -> "解除锁麦"
            SEAT_LOCK_ALL -> "一键全锁"
            SEAT_UNLOCK_ALL -> "一键全开"
            CLOSE_WORD -> "禁言"
            OPEN_WORD -> "禁言操作取消"
            KICK_OUT -> "踢出房间"
            KICK_OUT_UNCHAIN -> "踢出房间操作取消"
            SET_HONOR -> "设置房内贵宾"
            CANCEL_HONOR -> "取消房内贵宾"
            SET_ADMIN -> "设为房管"
            CANCEL_ADMIN -> "取消房管"
            SET_BLACK -> "拉入厅黑名单"
            CANCEL_BLACK -> "从厅黑名单移除"
            // Names without a branch fall to the else branch and get an empty string, never null.
            // These include CHANNEL_JOIN, MICRO_UP, MICRO_DOWN, MAKE_MICRO_UP, MAKE_MICRO_DOWN and
            // MICRO_EXCHANGE_APPLY, so callers must treat "" as no label.
            LOVE_NUM_CLEAR -> "清空了心动值"
            else -> {
                ""
            }
        }
    }


}
