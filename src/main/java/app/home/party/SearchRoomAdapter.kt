/*
 * Binds each found room to a row with its avatar, name, account number, online count and lock
 * icon. Load-more paging comes from LoadMoreModule. Join-button taps go to the adapter's
 * child-click listener.
 */
package app.home.party

import android.widget.ImageView
import app.image.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.SearchRoomInfo
import com.lordefen.main.R

class SearchRoomAdapter : BaseQuickAdapter<SearchRoomInfo, BaseViewHolder>(R.layout.item_search_room_list), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.btn_search_item_room_join)
    }

    override fun convert(holder: BaseViewHolder, item: SearchRoomInfo) {
        holder.getView<ImageView>(R.id.iv_search_item_room_avatar).load(item.avatarUrl)
        // The lock icon shows only when lockedStatus is exactly 1; null or any other value hides
        // it.
        holder.setText(R.id.tv_search_item_room_name, item.channelName)
            .setText(R.id.tv_search_item_room_no, item.channelAccountId.toString())
            .setText(R.id.tv_search_item_room_online_num, item.onlineNumber.toString())
            .setGone(R.id.iv_search_item_room_lock, item.lockedStatus == null || item.lockedStatus != 1)
    }
}
