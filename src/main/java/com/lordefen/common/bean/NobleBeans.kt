package com.lordefen.common.bean

import android.os.Parcelable
import androidx.annotation.Keep
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.Parcelize

/** The noble grades on sale, the tab to open first and the user's noble (null: never had one). */
@Keep
class NobleConfigListResultDto(
    val nobleConfigs: List<NobleConfigBo> = emptyList(),
    val tabIndex: Int = 0,
    val nobleUserBo: NobleUserBo? = null,
)

/** One noble grade and its prices in diamonds (and the diamonds returned) for a month. */
@Keep
@Parcelize
class NobleConfigBo(
    val nobleId: Int = 0,
    val nobleName: String = "",
    val nobleIconUrl: String? = null,
    val nobleDesc: String? = null,
    val openDiamonds: Int = 0,
    val openReturnDiamonds: Int = 0,
    val renewDiamonds: Int = 0,
    val renewReturnDiamonds: Int = 0,
) : Parcelable

/** The user's noble: the grade held, until when, and the month's renewal price. */
@Keep
@Parcelize
data class NobleUserBo(
    val nobleId: Int = 0,
    val nobleName: String = "",
    val nobleIconUrl: String? = null,
    val expireDate: String = "",
    val isExpire: Boolean = false,
    val renewDiamonds: Int = 0,
    val renewReturnDiamonds: Int = 0,
) : Parcelable

/** A noble grade's privileges. */
@Keep
class NoblePrivilegeListResultDto(
    val privileges: List<NoblePrivilegeBo> = emptyList(),
)

@Keep
class NoblePrivilegeBo(
    val privilegeTopIconUrl: String? = null,
    val privilegeName: String = "",
    val privilegeDesc: String = "",
)

/**
 * A privilege of the user's noble as a row of the switch list (type 0 shown only, 1 switch, 2 button,
 * 3 uses counted); weightType 1 draws it highlighted.
 */
@Keep
class NoblePrivilegeSwitchResultDto(
    val privilegeId: Int = 0,
    val type: Int = 0,
    var onOffState: Int = 0,
    val weightType: Int = 0,
    val nobleIconUrl: String? = null,
    val privilegeName: String = "",
    val privilegeDesc: String = "",
    val totalNum: Int = 0,
    val surplusNum: Int = 0,
)

/** A row of NobilityOperateAdapter: its view type and the privilege. */
class NobilityPrivilegeBean(val viewType: Int, val dto: NoblePrivilegeSwitchResultDto) : MultiItemEntity {
    override val itemType: Int get() = viewType
}

/** A renewal duration in months, what it costs and the diamonds it returns. */
@Keep
class NobleRenewReturnCalcResultDto(
    val time: Int = 0,
    val renewDiamonds: Int = 0,
    val returnDiamonds: Int = 0,
)
