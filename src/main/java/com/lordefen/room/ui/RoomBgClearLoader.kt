/*
 * Removes the placeholder from a Glide drawable request for the room background.
 */
package com.lordefen.room.ui

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder

val RoomBgClearLoader: (RequestBuilder<Drawable>) -> Unit = {
    it.placeholder(null as Drawable?)
}
