/*
 * Opens the picture selector to preview, take or pick images, and returns picks through the given
 * listener. Every entry point gets the selector from the view via getSelector, which accepts only
 * an Activity or a Fragment. It then chains engine and limit settings before forResult or the
 * preview call.
 */
package app.rennevia

import android.app.Activity
import androidx.fragment.app.Fragment
import com.lordefen.lib_base.base.IBaseView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.yalantis.ucrop.UCrop

object OpenSelectPicUtils {

    fun openPreviewPhoto(view: IBaseView, vararg paths: String) {

        // Wraps each path in a LocalMedia with only its path set, in the order given, so the
        // preview that opens at index 0 starts on the first path.
        val selectors: List<LocalMedia> = ArrayList<LocalMedia>(paths.size).apply {
            paths.forEach { s ->
                add(LocalMedia().apply {
                    path = s
                })
            }
        }
        getSelector(view).openPreview()
            .setImageEngine(GlideImageEngine.getInstance())
            .startFragmentPreview(0, false, ArrayList(selectors))
    }

    // mode 0 opens the camera, any other value the gallery
    fun selectPhoto(view: IBaseView, mode: Int, max: Int, listener: OnResultCallbackListener<LocalMedia>) {
        // The camera branch sets compression only, while the max count and the image engine apply
        // to the gallery branch alone.
        if (mode == 0){
            getSelector(view).openCamera(SelectMimeType.ofImage()).
            setCompressEngine(ImageCompressEngine()).forResult(listener)
        }else{
            getSelector(view).openGallery(SelectMimeType.ofImage()).
            setMaxSelectNum(max).setImageEngine(GlideImageEngine.getInstance()).
            setCompressEngine(ImageCompressEngine()).forResult(listener)
        }
    }

    /**
     * Uses the same camera-or-gallery switch as selectPhoto. Each branch crops to a 1:1 square
     * with a circular dimmed overlay and sets no compression, and the gallery allows one image.
     */
    fun selectPic(view: IBaseView, mode: Int, listener: OnResultCallbackListener<LocalMedia>) {
        if (mode == 0){
            getSelector(view).openCamera(SelectMimeType.ofImage())
                .setCropEngine(object : ImageCropEngine(){
                    override fun handleOption(options: UCrop.Options) {
                        options.withAspectRatio(1f, 1f)
                        options.setCircleDimmedLayer(true)
                    }
                }).forResult(listener)
        }else{
            getSelector(view).openGallery(SelectMimeType.ofImage())
                .setCropEngine(object : ImageCropEngine(){
                    override fun handleOption(options: UCrop.Options) {
                        options.withAspectRatio(1f, 1f)
                        options.setCircleDimmedLayer(true)
                    }
                }).setMaxSelectNum(1).setImageEngine(GlideImageEngine.getInstance()).forResult(listener)
        }
    }

    /**
     * Gallery only, with compression and up to max images.
     */
    fun selectPrivateChat(view: IBaseView, max: Int, listener: OnResultCallbackListener<LocalMedia>) {
        getSelector(view).openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(max).setImageEngine(GlideImageEngine.getInstance())
            .setCompressEngine(ImageCompressEngine()).forResult(listener)
    }

    /**
     * Any other IBaseView throws RuntimeException, so callers must be an Activity or a Fragment.
     */
    private fun getSelector(view: IBaseView): PictureSelector =
        if (view is Activity) {
            PictureSelector.create(view)
        } else if (view is Fragment) {
            PictureSelector.create(view as Fragment)
        } else {
            throw RuntimeException("type is error")
        }
}
