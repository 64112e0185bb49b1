package com.lordefen.dynamic.provider

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import app.router.RouterDynamic
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.common.base.old.ContainerActivity
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.provider.IDynamicProvider
import com.lordefen.common.widget.ninegrid.ImageInfo
import com.lordefen.dynamic.ui.SquareImagePreviewActivity
import com.lordefen.dynamic.ui.TopicDynamicFragment

/** The square's screens for other parts of the app: a post's picture preview and a topic's posts. */
@Route(path = RouterDynamic.DYNAMIC_PROVIDER)
class DynamicProviderImpl : IDynamicProvider {

    override fun init(context: Context?) = Unit

    override fun navigateDynamicImageDetail(context: Context, images: List<ImageInfo>, square: SquareBean, currentIndex: Int) =
        SquareImagePreviewActivity.start(context as Activity, images, square, currentIndex)

    override fun navigateTopicDetail(context: Context, topicId: Int) =
        ContainerActivity.startContainerActivity(context, TopicDynamicFragment::class.java.canonicalName!!,
            bundleOf(RouterDynamic.SQUARE_TYPE to 0, RouterDynamic.TOPIC_ID to topicId))
}
