/*
 * Fills the @Autowired fields of LorsaFenActivity. inject casts the target to that activity, looks
 * up IUserProvider through ARouter service navigation and assigns it to userProvider.
 */
package com.lordefen.lorsafen.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.common.provider.IUserProvider

class `LorsaFenActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target that is not a LorsaFenActivity makes this cast throw ClassCastException.
        val substitute = target as LorsaFenActivity
        substitute.userProvider = ARouter.getInstance().navigation(IUserProvider::class.java)
    }
}
