package app.rennevia

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File

/**
 * Written from its callers (OpenSelectPicUtils, the camera and gallery picks): PictureSelector's compress step.
 * Each picture is written again as JPEG (quality 80) into the app's cache; one that cannot be read keeps its
 * original (a null compressed path).
 */
class ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        source.forEach { uri ->
            val out = runCatching {
                val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }!!
                val file = File(context.cacheDir, "compress_" + System.nanoTime() + ".jpg")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                file.absolutePath
            }.getOrNull()
            call?.onCallback(uri.toString(), out)
        }
    }
}
