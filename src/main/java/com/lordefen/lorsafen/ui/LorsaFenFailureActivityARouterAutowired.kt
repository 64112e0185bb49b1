/*
 * Injects the activity's autowired field by looking up SerializationService and IUserProvider
 * through ARouter. Only the provider is assigned to the activity.
 */
package com.lordefen.lorsafen.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.common.provider.IUserProvider

class LorsaFenFailureActivityARouterAutowired: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        ARouter.getInstance().also {
            serializationService = it.navigation(SerializationService::class.java)
            // The cast throws if inject receives any other target type.
            val targetBase = target as LorsaFenFailureActivity
            targetBase.userProvider = it.navigation(IUserProvider::class.java)
        }
    }
}
