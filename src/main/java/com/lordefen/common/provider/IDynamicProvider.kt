/*
 * Declares navigation calls, looked up through ARouter's IProvider, that other modules use to open
 * a dynamic post's image detail or a topic detail screen.
 */
package com.lordefen.common.provider

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.widget.ninegrid.ImageInfo

/**
 * <pre>
 * desc: 动态模块对外暴露的功能接口，提供给给外部调用
 * </pre>
 */
interface IDynamicProvider : IProvider {

  fun navigateDynamicImageDetail(
    context: Context,
    images: List<ImageInfo>,
    square: SquareBean,
    currentIndex: Int
  )

  fun navigateTopicDetail(context: Context, topicId: Int)

}
