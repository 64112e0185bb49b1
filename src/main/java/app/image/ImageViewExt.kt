/*
 * Loads any data Glide accepts into an ImageView, with a fallback image. Bitmaps and drawables
 * skip the disk cache, and Int data is signed with the app version. Callers can then extend the
 * request.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ApplicationVersionSignature
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.lordefen.common.R

fun ImageView.load(data: Any?, builder: RequestBuilder<Drawable>.() -> Unit = { }) {
    // If the context fails this check, no load is started.
    if (ActivityCompatHelper.assertValidRequest(context)) {
        // Glide shows the fallback when data is null.
        val request = Glide.with(this)
            .load(data)
            .fallback(R.drawable.not_loaded)

        // Bitmaps and drawables are already in memory, so they skip the disk cache.
        if (data is Bitmap || data is Drawable) {
            request.apply (RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
        }
        // An Int is a resource id, and the app-version signature changes its cache key after an
        // app update.
        if (data is Int) {
            request.apply(RequestOptions.signatureOf(ApplicationVersionSignature.obtain(context)))
        }

        // The caller's builder runs after the defaults, so it can override them, and before into,
        // which starts the load.
        request.builder()
        request.into(this)
    }
}

/**
 * This overload needs a distinct JVM name because it compiles to the same JVM signature as the
 * extension it forwards to.
 */
@JvmName("loadInto")
fun load(view: ImageView, data: Any?, option: RequestBuilder<Drawable>.() -> Unit = { }) = view.load(data, option)
