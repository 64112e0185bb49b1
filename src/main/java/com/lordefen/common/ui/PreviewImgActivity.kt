/*
 * Shows one image file full screen and closes with the shared-element exit transition on a tap.
 * The caller passes the file path through start(), and initView reads it back. It then measures
 * the file to choose a viewer: a zoomable, subsampling view for very tall or very wide images, and
 * the ordinary preview view for all others.
 */
package com.lordefen.common.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.lordefen.common.R
import com.lordefen.common.databinding.CommonActivityPreviewImgBinding
import com.lordefen.lib_base.base.BaseVbActivity
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ImageUtils
import app.image.load
import java.io.File

class PreviewImgActivity : BaseVbActivity<CommonActivityPreviewImgBinding>() {

    companion object {
        /**
         * Intent extra key that start() writes and initView reads.
         */
        private const val PHOTO_PATH = "photo_path"


        /**
         * @param path the path of photo file.
         * @param bundle animation config
         */
        @JvmStatic
        fun start(context: Activity, path: String, bundle: Bundle?) {
            // The bundle is passed as the start options, so a transition configured by the caller
            // applies to the launch.
            context.startActivity(
                    Intent(context, PreviewImgActivity::class.java)
                            .putExtra(PHOTO_PATH, path),
                    bundle
            )
        }


    }

    /**
     * Stays empty when the extra is missing, so a blank path then reaches the size check and the
     * loaders.
     */
    private var mPath: String = ""

    override fun createRootView(): CommonActivityPreviewImgBinding {
        return CommonActivityPreviewImgBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        intent.extras?.run {
            mPath = getString(PHOTO_PATH) ?: ""
        }

        // Each of the three views closes the screen, and debouncing keeps a rapid double tap from
        // triggering a second close.
        ClickUtils.applySingleDebouncing(mBinding.previewImage) { onBackClick() }
        ClickUtils.applySingleDebouncing(mBinding.longImage) { onCloseClick() }
        ClickUtils.applySingleDebouncing(mBinding.container) { onOverlayClick() }
        // Only one of the two image views is made visible, and only that one is loaded.
        val isLong = isLongImg(mPath)
        mBinding.previewImage.visibility = if (isLong) View.GONE else View.VISIBLE
        mBinding.longImage.visibility = if (isLong) View.VISIBLE else View.GONE
        if (isLong) {
            // The whole file is decoded into one Bitmap first and only then given to the scale
            // view.
            Glide.with(this)
                    .asBitmap()
                    .load(mPath)

                    .into(object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            mBinding.longImage.apply {
                                isQuickScaleEnabled = true;
                                isZoomEnabled = true;
                                setDoubleTapZoomDuration(100);
                                setMinimumScaleType(3);
                                setDoubleTapZoomDpi(2);
                                // The bitmap is shown with an explicit starting view state, at
                                // scale 0, centered at (0, 0), with orientation 0.
                                setImage(ImageSource.cachedBitmap(resource), ImageViewState(0f, PointF(0f, 0f), 0));
                            }

                        }
                    })
        } else {
            // Regular image: load into the photo view with a placeholder
            load(mBinding.previewImage, File(mPath)) {
                placeholder(R.drawable.not_loaded_ps)
            }
        }

    }


    private fun onBackClick() {
        finishAfterTransition()
    }

    private fun onCloseClick() {
        finishAfterTransition()
    }

    private fun onOverlayClick() {
        finishAfterTransition()
    }


    private fun isLongImg(path: String?): Boolean {
        val imageSize = ImageUtils.getSize(path)
        if (imageSize != null) {
            val width = imageSize[0]
            val height = imageSize[1]

            // A ratio of at least 3 to 1 in either direction counts as long. For example,
            // 1000×3000 passes because 3000 ≤ 3000, while 1000×2999 does not.
            return width * 3 <= height || height * 3 <= width
        }

        // When no size is returned, the regular viewer is used.
        return false
    }
}
