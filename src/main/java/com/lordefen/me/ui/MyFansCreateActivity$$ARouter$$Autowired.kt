/*
 * Injects the activity's autowired user provider: inject takes the target, casts it to
 * MyFansCreateActivity, and looks the provider up through ARouter.
 */
package com.lordefen.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.common.provider.IUserProvider

class `MyFansCreateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if inject is handed any other kind of object.
        val substitute = target as MyFansCreateActivity
        substitute.userProvider = ARouter.getInstance().navigation(IUserProvider::class.java)
    }
}
