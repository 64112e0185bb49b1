package com.lordefen.msg.provider

import android.content.Context
import app.router.RouterMsg
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.common.provider.IMsgProvider
import com.tencent.qcloud.tuikit.tuichat.app.IMManager
import com.tencent.qcloud.tuikit.tuichat.model.MsgManager

/**
 * The messages module's services to other modules: the IM black list and the follow notice (a custom IM
 * message of MsgManager).
 */
@Route(path = RouterMsg.MSG_PROVIDER)
class MsgProviderImpl : IMsgProvider {

    override fun init(context: Context?) {
    }

    override fun sendFollowMsg(followStatus: Int, targetId: String?) {
        MsgManager.getInstance().sendFollowMsg(followStatus, targetId ?: return)
    }

    override fun add2Black(userId: String?) {
        IMManager.getInstance().add2Black(userId)
    }

    override fun deleteFromBlackList(userId: String?) {
        IMManager.getInstance().deleteFromBlackList(userId)
    }
}
