/*
 * Plays the long-ball face animation and fills three of its image slots with bitmaps chosen by the
 * face's resArr. Each index is looked up first in a soft bitmap cache keyed by face id and index,
 * then in the longZhu resource table. Playback, state and listeners come from SVGAFaceView, which
 * calls buildDynamicEntity each time the asset is shown.
 */
package com.lordefen.common.rennevia

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import com.lordefen.common.bean.RenneVia
import app.rennevia.RenneViaManager
import app.emoji.model.AppInitHelper
import com.opensource.svgaplayer.SVGADynamicEntity
import com.blankj.utilcode.util.ImageUtils

class LongBallFaceView(
    context: Context, attrs: AttributeSet? = null
) : SVGAFaceView(context, attrs), IFace {

    override fun getSvgaName(): String {
        return "svga/ic_face_long_ball.svga"
    }

    /**
     * Left empty, so images come only from the mRenneVia stored by setDataSource.
     */
    override fun setFaceResult(renneVia: RenneVia) {
    }

    private fun loadBitmap(res: Int): Bitmap {
        val bitmapCache =  RenneViaManager
        var bitmap = AppInitHelper.getSoftCacheBitmap(bitmapCache.getFaceLocalCacheKey(mRenneVia?.renneViaId,res))
       if (bitmap == null) {
           // A table value of 0 counts as no resource and leaves bitmap null.
           val ballramRes = bitmapCache.longZhu[res]
           if (ballramRes != 0) {
               bitmap = ImageUtils.getBitmap(ballramRes)
           }
       }
        return bitmap!!
    }

    override fun buildDynamicEntity(): SVGADynamicEntity {
        val dynamicEntity = SVGADynamicEntity()
        val bitmapList = mRenneVia?.resArr?.mapTo(ArrayList(mRenneVia?.resArr!!.size)) {
            loadBitmap(it)
        }
        if (null != bitmapList) {
            // Slots are filled by position, so resArr [5, 2, 9] puts index 5's bitmap into img_18;
            // at least three entries are needed.
            dynamicEntity.setDynamicImage(bitmapList[0], "img_18")
            dynamicEntity.setDynamicImage(bitmapList[1], "img_74")
            dynamicEntity.setDynamicImage(bitmapList[2], "img_72")
        }
        return dynamicEntity
    }
}
