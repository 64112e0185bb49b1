/*
 * Shows each seat user's display nickname in the row and hides the name view when the user's
 * nickname is blank.
 */
package room.ui.dialog

import android.view.View
import android.widget.TextView
import app.push.link.AvatarField
import app.push.link.getShowField
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.SeatUser
import com.lordefen.room.R

class RoomUserAdapter :  BaseQuickAdapter<SeatUser, BaseViewHolder>(R.layout.room_recycl_item_room_at_user){

    override fun convert(holder: BaseViewHolder, item: SeatUser) {
        // Visibility is set in both branches so recycled rows don't stay hidden. The blank check
        // reads nickname directly, while the text shown comes from getShowField.
        if (item.nickname.isBlank()) {
            holder.getView<View>(R.id.tv_at_user_name).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.tv_at_user_name).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.tv_at_user_name).text = item.getShowField(AvatarField.NICKNAME)
        }
    }

}
