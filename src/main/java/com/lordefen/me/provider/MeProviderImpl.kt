/*
 * Exposes the personal module to other modules through the router, which finds this provider by
 * its path; callers then open the official agency list from the room.
 */
package com.lordefen.me.provider

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.router.RouterMe
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.common.provider.IMeProvider
import com.lordefen.me.ui.dialog.OfficialAgencyDialog

/**
 * 用于跨组件之间直接调用个人模块的相关页面
 */
@Route(path = RouterMe.ME_PROVIDER)
class MeProviderImpl : IMeProvider {

    override fun init(context: Context?) {

    }

    /**
     * 官方代理列表 (from the room's recharge dialog)
     */
    override fun navigateOfficeAgentDialog(manager: FragmentManager) {
        // The room entrance constant lets the dialog tell this opening apart from the me page's,
        // which passes ENTRANCE_MINE.
        OfficialAgencyDialog.newInstance(OfficialAgencyDialog.ENTRANCE_ROOM).display(manager)
    }
}
