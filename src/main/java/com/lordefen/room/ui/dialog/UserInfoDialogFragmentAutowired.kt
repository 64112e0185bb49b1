/*
 * Fills the fragment's lateinit userProvider with the IUserProvider service looked up through
 * ARouter; inject must run before userProvider is read.
 */
package com.lordefen.room.ui.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.lordefen.common.provider.IUserProvider
import com.alibaba.android.arouter.launcher.ARouter

class `UserInfoDialogFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as UserInfoDialogFragment;
        substitute.userProvider =
            ARouter.getInstance().navigation(IUserProvider::class.java);
    }
}
