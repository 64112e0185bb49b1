/*
 * Holds the voice chat room module's route paths under a private "/Room" root, alongside
 * unprefixed key names and string values.
 */
package app.router

/**
 * 语聊房间模块
 */
object RouterRoom {

    private const val ROOM = "/Room"

    const val KEY_ROOM_ID = "roomId"

    const val KEY_ROOM_INSTANCE = "instanceId"

    const val KEY_ROOM_PWD = "roomPwd"

    const val KEY_ROOM_METHOD = "roomMethod"

    const val JOIN_ROOM = "join_room"

    const val BACK_ROOM = "back_room"

    /**
     * A dialog also gets a route path here, resolving to "/Room/rechargeDialog".
     */
    const val RECHARGE_DIALOG = "$ROOM/rechargeDialog"

    const val ROOM_HOME = "$ROOM/home"

    const val ROOM_DRESS_UP = "$ROOM/dressUp"

    /**
     * A plain string with no "/Room" prefix, so it is not a route path.
     */
    const val ROOM_CHAT_USER_CHAT= "user_chat"

    const val ROOM_PROVIDER = "$ROOM/ChannelProvider"
}
