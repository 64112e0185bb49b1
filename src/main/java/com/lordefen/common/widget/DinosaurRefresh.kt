package com.lordefen.common.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.header.ClassicsHeader

/**
 * 下拉刷新头：SmartRefreshLayout 的默认刷新头（BaseInitializer 中设置）
 */
class DinosaurRefresh @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ClassicsHeader(context, attrs)
