/*
 * Binds only a greeting's helloWord, into the row's own root view.
 */
package room.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.QuickWordBean
import com.lordefen.room.R

/** The quick greetings offered above the room's private chat input. */
class QuickWord1Adapter : BaseQuickAdapter<QuickWordBean, BaseViewHolder>(R.layout.room_msg_quick_word_1) {

    /**
     * The cast requires room_msg_quick_word_1's root to be a TextView. Any other root throws
     * ClassCastException here.
     */
    override fun convert(holder: BaseViewHolder, item: QuickWordBean) {
        (holder.itemView as TextView).text = item.helloWord
    }
}
