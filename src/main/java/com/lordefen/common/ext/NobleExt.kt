/*
 * Helpers that decide what the UI shows for official push messages, noble grades, mystery men and
 * anonymous users. The Official extensions classify a message by its linkType. buildSpan and
 * ifBrace rewrite the first 【…】 segment into "before;middle;after", so that splitting on ";"
 * yields three parts for a highlighted span. ifNobleGrade maps grade checks to resource ids. The
 * mystery and anonymous helpers return ConfigManager values when the flag is set, and otherwise
 * return the object's own field or the caller's default.
 */
package com.lordefen.common.ext

import android.graphics.Color
import com.blankj.utilcode.util.SpanUtils
import com.lordefen.common.R
import com.lordefen.common.annotation.MysteryManType
import com.lordefen.common.annotation.NobleGradeType
import com.lordefen.common.annotation.OfficeNobleType
import app.push.link.PushLinkType
import com.lordefen.common.bean.SeatUser
import com.lordefen.common.bean.UserElement
import com.lordefen.common.bean.UserInfo
import app.rennevia.ConfigManager
import com.almefen.service.database.official.Official
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils

/**
 * 是否为贵族开通、个人或续费链接
 */
inline fun Official?.isNobleLink() =  (this?.linkType == PushLinkType.NOBLE_INFO_LINK.type
        || this?.linkType == PushLinkType.NOBLE_PERSONAL_LINK.type
        || this?.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type)

/**
 * 是否为贵族开通或续费链接
 */
inline fun Official?.isNobleInfoLink() =  (this?.linkType == PushLinkType.NOBLE_INFO_LINK.type
        || this?.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type)

/**
 * 系统消息点击公告灰色条显示判断
 */
inline fun Official?.ifNoble(type: OfficeNobleType): Any = when (type) {
    // TEXT yields a String. The opening wording is used only for NOBLE_INFO_LINK; every other link
    // type, and a null receiver, get the renewal wording.
    OfficeNobleType.TEXT -> {
        StringUtils.getString(if (this?.linkType == PushLinkType.NOBLE_INFO_LINK.type) {
            R.string.nobility_official_open
        } else {
            R.string.nobility_official_renewal
        })
    }

    // BUTTON_VISIBLE yields a Boolean. It is false only for info and renewal links, so personal
    // links and a null receiver give true.
    OfficeNobleType.BUTTON_VISIBLE -> this?.linkType != PushLinkType.NOBLE_INFO_LINK.type && this?.linkType != PushLinkType.NOBLE_RENEWAL_LINK.type
    // BORDER_COLOR yields a color resource id, not a resolved color, so the caller must resolve
    // it.
    OfficeNobleType.BORDER_COLOR -> if (this?.linkType == PushLinkType.NOBLE_INFO_LINK.type
        || this?.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type
    ) R.color.transparent else R.color.color_D6D6D6

    // CORNER_RADIUS yields a Float in pixels: 0f for info and renewal links, otherwise 8dp
    // converted with ConvertUtils.
    OfficeNobleType.CORNER_RADIUS -> if (this?.linkType == PushLinkType.NOBLE_INFO_LINK.type
        || this?.linkType == PushLinkType.NOBLE_RENEWAL_LINK.type
    ) 0f else ConvertUtils.dp2px(8f).toFloat()

}

/**
 * 将标题和简介中【】括起的部分用";"隔开，并以橙色高亮显示
 */
