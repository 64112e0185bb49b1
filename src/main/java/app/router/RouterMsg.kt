/*
 * Holds the message module's route paths under a private "/Msg" root, together with key names for
 * chat values. A separate integer constant sits among the string keys.
 */
package app.router

/**
 * 消息模块
 */
object RouterMsg {

    private const val MSG = "/Msg"

    /**
     * 消息服务暴露给外部访问
     */
    const val MSG_PROVIDER = "$MSG/MsgProvider"


    /**
     * 消息页（Fragment）
     */
    const val MSG_CONVERSATION = "$MSG/Conversation"

    /**
     * 赞
     */
    const val MSG_PRAISE = "$MSG/Praise"

    /**
     * 评论
     */
    const val MSG_COMMENT = "$MSG/Comment"

    /**
     * 官方
     */
    const val MSG_OFFICIAL = "$MSG/Official"

    const val CHAT_ID = "chatId"

    const val CHAT_NAME = "chatName"

    const val CHAT_AVATAR = "chatAvatar"

    const val CHAT_TYPE = "chatType"

    const val CHAT_SHOW_SUIT = "showSuitView"

    /**
     * Unlike the string keys around it, this is an integer constant, not a path or a key name.
     */
    const val V2TIM_C2C = 1

    const val CHAT_FIRST_GREET = "chatGreet"

    /**
     * Built on the same root as the other routes, resolving to "/Msg/C2CChat".
     */
    const val MSG_C2C = "$MSG/C2CChat"
}
