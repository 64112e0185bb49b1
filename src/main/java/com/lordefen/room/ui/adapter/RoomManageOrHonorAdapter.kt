/*
 * Shows each admin or honored guest as an avatar and a nickname, both picked by AvatarField from
 * the user's isMysteryMan flag and own value. The delete icon is a child-click view, so revoking
 * happens in whoever sets the child-click listener; canDelete hides it on every row.
 */
package com.lordefen.room.ui.adapter

import android.view.View
import app.image.load
import app.push.link.AvatarField
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.SeatUser
import com.lordefen.common.widget.CircleImageView
import com.lordefen.room.R

/** The room's admins or honored guests; canDelete: each row offers to revoke the role. */
class RoomManageOrHonorAdapter(private val canDelete: Boolean) :
    BaseQuickAdapter<SeatUser, BaseViewHolder>(R.layout.room_recycler_item_manage_or_honor) {

    init {
        // Delete taps go to the adapter's child-click listener, not the item click.
        addChildClickViewIds(R.id.iv_room_manager_or_black_delete)
    }

    override fun convert(holder: BaseViewHolder, item: SeatUser) {
        holder.getView<CircleImageView>(R.id.iv_room_manager_or_black_avatar)
            .load(AvatarField.AVATAR.getAvatar(isMysteryMan = item.isMysteryMan, item.avatarUrl))
        holder.setText(R.id.tv_room_manager_or_black_name,
            AvatarField.NICKNAME.getAvatar(isMysteryMan = item.isMysteryMan, item.nickname))
        holder.getView<View>(R.id.iv_room_manager_or_black_delete).visibility = if (canDelete) View.VISIBLE else View.GONE
    }
}
