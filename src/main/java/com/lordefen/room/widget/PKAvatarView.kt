/*
 * Shows one seat of a PK layout as a vertical stack: a circular avatar over a small white label,
 * both built in code in init. setSeat is the only entry point. When the SeatBean has seatInfo, it
 * loads the occupant's avatar URL and writes their nickname; mystery users get the ConfigManager
 * avatar and the localized mysteryMan string instead. When seatInfo is null, it shows a seat or
 * lock drawable chosen by seatState and labels the seat with its one-based number.
 */
package com.lordefen.room.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.rennevia.ConfigManager
import app.image.load
import app.push.link.AvatarField
import com.lordefen.common.R
import com.lordefen.common.bean.SeatUser
import com.lordefen.common.widget.CircleImageView
import com.lordefen.room.bean.SeatBean
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils

/**
 * The only constructor takes a non-null AttributeSet, so the view is created with attributes, as
 * when inflated from a layout file.
 */
class PKAvatarView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Circular image filled by setSeat, either through the app's load extension with a URL or with
     * a seat drawable resource.
     */
    private val avatarView: CircleImageView
    /**
     * Label under the avatar; holds the occupant's nickname or, for an empty seat, its one-based
     * number.
     */
    private val announcerName: TextView

    init {
        // Children are stacked top to bottom in addView order, so the avatar sits above the label,
        // both centered horizontally.
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        avatarView = CircleImageView(context)
        // The avatar is fixed at 44dp square with 10dp above it; SizeUtils converts dp to pixels
        // for the current screen density.
        val layoutParams = LayoutParams(
            SizeUtils.dp2px(44f),
            SizeUtils.dp2px(44f)
        )
        layoutParams.setMargins(0, SizeUtils.dp2px(10f), 0, 0)
        avatarView.layoutParams = layoutParams

        announcerName = TextView(context)
        val layoutParams1 = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // The label wraps its text and keeps 5dp from the avatar and 10dp from the bottom edge.
        layoutParams1.setMargins(0, SizeUtils.dp2px(5f), 0, SizeUtils.dp2px(10f))
        announcerName.layoutParams = layoutParams1

        with(announcerName) {
            // 10 is in scaled pixels, the unit TextView.textSize uses.
            textSize = 10F
            setTextColor(Color.WHITE)
        }

        addView(avatarView)
        addView(announcerName)
    }

    fun setSeat(
        position: Int,
        item: SeatBean<SeatUser>
    ) {
        // A non-null seatInfo means the seat is occupied; null falls through to the empty-seat
        // drawing.
        val seatInfo = item.seatInfo
        if (seatInfo != null) {
            avatarView.load(
                item.seatInfo?.let {
                    // The when subject is the constant AvatarField.AVATAR, so that branch gives
                    // the value: the mystery avatar URL from ConfigManager when isMysteryMan is
                    // set, else avatarUrl, or an empty string when avatarUrl is null.
                    return@let when (AvatarField.AVATAR) {
                        AvatarField.AVATAR -> {
                            if (it.isMysteryMan) {
                                ConfigManager.getInstance().getMysteryAvatarUrl()
                            } else {
                                it.avatarUrl ?: ""
                            }
                        }
                        AvatarField.CHAT_BUBBLE -> {
                            if (it.isMysteryMan) {
                                ConfigManager.getInstance().getMysteryChatUrl()
                            } else {
                                it.chatUrl ?: ""
                            }
                        }
                        AvatarField.FRAME_URL -> {
                            if (it.isMysteryMan) {
                                ConfigManager.getInstance().getMysteryFrameUrl()
                            } else {
                                it.frameUrl ?: ""
                            }
                        }
                        AvatarField.SPECIAL_URL -> {
                            if (it.isMysteryMan) {
                                ConfigManager.getInstance().getMysterySpecialUrl()
                            } else {
                                it.specialUrl ?: ""
                            }
                        }
                        AvatarField.VOICE_URL -> {
                            if (it.isMysteryMan) {
                                ConfigManager.getInstance().getMysteryVoiceUrl()
                            } else {
                                it.voiceUrl ?: ""
                            }
                        }
                        AvatarField.DYNAMIC_FRAME -> {
                            if (it.isMysteryMan) {
                                ConfigManager.getInstance().getMysteryDynamicFrameUrl()
                            } else {
                                it.dynamicFrameUrl ?: ""
                            }
                        }
                        AvatarField.NICKNAME -> {
                            if (it.isMysteryMan) {
                                StringUtils.getString(R.string.mysteryMan)
                            } else {
                                (it.nickname ?: "").let { nickname ->
                                    if (nickname.isBlank()) " " else nickname
                                }
                            }
                        }
                        else -> ""
                    }
                }
            )
            // Here the subject is AvatarField.NICKNAME, so the label gets the localized mysteryMan
            // string for mystery users, else the nickname; a null or blank nickname becomes a
            // single space, so the label keeps non-empty text.
            announcerName.text = item.seatInfo?.let {
                return@let when (AvatarField.NICKNAME) {
                    AvatarField.AVATAR -> {
                        if (it.isMysteryMan) {
                            ConfigManager.getInstance().getMysteryAvatarUrl()
                        } else {
                            it.avatarUrl ?: ""
                        }
                    }
                    AvatarField.CHAT_BUBBLE -> {
                        if (it.isMysteryMan) {
                            ConfigManager.getInstance().getMysteryChatUrl()
                        } else {
                            it.chatUrl ?: ""
                        }
                    }
                    AvatarField.FRAME_URL -> {
                        if (it.isMysteryMan) {
                            ConfigManager.getInstance().getMysteryFrameUrl()
                        } else {
                            it.frameUrl ?: ""
                        }
                    }
                    AvatarField.SPECIAL_URL -> {
                        if (it.isMysteryMan) {
                            ConfigManager.getInstance().getMysterySpecialUrl()
                        } else {
                            it.specialUrl ?: ""
                        }
                    }
                    AvatarField.VOICE_URL -> {
                        if (it.isMysteryMan) {
                            ConfigManager.getInstance().getMysteryVoiceUrl()
                        } else {
                            it.voiceUrl ?: ""
                        }
                    }
                    AvatarField.DYNAMIC_FRAME -> {
                        if (it.isMysteryMan) {
                            ConfigManager.getInstance().getMysteryDynamicFrameUrl()
                        } else {
                            it.dynamicFrameUrl ?: ""
                        }
                    }
                    AvatarField.NICKNAME -> {
                        if (it.isMysteryMan) {
                            StringUtils.getString(R.string.mysteryMan)
                        } else {
                            (it.nickname ?: "").let { nickname -> if (nickname.isBlank()) " " else nickname }
                        }
                    }
                    else -> ""
                }
            }
        } else {
            // A seatState equal to 1 selects room_ic_seat_lock_bg; any other value, including 0,
            // selects room_ic_seat_bg.
            if (item?.seatState != 1) {
                avatarView.setImageResource(com.lordefen.room.R.drawable.room_ic_seat_bg)
            } else {
                avatarView.setImageResource(com.lordefen.room.R.drawable.room_ic_seat_lock_bg)
            }
            // position is shown one-based: position 0 labels the seat "1", position 7 labels it
            // "8".
            announcerName.text = (position + 1).toString()
        }
    }
}
