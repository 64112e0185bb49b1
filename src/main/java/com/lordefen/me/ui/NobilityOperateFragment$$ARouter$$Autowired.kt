/*
 * Fills the fragment's @Autowired fields: inject casts the target and assigns it the user and
 * channel providers that ARouter's navigation returns, so it must run before the fragment reads
 * either lateinit property.
 */
package com.lordefen.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.common.provider.IChannelProvider
import com.lordefen.common.provider.IUserProvider

class `NobilityOperateFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target other than a NobilityOperateFragment makes this cast throw.
        val substitute: NobilityOperateFragment = target as NobilityOperateFragment
        substitute.userProvider = ARouter.getInstance().navigation(IUserProvider::class.java)
        substitute.channelProvider = ARouter.getInstance().navigation(IChannelProvider::class.java)
    }
}