inline fun Official?.buildSpan(utils: SpanUtils): SpanUtils {
    var title: String? = this?.title
    // Only noble links whose title contains both brackets are rewritten. The first 【 and the first
    // 】 are used, so "Hi【VIP】now" becomes "Hi;【VIP】;now" and keeps the brackets.
    if (this != null && title != null && title.isNotEmpty() && isNobleLink() && title.contains("【") && title.contains(
            "】"
        )
    ) {
        val string = title.substring(title.indexOf("【"), title.indexOf("】") + 1)
        title = title.substringBefore("【") + ";" + string + ";" + title.substringAfter("】")
    }

    var brief: String? = this?.brief
    if (this != null && brief != null && brief.isNotEmpty() && isNobleLink() && brief.contains(
            "【"
        ) && brief.contains(
            "】"
        )
    ) {
        // 简介去掉【】本身
        val string = brief.substring(brief.indexOf("【") + 1, brief.indexOf("】"))
        // Unlike the title, the brackets are dropped here, so "Get【30 days】free" becomes "Get;30
        // days;free".
        brief = brief.substringBefore("【") + ";" + string + ";" + brief.substringAfter("】")
    }

    // If a split gives fewer than three parts, reading split[2] throws before anything is appended
    // to utils, and onFailure then appends the plain title and brief.
    runCatching {
        // The title branch takes priority. The brief is checked for semicolons only when the title
        // has none, and any text after a third semicolon is not appended.
        if (title != null && title.contains(";")) {
            val split = title.split(";")
            val last = split[2]
            // split[0] is the text before the bracket, split[1] is the bracketed part passed with
            // #F87F26, and last is the text after it.
            utils.a(split[0])
                .a(split[1])
                .G(Color.parseColor("#F87F26"))
                .a(last)
                .a("\n")
                .a(brief ?: "")

        } else if (brief != null && brief.contains(";")) {
            // Here the plain title comes first, then a line break, then the three brief parts.
            val split = brief.split(";")
            val last = split[2]
            utils.a(title ?: "")
                .a("\n")
                .a(split[0])
                .a(split[1])
                .G(Color.parseColor("#F87F26"))
                .a(last)

        } else {
            // Neither text was rewritten or contained a semicolon, so both are appended unchanged,
            // separated by a line break.
            utils.a(title ?: "")
                .a("\n")
                .a(brief ?: "")
        }
    }.onFailure {
        utils.a(title ?: "")
            .a("\n")
            .a(brief ?: "")
    }


    // The same SpanUtils instance that was passed in is returned, so callers can keep chaining or
    // build it.
    return utils
}

/**
 * 按贵族等级取对应的文案、图片资源或边距
 */
inline fun INobleGrade?.ifNobleGrade(type: NobleGradeType, line: Int? = 1): Int {
    // The result is a string or drawable resource id, except for FLOAT_PADDING, which is a plain
    // number. A null receiver makes every grade check fail and falls into each else branch.
    return when (type) {
        // Grades are tested in the order knight, laird, earl, duke, king, and the first true check
        // wins. No match, or a null receiver, gives the knight name.
        NobleGradeType.NOBLE_NAME -> if (this?.isKnightNoble() == true) {
            R.string.noble_knight
        } else if (this?.isLairdNoble() == true) {
            R.string.noble_laird
        } else if (this?.isEarlNoble() == true) {
            R.string.noble_earl
        } else if (this?.isDukeNoble() == true) {
            R.string.noble_duke
        } else if (this?.isKingNoble() == true) {
            R.string.noble_king
        } else {
            R.string.noble_knight
        }

        // Only duke and king have their own wording in the message texts; every other grade shares
        // the last branch.
        NobleGradeType.MSG_NOBLE_TEXT_FIRST -> if (this?.isDukeNoble() == true) {
            R.string.msg_noble_my_god
        } else if (this?.isKingNoble() == true) {
            R.string.msg_noble_bully
        } else {
            R.string.congratulations
        }

        NobleGradeType.MSG_NOBLE_TEXT_SECOND -> if (this?.isDukeNoble() == true) {
            R.string.msg_noble_become_duke
        } else if (this?.isKingNoble() == true) {
            R.string.msg_noble_become_king
        } else {
            R.string.msg_noble_become_earl
        }

        NobleGradeType.MSG_NOBLE_TEXT_LAST -> if (this?.isDukeNoble() == true) {
            R.string.msg_noble_duke
        } else if (this?.isKingNoble() == true) {
            R.string.msg_noble_king
        } else {
            R.string.msg_noble_earl
        }

        // 多行时使用不同的背景
        NobleGradeType.NOTIFY_BG -> if (this?.isDukeNoble() == true) {
            // A null line counts as 1. Two or more lines pick the plain drawable, so a duke with
            // line=3 gets room_notify_duke_bg and line=1 gets room_notify_duke_bg1.
            if ((line ?: 1) > 1) R.drawable.room_notify_duke_bg else R.drawable.room_notify_duke_bg1
        } else if (this?.isKingNoble() == true) {
            if ((line ?: 1) > 1) R.drawable.room_notify_king_bg else R.drawable.room_notify_king_bg1
        } else {
            if ((line ?: 1) > 1) R.drawable.room_notify_bg else R.drawable.room_notify_bg1
        }

        NobleGradeType.NOTIFY_ICON -> if (this?.isDukeNoble() == true) {
            R.drawable.ic_notify_noble_duke
        } else if (this?.isKingNoble() == true) {
            R.drawable.ic_notify_noble_king
        } else {
            R.drawable.ic_notify_horn
        }

        NobleGradeType.FLOAT_BG -> if (this?.isDukeNoble() == true) {
            R.drawable.room_present_notify_duke_bg
        } else if (this?.isKingNoble() == true) {
            R.drawable.room_present_notify_king_bg
        } else {
            R.drawable.room_present_notify_bg
        }

        // This value is a raw number, not a resource: 45 for duke or king, 32 for all others.
        NobleGradeType.FLOAT_PADDING -> if (this?.isDukeNoble() == true || this?.isKingNoble() == true) 45 else 32

        NobleGradeType.FLOAT_NOBLE_TEXT_FIRST -> if (this?.isKingNoble() == true) {
            R.string.msg_float_noble_bully
        } else {
            R.string.congratulations
        }

        // Every grade gets the same second float text.
        NobleGradeType.FLOAT_NOBLE_TEXT_SECOND -> R.string.msg_noble_become_duke

        // Any non-king grade, including a null receiver, gets the duke float wording.
        NobleGradeType.FLOAT_NOBLE_TEXT_LAST -> if (this?.isKingNoble() == true) {
            R.string.msg_float_noble_king
        } else {
            R.string.msg_float_noble_duke
        }
    }
}

