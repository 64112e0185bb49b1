/*
 * Two extensions with nullable receivers choose what a floating notice shows. nobleResId maps a
 * noble grade and a FaceGroup to a drawable, a string resource or a padding number. getAvatarField
 * replaces a user's own avatar, name or decoration URL with the mystery-man version from
 * ConfigManager. A null receiver counts as no noble and no mystery man, so both fall through to
 * the plain branch.
 */
package com.lordefen.common.ext

import app.image.IMysteryMan
import app.image.INobleGrade
import app.push.link.AvatarField
import app.push.link.FaceGroup
import app.rennevia.ConfigManager
import com.lordefen.common.R
import com.blankj.utilcode.util.StringUtils

/**
 * The resource (or, for FLOAT_PADDING, the padding in dp) of a floating notice for this noble
 * grade; the same rules as NobleExt's ifNobleGrade (not built: it needs another version's Official).
 */
fun INobleGrade?.nobleResId(group: FaceGroup): Int = when (group) {
    // Duke is tested before king, so a grade that reports both gets the duke background.
    FaceGroup.FLOAT_BG -> if (this?.isDukeNoble == true) {
        R.drawable.room_present_notify_duke_bg
    } else if (this?.isKingNoble == true) {
        R.drawable.room_present_notify_king_bg
    } else {
        R.drawable.room_present_notify_bg
    }
    // This branch returns a plain number (45 for a duke or king, 32 otherwise) instead of a
    // resource id, so callers must not look it up as a resource.
    FaceGroup.FLOAT_PADDING -> if (this?.isDukeNoble == true || this?.isKingNoble == true) 45 else 32
    FaceGroup.FLOAT_NOBLE_TEXT_FIRST ->
        if (this?.isKingNoble == true) R.string.msg_float_noble_bully else R.string.congratulations
    FaceGroup.FLOAT_NOBLE_TEXT_SECOND -> R.string.msg_noble_become_duke
    FaceGroup.FLOAT_NOBLE_TEXT_LAST ->
        if (this?.isKingNoble == true) R.string.msg_float_noble_king else R.string.msg_float_noble_duke
    // The first matching grade wins in this order, and a null or unmatched grade falls back to the
    // knight name.
    FaceGroup.NOBLE_NAME -> when {
        this?.isKnightNoble == true -> R.string.noble_knight
        this?.isLairdNoble == true -> R.string.noble_laird
        this?.isEarlNoble == true -> R.string.noble_earl
        this?.isDukeNoble == true -> R.string.noble_duke
        this?.isKingNoble == true -> R.string.noble_king
        else -> R.string.noble_knight
    }
}

/** What to show for [field] of a notice's user: [value], or the mystery man's look when that side is one. */
fun IMysteryMan?.getAvatarField(field: AvatarField, value: String?): String = when (field) {
    // Every branch below follows one rule: the receiver's flag selects the configured mystery
    // asset, otherwise value is used, with null turned into an empty string.
    AvatarField.AVATAR ->
        if (this?.isMysteryMan == true) ConfigManager.getInstance().getMysteryAvatarUrl() else value.orEmpty()
    AvatarField.NICKNAME -> if (this?.isMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else value.orEmpty()
    AvatarField.CHAT_BUBBLE ->
        if (this?.isMysteryMan == true) ConfigManager.getInstance().getMysteryChatUrl() else value.orEmpty()
    AvatarField.FRAME_URL ->
        if (this?.isMysteryMan == true) ConfigManager.getInstance().getMysteryFrameUrl() else value.orEmpty()
    AvatarField.DYNAMIC_FRAME ->
        if (this?.isMysteryMan == true) ConfigManager.getInstance().getMysteryDynamicFrameUrl() else value.orEmpty()
    AvatarField.SPECIAL_URL ->
        if (this?.isMysteryMan == true) ConfigManager.getInstance().getMysterySpecialUrl() else value.orEmpty()
    AvatarField.VOICE_URL ->
        if (this?.isMysteryMan == true) ConfigManager.getInstance().getMysteryVoiceUrl() else value.orEmpty()
    // Operate and target names test their own flags, so each side of a notice between two users is
    // hidden on its own.
    AvatarField.OPERATE_NAME -> if (this?.isOperateMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else value.orEmpty()
    AvatarField.TARGET_NAME -> if (this?.isTargetMysteryMan == true) StringUtils.getString(R.string.mysteryMan) else value.orEmpty()
    AvatarField.MINICARD_URL ->
        if (this?.isMysteryMan == true) ConfigManager.getInstance().getMysteryMiniCardUrl() else value.orEmpty()
}
