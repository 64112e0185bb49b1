package com.lordefen.common.provider

import com.alibaba.android.arouter.facade.template.IProvider

/** The messages module's service: a follow tells the followed user through a message; the IM black list. */
interface IMsgProvider : IProvider {

    fun sendFollowMsg(followStatus: Int, targetId: String?)

    fun add2Black(userId: String?)

    fun deleteFromBlackList(userId: String?)
}
