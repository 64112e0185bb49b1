package app.rennevia

import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop

/**
 * Written from its callers (OpenSelectPicUtils.selectPic, whose subclasses set the crop options in
 * handleOption): PictureSelector's crop, through uCrop, of the picked picture into the destination it gives.
 */
abstract class ImageCropEngine : CropFileEngine {

    abstract fun handleOption(options: UCrop.Options)

    override fun onStartCrop(
        fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>, requestCode: Int
    ) {
        val options = UCrop.Options()
        handleOption(options)
        UCrop.of(srcUri, destinationUri, dataSource).withOptions(options)
            .start(fragment.requireActivity(), fragment, requestCode)
    }
}
