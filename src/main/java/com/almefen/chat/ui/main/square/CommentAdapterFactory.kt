package com.almefen.chat.ui.main.square

import com.almefen.chat.ui.main.square.adapter.CommentAdapter

/**
 * 评论适配器工厂：用于创建新的 CommentAdapter 实例。
 */
object CommentAdapterFactory : () -> CommentAdapter {
    // 创建并返回CommentAdapter实例
    override fun invoke(): CommentAdapter {return CommentAdapter() }}
