package com.lordefen.room.ui.adapter

import android.widget.ImageView
import app.image.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.OnlineFriend
import com.lordefen.room.R

/** The online friends the room can be shared with: each one's avatar, name and invite button. */
class ShareItemAdapter : BaseQuickAdapter<OnlineFriend, BaseViewHolder>(R.layout.room_recycler_item_share_user) {
    init {
        addChildClickViewIds(R.id.share_invite)
    }

    override fun convert(holder: BaseViewHolder, item: OnlineFriend) {
        holder.setText(R.id.share_item_name, item.nickname)
        holder.getView<ImageView>(R.id.share_item_img).load(item.avatarUrl)
    }
}
