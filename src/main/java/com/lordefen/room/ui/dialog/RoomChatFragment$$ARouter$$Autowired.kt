/*
 * Injects a RoomChatFragment's userProvider by resolving the IUserProvider service through
 * ARouter. The target passed to inject must be a RoomChatFragment, or the cast throws.
 */
package com.lordefen.room.ui.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.lordefen.common.provider.IUserProvider
import com.alibaba.android.arouter.launcher.ARouter

class `RoomChatFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast smart-casts target for the field assignment below.
        target as RoomChatFragment
        target.userProvider = ARouter.getInstance().navigation(IUserProvider::class.java)
    }
}
