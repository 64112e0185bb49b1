/*
 * Configures a Glide request so one drawable shows both while the image loads and when loading
 * fails; the object itself is the function handed to image-loading calls.
 */
package app.me.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.lordefen.common.R

internal object BadgeImageLoader : (RequestBuilder<Drawable>) -> Unit {
    override fun invoke(builder: RequestBuilder<Drawable>) = applyPlaceholders(builder)

    private fun applyPlaceholders(builder: RequestBuilder<Drawable>) {
        val loadingPlaceHolder: Int = R.drawable.not_loaded
        builder.placeholder(loadingPlaceHolder).error(loadingPlaceHolder)
    }
}
