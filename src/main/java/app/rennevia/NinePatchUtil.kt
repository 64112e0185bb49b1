/*
 * Builds drawables that stretch by a nine-patch chunk and passes them to a callback instead of
 * returning them. The URL variant downloads the image through Glide as a file and decodes it. When
 * that image has no valid chunk, it delivers a plain drawable instead. The bitmap variant delivers
 * only when a valid chunk exists.
 */
package app.rennevia

import android.content.Context
import android.graphics.Bitmap
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.blankj.utilcode.util.ImageUtils
import java.io.File

object NinePatchUtil {

    fun getNinePatch(
        context: Context,
        url: String,
        isGray: Boolean = false,
        source: (Drawable) -> Unit
    ) {
        // Returns without calling source when the helper rejects the context.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Fetches the original bytes as a file, cached on disk in their downloaded form, so
        // decoding happens here.
        Glide.with(context)
            .asFile()
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(object : CustomTarget<File>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    // A file that fails to decode yields null, and source is never called.
                    ImageUtils.getBitmap(resource)?.let { bmp ->
                        bmp.ninePatchChunk?.let { ninePatchChunk ->
                            if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
                                // Grayscale applies only to nine-patch results, and the empty Rect
                                // means zero padding.
                                context.resources.let { Resources ->
                                    NinePatchDrawable(
                                        Resources,
                                        if (isGray) ImageUtils.toGray(bmp) else bmp,
                                        ninePatchChunk,
                                        Rect(),
                                        null
                                    ).let(source)
                                }
                                // Exits so the plain fallback below is not delivered as well.
                                return
                            }
                        }
                        // Not a nine-patch image: hand over a plain drawable
                        ImageUtils.bitmap2Drawable(bmp).let(source)
                    }
                }
            })
    }

    fun getNinePatch(
        context: Context,
        bitmap: Bitmap?,
        source: (Drawable) -> Unit
    ) {
        val ninePatchChunk = bitmap?.ninePatchChunk
        // A null bitmap, or one with a missing or invalid chunk, produces no callback.
        if (ninePatchChunk != null && NinePatch.isNinePatchChunk(ninePatchChunk)) {
            NinePatchDrawable(context.resources, bitmap, ninePatchChunk, Rect(), null).let(source)
        }
    }
}