/**
 * 神秘人时替换为config中的头像、昵称、气泡，否则使用默认值
 */
inline fun IMysteryMan?.ifMysteryMan(type: MysteryManType, defaultValue: String? = null): String {
    // Each type checks its own flag. AVATAR, NICKNAME and CHAT_BUBBLE use isMysteryMan,
    // OPERATE_NAME uses isOperateMysteryMan and TARGET_NAME uses isTargetMysteryMan. Unhandled
    // types return "" even when a default is given.
    return when (type) {
        MysteryManType.AVATAR -> if (this?.isMysteryMan() == true) {
            ConfigManager.instance.getMysteryAvatarUrl()
        } else {
            defaultValue ?: ""
        }

        MysteryManType.NICKNAME -> {//昵称
            if (this?.isMysteryMan() == true) {
                StringUtils.getString(R.string.mysteryMan)
            } else {
                defaultValue ?: ""
            }
        }

        MysteryManType.CHAT_BUBBLE -> if (this?.isMysteryMan() == true) {
            ConfigManager.instance.getMysteryChatUrl()
        } else {
            defaultValue ?: ""
        }

        MysteryManType.OPERATE_NAME -> {//送礼人昵称
            if (this?.isOperateMysteryMan() == true) {
                StringUtils.getString(R.string.mysteryMan)
            } else {
                defaultValue ?: ""
            }
        }

        MysteryManType.TARGET_NAME -> {//收礼人昵称
            if (this?.isTargetMysteryMan() == true) {
                StringUtils.getString(R.string.mysteryMan)
            } else {
                defaultValue ?: ""
            }
        }

        else -> ""
    }
}

/**
 * 匿名用户时替换为config中的头像或匿名昵称，否则使用默认值
 */
inline fun IAnonymousUser?.ifAnonymousUser(type: MysteryManType, defaultValue: String? = null): String {
    // Unlike the mystery version, unhandled types return defaultValue here, or "" when it is null.
    return when (type) {
        MysteryManType.AVATAR -> if (this?.isAnonymousUser() == true) {
            ConfigManager.instance.getAnonymousAvatarUrl()
        } else {
            defaultValue ?: ""
        }

        MysteryManType.NICKNAME -> {//昵称
            if (this?.isAnonymousUser() == true) {
                StringUtils.getString(R.string.anonymousUser)
            } else {
                defaultValue ?: ""
            }
        }

        else -> defaultValue ?: ""
    }
}

/**
 * 麦位用户为神秘人时替换为config中的资源
 */
