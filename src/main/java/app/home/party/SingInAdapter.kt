/*
 * Draws one sign-in day per item: a top badge for received days, a border for the current state, a
 * day label and the reward icon. Every cell gets the background colour passed to the constructor.
 */
package app.home.party

import android.widget.ImageView
import app.image.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.SignInItemBean
import com.lordefen.main.R
import com.ruffian.library.widget.RFrameLayout

class SingInAdapter(private val bgColor: Int) : BaseQuickAdapter<SignInItemBean,BaseViewHolder>(R.layout.main_recycler_item_sing_in) {
    override fun convert(holder: BaseViewHolder, item: SignInItemBean) {
        // The top section shows only when receiveState is 1.
        holder.setGone(R.id.rl_sign_in_top, item.receiveState != 1)
        val iv_sing_in_item_bg = holder.getView<ImageView>(R.id.iv_sing_in_item_bg)
        // State 0 gets the highlighted border, and every other state gets the plain one.
        if (item.receiveState == 0) {
            iv_sing_in_item_bg.setImageResource(R.drawable.main_sign_item_border_select)
        } else {
            iv_sing_in_item_bg.setImageResource(R.drawable.main_sign_item_border)
        }
        // The label comes from the row position, not the bean, so position 0 reads "Day1". The
        // list order must match the day order.
        holder.setText(R.id.tv_sign_in_day, "Day${holder.absoluteAdapterPosition + 1}")
        holder.getView<ImageView>(R.id.iv_sign_in_icon).load(item.showUrl)
        holder.getView<RFrameLayout>(R.id.rl_sign_in).helper.setBackgroundColorNormal(bgColor)
    }

}
