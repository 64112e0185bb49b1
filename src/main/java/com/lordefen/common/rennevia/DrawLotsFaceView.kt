/*
 * Shows the draw-lots face by playing a fixed SVGA asset and putting a picture of the drawn result
 * into it. The dynamic image for the animation and the static result image come from the same
 * lookup. That lookup uses a bitmap cached under "ballot_result_" plus the result, or else a
 * bundled default resource.
 */
package com.lordefen.common.rennevia

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import app.rennevia.RenneViaManager
import app.rennevia.FaceType
import app.emoji.model.AppInitHelper
import com.lordefen.common.bean.RenneVia
import com.opensource.svgaplayer.SVGADynamicEntity
import com.blankj.utilcode.util.ImageUtils

/**
 * 抽签大表情
 */
class DrawLotsFaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SVGAFaceView(context, attrs) {


    private fun getBitmapResult(): Bitmap? {
        // 先读取缓存的
        var resultBitmap = AppInitHelper.loadBitmap("ballot_result_" + mRenneVia?.result)
        if (resultBitmap == null) {
            // 如果自定义为空了读取默认的
            val defResId = RenneViaManager
                .getFaceLocalResId(FaceType.CHOU_QIAN.code, mRenneVia?.result)
            // Zero means no bundled image exists for this result, so null is returned and no
            // dynamic image is set.
            if (defResId != 0) {
                resultBitmap = ImageUtils.getBitmap(defResId)
            }
        }
        return resultBitmap
    }

    override fun buildDynamicEntity(): SVGADynamicEntity {
        val dynamicEntity = SVGADynamicEntity()
        getBitmapResult()?.apply {
            // Binds the result bitmap to image key "1" in the SVGA file. Without a bitmap the
            // animation keeps its own artwork for that key.
            dynamicEntity.setDynamicImage(this, "1")
        }
        return dynamicEntity
    }

    override fun setFaceResult(renneVia: RenneVia) {
        // 先读取缓存的
        var resultBitmap = AppInitHelper.loadBitmap("ballot_result_" + renneVia.result)
        if (resultBitmap != null) {
            setImageBitmap(resultBitmap)
        } else {
            val defResId = RenneViaManager
                .getFaceLocalResId(FaceType.CHOU_QIAN.code, renneVia.result)
            // With neither a cached bitmap nor a default resource, the view keeps whatever image
            // it already shows.
            if (defResId != 0) {
                setImageResource(defResId)
            }
        }

    }

    override fun getSvgaName(): String {
        return "svga/ic_face_ballot.svga"
    }

}
