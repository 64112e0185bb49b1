/*
 * Lists topics with a title, a heat count and a selection marker that appears only while
 * multi-select mode is on. setMoreSelect switches the mode and rebinds every row. Taps on the
 * marker go to the adapter's child-click listener.
 */
package app.dynamic.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.TopicBean
import com.lordefen.dynamic.R
import com.ruffian.library.widget.RTextView

class TopicAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.recycler_item_topic) {
    private var showSelect = false

    init {
        addChildClickViewIds(R.id.tv_select_state)
    }

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        holder.setGone(R.id.tv_select_state, !showSelect)
        holder.getView<RTextView>(R.id.tv_select_state).isSelected = item.isSelect
        holder.setText(R.id.tv_topic_name, item.title)
        holder.setText(R.id.tv_topic_value, "${item.hotNum}")
    }

    /**
     * Payload updates refresh only the marker's selected state and leave visibility and texts as
     * already bound.
     */
    override fun convert(holder: BaseViewHolder, item: TopicBean, payloads: List<Any>) {
        holder.getView<RTextView>(R.id.tv_select_state).isSelected = item.isSelect
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMoreSelect(open: Boolean) {
        showSelect = open
        // Every row must be rebound because marker visibility depends on the shared showSelect
        // flag.
        notifyDataSetChanged()
    }

}
