/*
 * Sets GiftWallActivity.userProvider from ARouter's IUserProvider service. The cast of target
 * fails with ClassCastException for any other type, and the fetched serializationService is only
 * stored.
 */
package com.lordefen.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.common.provider.IUserProvider

open class `GiftWallActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as GiftWallActivity).userProvider = ARouter.getInstance().navigation(IUserProvider::class.java)
    }
}
