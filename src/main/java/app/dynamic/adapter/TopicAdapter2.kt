package app.dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.TopicBean
import com.lordefen.dynamic.R

/** The topics of a post, shown under it as "#title" tags. */
class TopicAdapter2 : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.recycler_item_topic_dynamic) {

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        holder.setText(R.id.tv_topic_name, "#${item.title}")
    }
}
