/*
 * Injects MyFansListActivity's userProvider through ARouter, after also fetching ARouter's
 * SerializationService. inject casts its target to MyFansListActivity, so a target of any other
 * type throws ClassCastException.
 */
package com.lordefen.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.common.provider.IUserProvider

class `MyFansListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        //获取服务
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyFansListActivity
        substitute.userProvider = ARouter.getInstance().navigation(IUserProvider::class.java)
    }
}
