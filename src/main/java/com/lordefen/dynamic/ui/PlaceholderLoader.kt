package com.lordefen.dynamic.ui

import android.graphics.drawable.Drawable
import d.e.a.j_2

object PlaceholderLoader : (j_2<Drawable>)->Unit {
    override fun invoke(load: j_2<Drawable>) {
        // Both calls on the load request receive the same drawable.
        val res = com.lordefen.common.R.drawable.not_loaded
        load.y0(res)
        load.x(res)
    }
}
