/*
 * Fills SettingActivity's injectable fields through ARouter: inject casts its target to
 * SettingActivity and assigns service from the IUserProvider that ARouter's navigation lookup
 * returns.
 */
package com.lordefen.me.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.common.provider.IUserProvider

class `SettingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws ClassCastException if inject receives anything other than a
        // SettingActivity.
        val substitute: SettingActivity = target as SettingActivity
        substitute.service =
            ARouter.getInstance().navigation(IUserProvider::class.java)
    }
}
