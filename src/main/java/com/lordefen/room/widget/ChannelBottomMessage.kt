/*
 * Shows the newest room chat message as one styled line and switches between that one-line bar and
 * an expanded message group. onRoomMessage takes the last message in a batch that is not a
 * FullGiftMessage or BetMessage. It works out the sender's display name and color, then builds
 * text for that message type with SpanUtils into tvMessage. resetMessages replays the newest
 * message that RoomManager holds. Tapping the line or the more button shows the group and hides
 * the bar, and tapping the group or its close button reverses this, with showDialogMsgState
 * following each switch. addMessageContent and updateHeight fill and place the list inside the
 * group.
 */
package com.lordefen.room.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.rennevia.ConfigManager as MysteryManConfig
import app.push.link.AvatarField as NameShowType
import app.emoji.model.AppInitHelper as RichTextUtils
import com.blankj.utilcode.util.SpanUtils
import com.lordefen.common.R
import com.lordefen.room.base.IRoomComponent
import com.lordefen.room.bean.AnimFaceMessage
import com.lordefen.room.bean.BadgeLevelMessage
import com.lordefen.room.bean.BetMessage
import com.lordefen.room.bean.BigGiftMessage
import com.lordefen.room.bean.FullGiftMessage
import com.lordefen.room.bean.GiftMessage
import com.lordefen.room.bean.HonorMessage
import com.lordefen.room.bean.ImageMessage
import com.lordefen.room.bean.LevelUpMessage
import com.lordefen.room.bean.NobleScreenMessage
import com.lordefen.room.bean.NormalTextMessage
import com.lordefen.room.bean.NoticeMessage
import com.lordefen.room.bean.RoomMessage
import com.lordefen.room.bean.SpecialTipMessage
import com.lordefen.room.databinding.RoomChannelBottomMessageBinding
import com.lordefen.room.manager.RoomManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

/**
 * As an IRoomComponent, the view receives room messages through onRoomMessage and resetMessages
 * and renders only the most recent qualifying one, replacing any earlier text.
 */
class ChannelBottomMessage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), IRoomComponent {
    /**
     * The layout is inflated straight into this FrameLayout with attachToRoot set to true, so the
     * bar and the group live inside this view from construction on.
     */
    private val mBinding: RoomChannelBottomMessageBinding = RoomChannelBottomMessageBinding.bind(LayoutInflater.from(context).inflate(com.lordefen.room.R.layout.room_channel_bottom_message, this, true))
    /**
     * True while the expanded group is shown and false while the one-line bar is shown, as set by
     * the click listeners in init; it starts false to match the initial bar state.
     */
    var showDialogMsgState = false

    init {
        // Setting a listener, even an empty one, makes the list clickable, so taps on it are
        // consumed there instead of reaching the views beneath it.
        mBinding.llDialogMsg.setOnClickListener { }
        mBinding.flCloseMoreMsg.setOnClickListener {
            // Reuses the group's own click handler, so closing and tapping the group collapse it
            // the same way and keep showDialogMsgState in step.
            mBinding.flMsgGroup.callOnClick()
        }
        // Collapses the group: hides it, shows the one-line bar again and clears
        // showDialogMsgState.
        mBinding.flMsgGroup.setOnClickListener {
            mBinding.flMsgGroup.visibility = View.GONE
            mBinding.llBottomOneMsg.visibility = View.VISIBLE
            showDialogMsgState = false
        }
        // Expands the group: the reverse of the handler above, which sets showDialogMsgState to
        // true.
        mBinding.flMoreMsg.setOnClickListener {
            mBinding.flMsgGroup.visibility = View.VISIBLE
            mBinding.llBottomOneMsg.visibility = View.GONE
            showDialogMsgState = true
        }
        mBinding.tvMessage.setOnClickListener {
            // Tapping the one-line text behaves exactly like pressing the more button.
            mBinding.flMoreMsg.callOnClick()
        }
    }

    /**
     * Only the last message in RoomManager's list is replayed. An empty list leaves the text as it
     * is. If that last message is a FullGiftMessage or BetMessage, onRoomMessage finds nothing to
     * show and also leaves the text unchanged.
     */
    override fun resetMessages() {
        val messages = RoomManager.getInstance().messages
        val roomMessage = messages.lastOrNull()
        if (roomMessage != null) {
            onRoomMessage(roomMessage)
        }
    }

