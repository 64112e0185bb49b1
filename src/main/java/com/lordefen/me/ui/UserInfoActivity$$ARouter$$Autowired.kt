/*
 * Injects the two @Autowired provider fields of UserInfoActivity by asking ARouter for the service
 * registered under each interface type, and also looks up ARouter's SerializationService.
 */
package com.lordefen.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.common.provider.IMsgProvider
import com.lordefen.common.provider.IUserProvider

class `UserInfoActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException for any target other than UserInfoActivity.
        val substitute = target as UserInfoActivity
        substitute.userProvider = ARouter.getInstance().navigation(
            IUserProvider::class.java
        )
        substitute.messProvider = ARouter.getInstance().navigation(
            IMsgProvider::class.java
        )
    }
}
