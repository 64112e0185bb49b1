package com.lordefen.room.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lordefen.common.bean.AnchorTask
import com.lordefen.common.bean.FreeGiftBean
import com.lordefen.common.util.DateUtil
import app.image.load
import com.lordefen.room.databinding.RoomBannerItemAnchorBinding
import com.lordefen.room.databinding.RoomBannerItemFreeGiftBinding
import com.youth.banner.adapter.BannerAdapter

/**
 * The room banner's second place: the free gift (type 0: its gift and count, or the time left until it can be
 * collected) and the star anchor's tasks (type 1: tasks done out of today's).
 */
class MultipleTypesAdapter : BannerAdapter<MultiItemEntity, RecyclerView.ViewHolder>(null) {

    class FreeGiftHolder(val binding: RoomBannerItemFreeGiftBinding) : RecyclerView.ViewHolder(binding.root)

    class AnchorHolder(val binding: RoomBannerItemAnchorBinding) : RecyclerView.ViewHolder(binding.root)

    // getRealData maps the pager's position to the item itself.
    override fun getItemViewType(position: Int): Int = getRealData(position).itemType

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            AnchorHolder(RoomBannerItemAnchorBinding.inflate(inflater, parent, false))
        } else {
            FreeGiftHolder(RoomBannerItemFreeGiftBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindView(holder: RecyclerView.ViewHolder, data: MultiItemEntity, position: Int, size: Int) {
        if (holder is FreeGiftHolder && data is FreeGiftBean) {
            holder.binding.imgFreeGift.load(data.url)
            holder.binding.tvFreeCount.text =
                if (data.isReceive) "X${data.num}" else DateUtil.formatTime((data.time - data.updateTime) * 1000)
        } else if (holder is AnchorHolder && data is AnchorTask) {
            holder.binding.progressBarLevel.max = data.taskCount ?: 0
            holder.binding.progressBarLevel.progress = data.progress
            holder.binding.tvAnchorLevelTotal.text = "${data.progress}/${data.taskCount ?: 0}"
        }
    }
}
