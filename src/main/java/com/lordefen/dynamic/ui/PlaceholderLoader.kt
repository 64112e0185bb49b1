/*
 * Sets the not_loaded drawable on a Glide request through two of the request builder's methods.
 */
package com.lordefen.dynamic.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

object PlaceholderLoader : (RequestBuilder<Drawable>)->Unit {
    override fun invoke(load: RequestBuilder<Drawable>) {
        val res = com.lordefen.common.R.drawable.not_loaded
        load.y0(res)
        load.x(res)
    }
}
