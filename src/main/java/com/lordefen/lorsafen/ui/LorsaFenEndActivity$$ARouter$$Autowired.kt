/*
 * Fills the @Autowired fields of LorsaFenEndActivity through ARouter: inject first looks up a
 * SerializationService into this class's own field, then casts the given object to the activity
 * and assigns the IMsgProvider service to its messProvider.
 */
package com.lordefen.lorsafen.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.common.provider.IMsgProvider

open class `LorsaFenEndActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        // The cast requires the injected object to be a LorsaFenEndActivity.
        val substitute: LorsaFenEndActivity = `object` as LorsaFenEndActivity
        substitute.messProvider = ARouter.getInstance().navigation(IMsgProvider::class.java)
    }
}
