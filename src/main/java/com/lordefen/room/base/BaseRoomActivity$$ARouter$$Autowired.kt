/*
 * Copies the string extras "roomId", "instanceId", "roomPwd" and "roomMethod" from the target's
 * intent into its fields. The "roomMethod" value goes into joinMethod.
 */
package com.lordefen.room.base

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter injector for the @Autowired fields of [BaseRoomActivity]. */
class `BaseRoomActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not a BaseRoomActivity makes this cast throw.
    val substitute = target as BaseRoomActivity<*, *>
    // A field is assigned only when its extra is present; otherwise the lateinit field stays
    // uninitialised.
    substitute.intent.extras?.getString("roomId")?.let { substitute.roomId = it }
    substitute.intent.extras?.getString("instanceId")?.let { substitute.instanceId = it }
    substitute.intent.extras?.getString("roomPwd")?.let { substitute.roomPwd = it }
    substitute.intent.extras?.getString("roomMethod")?.let { substitute.joinMethod = it }
  }
}