    @SuppressLint("Range", "SetTextI18n")
    override fun onRoomMessage(vararg roomMessage: RoomMessage) {
        // For a batch of [text A, BetMessage] this picks text A, so a later bet never hides an
        // earlier chat line. If every item is filtered out, message is null, no type branch below
        // matches and tvMessage keeps its old text.
        val message = roomMessage.lastOrNull { it !is FullGiftMessage && it !is BetMessage }
        // Messages whose id matches the current user's userId get a fixed highlight color. Others
        // use their own color, or white when it is null or cannot be parsed. Color.parseColor throws
        // IllegalArgumentException on a malformed color string.
        val color = if (message?.id == RoomManager.getInstance().getCurrentUser()?.userId)
            Color.parseColor("#FFDC61") else runCatching { Color.parseColor(message?.color ?: "#FFFFFF") }.getOrDefault(Color.WHITE)
        //判断展示方式
        val nameType = NameShowType.NICKNAME
        var name = message?.name ?: ""
        //名字为空字符串时用空格代替
        if (message?.name?.isEmpty() == true) {
            name = " "
        }

        //根据展示方式修改前缀 当前用户为神秘人时 前缀为神秘人图标
        when (nameType) {
            NameShowType.AVATAR -> {
                name = if (message?.isMysteryMan == true) MysteryManConfig.getInstance().getMysteryAvatarUrl() else name
            }

            NameShowType.NICKNAME -> {
                name = if (message?.isMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else name
            }

            NameShowType.CHAT_BUBBLE -> {
                name = if (message?.isMysteryMan == true) MysteryManConfig.getInstance().getMysteryChatUrl() else name
            }

            NameShowType.OPERATE_NAME -> {
                name = if (message?.isOperateMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else name
            }

            NameShowType.TARGET_NAME -> {
                name = if (message?.isTargetMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else name
            }

            else -> {
                name = ""
            }
        }

        // The formatted result of message.message comes after the colored name and a space of size
        // 10. In SpanUtils, each setter styles the segment appended just before it, so the color
        // applies to the name only.
        if (message is NormalTextMessage) {
            val stringBuilder = RichTextUtils.formatText(mBinding.tvMessage, message.message)
            SpanUtils.with(mBinding.tvMessage)
                .append(name)
                .setForegroundColor(color)
                .appendSpace(10)
                .append(stringBuilder)
                .create()
            return
        }

        // Notices get no sender name or color. Room notices start with the room_notice string plus
        // " :", and other notices show their bare text.
        if (message is NoticeMessage) {
            val spanUtils = SpanUtils.with(mBinding.tvMessage)
            if (message.isRoomNotice) {
                spanUtils.append(context.getString(R.string.room_notice) + " :")
            }
            spanUtils.append(message.message)
                .create()
            return
        }

        // The tip text is forced to color_white, whatever the sender color is.
        if (message is SpecialTipMessage) {
            SpanUtils.with(mBinding.tvMessage)
                .append(name)
                .setVerticalAlign(2)
                .setForegroundColor(color)
                .appendSpace(10)
                .append(message.message)
                .setForegroundColor(ColorUtils.getColor(R.color.color_white))
                .create()
            return
        }
        // For example, with giftNum 3 and no mystery flags, the result reads giftUserName, tip_to,
        // giftUserName2, then "[" + msg_gift + "]" and "* 3". Both names take the same color,
        // which comes from the message's own id and color.
        if (message is GiftMessage) {
            val mTip = StringUtils.getString(R.string.tip_to)
            val mGift: String
            // The gift box label ends with a trailing space and the plain gift label does not, so
            // "* n" follows the box label with a gap.
            mGift = if (message.isGiftBox) {
                "[" + StringUtils.getString(R.string.msg_gift_box) + "] "
            } else {
                "[" + StringUtils.getString(R.string.msg_gift) + "]"
            }
            val builder = SpanUtils.with(mBinding.tvMessage)
            //判断展示方式 注意赠送和接收方式不一样
            val giftNameType = NameShowType.OPERATE_NAME
            var giftName = message.giftUserName ?: ""
            //根据展示方式修改前缀 当前用户为神秘人时 前缀为神秘人图标
            when (giftNameType) {
                NameShowType.AVATAR -> {
                    giftName = if (message?.isMysteryMan == true) MysteryManConfig.getInstance().getMysteryAvatarUrl() else giftName
                }

                NameShowType.NICKNAME -> {
                    giftName = if (message?.isMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else giftName
                }

                NameShowType.CHAT_BUBBLE -> {
                    giftName = if (message?.isMysteryMan == true) MysteryManConfig.getInstance().getMysteryChatUrl() else giftName
                }

                NameShowType.OPERATE_NAME -> {
                    giftName = if (message?.isOperateMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else giftName
                }

                NameShowType.TARGET_NAME -> {
                    giftName = if (message?.isTargetMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else giftName
                }

                else -> {
                    giftName = ""
                }
            }

            // With TARGET_NAME fixed here, the receiver's name from giftUserName2 turns into the
            // mysteryMan string only when isTargetMysteryMan is set, so giver and receiver are
            // masked independently.
            val giftUserNameType = NameShowType.TARGET_NAME
            var giftUserName = message.giftUserName2 ?: ""
            when (giftUserNameType) {
                NameShowType.AVATAR -> {
                    giftUserName = if (message?.isMysteryMan == true) MysteryManConfig.getInstance().getMysteryAvatarUrl() else giftUserName
                }

                NameShowType.NICKNAME -> {
                    giftUserName = if (message?.isMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else giftUserName
                }

                NameShowType.CHAT_BUBBLE -> {
                    giftUserName = if (message?.isMysteryMan == true) MysteryManConfig.getInstance().getMysteryChatUrl() else giftUserName
                }

                NameShowType.OPERATE_NAME -> {
                    giftUserName = if (message?.isOperateMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else giftUserName
                }

                NameShowType.TARGET_NAME -> {
                    giftUserName = if (message?.isTargetMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else giftUserName
                }

                else -> {
                }
            }
            builder
                .append(giftName)
                .setForegroundColor(color)
                .append(mTip)
                .append(giftUserName)
                .setForegroundColor(color)
                .append(mGift)
                .append("* " + message.giftNum)
                .appendSpace(10)
                .create()
            return
        }
        // An isAllShow of 0 picks the congratulations string, and any other value picks terrible.
        // For an accountLevel of 12 the line ends with "LV.12".
        if (message is LevelUpMessage) {
            val mTip: String
            mTip = if (message.isAllShow == 0) {
                StringUtils.getString(R.string.congratulations)
            } else {
                StringUtils.getString(R.string.terrible)
            }
            // The name here uses color_60_white instead of the sender color computed above, and
            // the surrounding words are white.
            SpanUtils.with(mBinding.tvMessage)
                .append(mTip)
                .setForegroundColor(ColorUtils.getColor(R.color.color_white))
                .appendSpace(10)
                .append(name)
                .setForegroundColor(ColorUtils.getColor(R.color.color_60_white))
                .appendSpace(10)
                .append(StringUtils.getString(R.string.rich_level_tip))
                .setForegroundColor(ColorUtils.getColor(R.color.color_white))
                .appendSpace(10)
                .append("LV." + message.accountLevel)
                .create()
            return
        }
        if (message is HonorMessage) {
            // This uses message.name directly rather than the resolved name, so the mystery-man
            // replacement does not apply to honor lines.
            SpanUtils.with(mBinding.tvMessage)
                .append(message.name.orEmpty())
                .appendSpace(10)
                .append(StringUtils.getString(R.string.has_become))
                .appendSpace(10)
                .append(StringUtils.getString(R.string.vip_room_tip))
                .create()
            return
        }
        if (message is BadgeLevelMessage) {
            // No spaces are added between segments. An isNew of exactly 1 picks tip_new_badge and
            // any other value picks level_tip. A missing fansBadge shows "LV.0".
            SpanUtils.with(mBinding.tvMessage)
                .append(StringUtils.getString(R.string.congratulations))
                .append(name)
                .setForegroundColor(color)
                .append(if (message.isNew == 1) StringUtils.getString(R.string.tip_new_badge) else StringUtils.getString(R.string.level_tip))
                .append(
                    "LV." + (message.fansBadge?.sealLevel ?: 0)
                )
                .create()
            return
        }
        if (message is BigGiftMessage) {
            // The leading tip and the bracketed label both depend on isGiftBox. Then
            // global_message_box_room_name is formatted with the raw message.name.
            val mTip = StringUtils.getString(if (message.isGiftBox) R.string.big_gift_box_tip else R.string.big_gift_tip)
            val mGift: String
            mGift = if (message.isGiftBox) {
                "[" + StringUtils.getString(R.string.msg_gift_box) + "] "
            } else {
                "[" + StringUtils.getString(R.string.msg_gift) + "]"
            }
            // Giver and receiver names below are resolved by the same OPERATE_NAME and TARGET_NAME
            // rules as in the GiftMessage branch. Unlike that branch, the line ends right after "*
            // n" with no extra space.
            val builder = SpanUtils.with(mBinding.tvMessage)
                .append(mTip)
                .append(StringUtils.getString(R.string.global_message_box_room_name, message.name))
            //判断展示方式 注意赠送和接收方式不一样
            val giftNameType = NameShowType.OPERATE_NAME
            var giftName = message.giftUserName ?: ""
            //根据展示方式修改前缀 当前用户为神秘人时 前缀为神秘人图标
            when (giftNameType) {
                NameShowType.AVATAR -> {
                    giftName = if (message?.isMysteryMan == true) MysteryManConfig.getInstance().getMysteryAvatarUrl() else giftName
                }

                NameShowType.NICKNAME -> {
                    giftName = if (message?.isMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else giftName
                }

                NameShowType.CHAT_BUBBLE -> {
                    giftName = if (message?.isMysteryMan == true) MysteryManConfig.getInstance().getMysteryChatUrl() else giftName
                }

                NameShowType.OPERATE_NAME -> {
                    giftName = if (message?.isOperateMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else giftName
                }

                NameShowType.TARGET_NAME -> {
                    giftName = if (message?.isTargetMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else giftName
                }

                else -> {
                    giftName = ""
                }
            }

            val giftUserNameType = NameShowType.TARGET_NAME
            var giftUserName = message.giftUserName2 ?: ""
            when (giftUserNameType) {
                NameShowType.AVATAR -> {
                    giftUserName = if (message?.isMysteryMan == true) MysteryManConfig.getInstance().getMysteryAvatarUrl() else giftUserName
                }

                NameShowType.NICKNAME -> {
                    giftUserName = if (message?.isMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else giftUserName
                }

                NameShowType.CHAT_BUBBLE -> {
                    giftUserName = if (message?.isMysteryMan == true) MysteryManConfig.getInstance().getMysteryChatUrl() else giftUserName
                }

                NameShowType.OPERATE_NAME -> {
                    giftUserName = if (message?.isOperateMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else giftUserName
                }

                NameShowType.TARGET_NAME -> {
                    giftUserName = if (message?.isTargetMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else giftUserName
                }

                else -> {
                }
            }

            builder
                .append(giftName)
                .setForegroundColor(color)
                .append(StringUtils.getString(R.string.tip_to))
                .append(giftUserName)
                .setForegroundColor(color)
                .append(mGift)
                .append("* " + message.giftNum)
                .create()
            return
        }
        // Image and emoji messages show only the colored sender name and a bracketed placeholder
        // label, never the content itself.
        if (message is ImageMessage) {
            SpanUtils.with(mBinding.tvMessage)
                .append(name)
                .setForegroundColor(color)
                .appendSpace(10)
                .append(" [" + StringUtils.getString(R.string.msg_image) + "]")
                .create()
            return
        }
        if (message is AnimFaceMessage) {
            SpanUtils.with(mBinding.tvMessage)
                .append(name)
                .setForegroundColor(color)
                .appendSpace(10)
                .append(" [" + StringUtils.getString(R.string.msg_emoji) + "]")
                .create()
            return
        }
        // The wording comes from the message's ifFirst, ifSecond, ifNobleName and ifLast results,
        // joined with spaces of size 10. Only the resolved name is colored.
        if (message is NobleScreenMessage) {
            SpanUtils.with(mBinding.tvMessage)
                .append(message.ifFirst())
                .appendSpace(10)
                .append(name)
                .setForegroundColor(color)
                .appendSpace(10)
                .append(message.ifSecond())
                .appendSpace(10)
                .append(message.ifNobleName())
                .appendSpace(10)
                .append(message.ifLast())
                .create()
            return
        }
    }

    /**
     * Each call appends another child to the list shown in the expanded group. Nothing here
     * removes children, so callers manage what accumulates.
     */
    fun addMessageContent(message: View) {
        mBinding.llDialogMsg.addView(message)
    }

    /**
     * 设置对话消息列表的底部外边距
     */
    fun updateHeight(height: Int) {
        val view = mBinding.llDialogMsg
        // The layout params must be FrameLayout.LayoutParams, or the cast throws
        // ClassCastException. Left, top and right margins are reset to 0 on every call.
        val layoutParams = view.layoutParams as LayoutParams
        layoutParams.setMargins(0, 0, 0, height)
        // Assigning the params back is what makes the view re-layout with the new bottom margin.
        // Changing the object in place alone would not apply it.
        view.layoutParams = layoutParams
    }

}
