package app.rennevia

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lordefen.lib_base.base.IBaseView

/**
 * Written from its caller (SetUserInfoActivity's avatar): camera (mode 0) or album, cropped round as
 * selectPic does it; the path of the cropped picture goes to onPath. A cancelled pick calls nothing.
 */
fun OpenSelectPicUtils.selectPicCrop(view: IBaseView, mode: Int, onPath: (String) -> Unit) {
    selectPic(view, mode, object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            val media = result?.firstOrNull() ?: return
            onPath(media.availablePath)
        }

        override fun onCancel() {
        }
    })
}
