/*
 * Fills the @Autowired fields of a BaseDynamicFragment by looking up services through ARouter;
 * inject has to run before userProvider is read, because that lateinit field is set only here.
 */
package com.lordefen.dynamic.base

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.common.provider.IUserProvider

/**
 * Injects the @Autowired fields of [BaseDynamicFragment].
 */
class BaseDynamicFragmentARouterAutowired : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
                ARouter.getInstance().navigation(SerializationService::class.java)
        (target as BaseDynamicFragment).userProvider = ARouter.getInstance().navigation(IUserProvider::class.java)
    }
}
