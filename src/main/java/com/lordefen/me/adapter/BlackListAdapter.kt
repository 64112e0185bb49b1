package com.lordefen.me.adapter

import android.widget.ImageView
import app.image.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.BlackInfo
import com.lordefen.me.R

/** The users on the black list: each one's avatar and nickname; a row tap offers the unblock. */
class BlackListAdapter : BaseQuickAdapter<BlackInfo, BaseViewHolder>(R.layout.item_black_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: BlackInfo) {
        holder.getView<ImageView>(R.id.iv_black_icon).load(item.avatarUrl)
        holder.setText(R.id.tv_black_name, item.nickname)
    }
}
