package app.home.party

import app.image.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.HomeChannelBean
import com.lordefen.main.R
import com.lordefen.main.databinding.ItemQualityRadioBinding

/**
 * The quality radio list (QualityRadioActivity): one card per radio room with its picture, name
 * and hot value.
 */
class QualityRadioAdapter :
    BaseQuickAdapter<HomeChannelBean, BaseViewHolder>(R.layout.item_quality_radio) {

    override fun convert(holder: BaseViewHolder, item: HomeChannelBean) {
        val binding = ItemQualityRadioBinding.bind(holder.itemView)
        binding.radioBg.load(item.avatarUrl)
        binding.channelNameText.text = item.channelName.orEmpty()
        binding.hotNumText.text = (item.hotNum ?: 0).toString()
    }
}
