/*
 * Creates a fresh CommentAdapter on every call, as a no-argument factory.
 */
package com.lordefen.dynamic.ui

import app.dynamic.adapter.CommentAdapter

object CommentAdapterFactory : ()-> CommentAdapter{
    override fun invoke(): CommentAdapter {
        return CommentAdapter()
    }
}