inline fun SeatUser?.ifMysteryMan(type: MysteryManType): String {
    // A null receiver counts as not mysterious, so every branch falls back to its own field, and a
    // null receiver then returns "".
    val mysteryMan = this?.isMysteryMan() == true
    return when (type) {
        MysteryManType.AVATAR -> if (mysteryMan) {
            ConfigManager.instance.getMysteryAvatarUrl()
        } else {
            this?.avatarUrl ?: ""
        }

        // A missing or blank nickname becomes a single space, not an empty string.
        MysteryManType.NICKNAME -> if (mysteryMan) {
            StringUtils.getString(R.string.mysteryMan)
        } else {
            (this?.nickname ?: "").ifBlank { " " }
        }

        MysteryManType.CHAT_BUBBLE -> if (this?.isMysteryMan() == true) {
            ConfigManager.instance.getMysteryChatUrl()
        } else {
            this?.chatUrl ?: ""
        }

        MysteryManType.FRAME_URL -> if (mysteryMan) {
            ConfigManager.instance.getMysteryFrameUrl()
        } else {
            this?.frameUrl ?: ""
        }

        MysteryManType.DYNAMIC_FRAME -> if (mysteryMan) {
            ConfigManager.instance.getMysteryDynamicFrameUrl()
        } else {
            this?.dynamicFrameUrl ?: ""
        }

        MysteryManType.SPECIAL_URL -> if (mysteryMan) {
            ConfigManager.instance.getMysterySpecialUrl()
        } else {
            this?.specialUrl ?: ""
        }

        MysteryManType.VOICE_URL -> if (mysteryMan) {
            ConfigManager.instance.getMysteryVoiceUrl()
        } else {
            this?.voiceUrl ?: ""
        }

        else -> ""
    }
}

/**
 * 用户信息为神秘人时替换为config中的头像或神秘人昵称
 */
inline fun UserInfo.ifMysteryMan(type: MysteryManType): String {
    // The receiver is non-null here, so avatarUrl and nickname are read directly without a
    // fallback.
    val mysteryMan = isMysteryMan()
    return when (type) {
        MysteryManType.AVATAR -> if (mysteryMan) {
            ConfigManager.instance.getMysteryAvatarUrl()
        } else {
            this.avatarUrl
        }

        MysteryManType.NICKNAME -> if (mysteryMan) {
            StringUtils.getString(R.string.mysteryMan)
        } else {
            this.nickname.ifBlank {  " " }
        }

        else -> ""
    }
}

/**
 * 装扮元素在神秘人时替换为config中的资源
 */
inline fun UserElement?.ifMysteryMan(type: MysteryManType, isMysteryMan: Boolean? = false): String {
    // The mystery state comes from the isMysteryMan parameter, not from the element. The default
    // false and a null value both return the element's own URLs.
    return when (type) {
        MysteryManType.FRAME_URL -> if (isMysteryMan == true) {
            ConfigManager.instance.getMysteryFrameUrl()
        } else {
            this?.frameUrl ?: ""
        }

        MysteryManType.DYNAMIC_FRAME -> if (isMysteryMan == true) {
            ConfigManager.instance.getMysteryDynamicFrameUrl()
        } else {
            this?.dynamicFrameUrl ?: ""
        }

        MysteryManType.MINICARD_URL -> if (isMysteryMan == true) {
            ConfigManager.instance.getMysteryMiniCardUrl()
        } else {
            this?.miniCardUrl ?: ""
        }

        else -> ""
    }
}

/**
 * 贵族链接时将【】括起的部分用";"隔开，removeBrace为true时去掉【】本身
 */
inline fun String?.ifBrace(isNobleLink: Boolean, removeBrace: Boolean = false): String = if (!isNullOrEmpty() && isNobleLink && contains("【") && contains(
        "】"
    )
) {
    // With removeBrace, both bounds move inward past the brackets. For "A【B】C", true gives "A;B;C"
    // and false gives "A;【B】;C".
    val startIndex = if (removeBrace) indexOf("【") + 1 else indexOf("【")
    val endIndex = if (removeBrace) indexOf("】") - 1 else indexOf("】")

    val string = substring(startIndex, endIndex + 1)
    substringBefore("【") + ";" + string + ";" + substringAfter("】")
} else {
    // Text that does not qualify is returned unchanged, and a null receiver ends up as "" through
    // the trailing elvis.
    this
}?:""
