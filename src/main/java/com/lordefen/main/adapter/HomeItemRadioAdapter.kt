package com.lordefen.main.adapter

import app.image.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.HomeChannelBean
import com.lordefen.main.R
import com.lordefen.main.databinding.LayoutRadioItemBinding

/**
 * The party tab's radio row (PartyRootFragment): one card per radio room with its picture, name
 * and hot value.
 */
class HomeItemRadioAdapter :
    BaseQuickAdapter<HomeChannelBean, BaseViewHolder>(R.layout.layout_radio_item) {

    override fun convert(holder: BaseViewHolder, item: HomeChannelBean) {
        val binding = LayoutRadioItemBinding.bind(holder.itemView)
        binding.radioBgImage.load(item.avatarUrl)
        binding.channelNameText.text = item.channelName.orEmpty()
        binding.hotNumText.text = (item.hotNum ?: 0).toString()
    }
}
