package app.me.adapter

import android.view.View
import app.image.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.PhotoWallBean
import com.lordefen.me.R

/**
 * The photo wall of a profile: each photo, with its delete mark while the wall is edited (isSelected), and the
 * add placeholder (id -1).
 */
class PhotoAdapter : BaseQuickAdapter<PhotoWallBean, BaseViewHolder>(R.layout.item_add_photo) {

    init {
        addChildClickViewIds(R.id.ps_iv_delete, R.id.ll_item_add_photo_push, R.id.iv_item_add_photo_bg)
    }

    override fun convert(holder: BaseViewHolder, item: PhotoWallBean) {
        val isAdd = item.id == -1
        holder.getView<View>(R.id.ll_item_add_photo_push).visibility = if (isAdd) View.VISIBLE else View.GONE
        holder.getView<View>(R.id.iv_item_add_photo_bg).visibility = if (isAdd) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.ps_iv_delete).visibility = if (!isAdd && item.isSelected) View.VISIBLE else View.GONE
        if (!isAdd) holder.getView<android.widget.ImageView>(R.id.iv_item_add_photo_bg).load(item.url)
    }
}
