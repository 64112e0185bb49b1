package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * The star-anchor page: the anchor's star level and experience (anchorVo), today's base and hidden
 * tasks with their flags (true = done) and experience, the level rewards, and whether the task
 * entry is shown at all (hasShowTask) or settlement is under way (hasSettlement).
 */
@Keep
class InfoAndTaskBean(
    val anchorVo: AnchorVo? = null,
    val hasSettlement: Boolean? = null,
    val hasShowTask: Boolean? = null,
    val baseTaskFlag: Boolean? = null,
    val hideTaskFlag: Boolean? = null,
    val baseTaskExp: Int? = null,
    val hideTaskExp: Int? = null,
    val todayObtainExp: Int? = null,
    val baseAnchorTaskBoList: List<BaseAnchorTaskVo>? = null,
    val hideAnchorTaskBoList: List<BaseAnchorTaskVo>? = null,
    val levelElementConfList: List<LevelElementConf> = emptyList(),
) {
    /** The anchor and its star level; nowExp of upLevelExp is the progress to the next level. */
    @Keep
    class AnchorVo(
        val userId: String? = null,
        val starLevel: Int = 0,
        val nowExp: Int? = null,
        val upLevelExp: Int? = null,
    )
}
