package com.lordefen.room.widget

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.lordefen.common.R

/**
 * Passed to load() for the rank-two avatar; each request gets the common avatar
 * placeholder.
 */
object RankTwoAvatarLoader : (@JvmSuppressWildcards RequestBuilder<Drawable>) -> Unit {

    override fun invoke(load: RequestBuilder<@JvmSuppressWildcards Drawable>) {
        applyPlaceholder(load)
    }

    private fun applyPlaceholder(load: RequestBuilder<@JvmSuppressWildcards Drawable>) {
        load.placeholder(R.drawable.common_placeholder_avatar)
    }
}
