/*
 * Binds each Emoji into one grid cell: the image is sized to the emoji's own width and height, the
 * name label and margins follow the owning FaceFragment's current group index and column count,
 * and the picture comes from a bitmap, a local resource or a URL, in that order of preference.
 * Because convert reads mCurrentGroupIndex, columns and isLastRow from the fragment, those must
 * already describe the page being shown when the adapter binds.
 */
package com.lordefen.common.face

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import app.image.load
import app.emoji.model.Emoji
import app.rennevia.DinoUtils

class EmojiAdapter(private val list: MutableList<Emoji>, private val fragment: FaceFragment, layoutId: Int) :
    BaseQuickAdapter<Emoji, BaseViewHolder>(layoutId, list) {

    override fun convert(holder: BaseViewHolder, item: Emoji) {
        // The position is looked up in the data list and drives the row checks below, where "first
        // row" means an index below the column count.
        val index = data.indexOf(item)
        val faceImage = holder.getView<ImageView>(R.id.face_image)
        val nameView = holder.getView<TextView>(R.id.face_name)
        var layoutParams = faceImage.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = item.width
        layoutParams.height = item.height

        // The name label is shown for every group except index 0, the default emoji set.
        if (fragment.mCurrentGroupIndex != 0)
            nameView.visibility = View.VISIBLE
        else
            nameView.visibility = View.GONE
        var margin = holder.getView<View>(R.id.face_item).layoutParams as ViewGroup.MarginLayoutParams
        when (fragment.mCurrentGroupIndex) {
            // custom face groups use tighter margins
            10, 11 -> {
                // Example with 7 columns and 17 items in a custom group: indices 0 to 6 get a
                // 10.5dp top margin, 14 to 16 get 15dp top and bottom, and the rest get 15dp on
                // top only.
                if (index < fragment.columns) {
                    margin.setMargins(0, DinoUtils.getPxByDp(10.5f), 0, 0)
                } else if (fragment.isLastRow(index, list.size)) {
                    margin.setMargins(0, DinoUtils.getPxByDp(15f), 0, DinoUtils.getPxByDp(15f))
                } else {
                    margin.setMargins(0, DinoUtils.getPxByDp(15f), 0, 0)
                }
            }
            else -> {
                if (index < fragment.columns) {
                    margin.setMargins(0, DinoUtils.getPxByDp(15f), 0, 0)
                } else if (fragment.isLastRow(index, list.size)) {
                    margin.setMargins(0, DinoUtils.getPxByDp(24f), 0, DinoUtils.getPxByDp(15f))
                } else {
                    margin.setMargins(0, DinoUtils.getPxByDp(24f), 0, 0)
                }
            }
        }

        val icon = item.icon
        val staticUrl = item.staticUrl

        // A bitmap wins over a resource id, and an id of 0 means no resource; with neither and an
        // empty URL, nothing is loaded into the image.
        if (icon != null) {
            faceImage.setImageBitmap(icon)
        } else if (item.localResId != 0) {
            faceImage.setImageResource(item.localResId)
        } else if (!TextUtils.isEmpty(staticUrl)) {
            faceImage.load(staticUrl)
        }
        nameView.text = item.filter
    }

}
