package home.meet.adapter

import android.widget.ImageView
import app.image.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.meet.R

/** A recommended user's latest photos in the meet list; a tap on one reaches the item-child listener. */
class NewsPicAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_meet_photo) {
    init {
        addChildClickViewIds(R.id.iv_item_photo_bg)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.getView<ImageView>(R.id.iv_item_photo_bg).load(item)
    }
}
