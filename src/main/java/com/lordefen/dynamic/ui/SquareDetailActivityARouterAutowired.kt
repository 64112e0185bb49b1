/*
 * Fills a SquareDetailActivity's fields through ARouter. It looks up the serialization service and
 * the user provider, then reads topic_id, blog_id and open_comment from the launching intent.
 */
package com.lordefen.dynamic.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.lordefen.common.provider.IUserProvider
import com.alibaba.android.arouter.launcher.ARouter

class `SquareDetailActivity$$ARouter$$Autowired`:ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws if target is null or is not a SquareDetailActivity.
        val substitute = target as SquareDetailActivity
        substitute.userProvider = ARouter.getInstance().navigation(IUserProvider::class.java)
        // Each field's current value is the default, so a missing extra leaves that field
        // unchanged.
        substitute.topicId = substitute.intent.getIntExtra("topic_id", substitute.topicId)
        substitute.blogId = substitute.intent.getIntExtra("blog_id", substitute.blogId)
        substitute.openComment = substitute.intent.getBooleanExtra("open_comment", substitute.openComment)
    }
}
