package com.lordefen.common.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The star anchor's tasks in the room banner (item type 1): how many of today's tasks are done (progress) out of
 * taskCount, and whether the base tasks are all done (baseTaskFlag).
 */
class AnchorTask(
    val progress: Int,
    val taskCount: Int?,
    val baseTaskFlag: Boolean?,
    override val itemType: Int,
) : MultiItemEntity
