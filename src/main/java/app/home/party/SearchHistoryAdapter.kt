/*
 * Shows each keyword string unchanged in one history row; the adapter keeps no state, so the list
 * passed in sets the order.
 */
package app.home.party

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.main.R
import com.lordefen.main.databinding.RecyclerItemSearchHistoryBinding

/** The search screen's history: one chip a keyword, newest first. */
class SearchHistoryAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycler_item_search_history) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // The binding only looks up the row's views, so making it anew on every bind is fine.
        RecyclerItemSearchHistoryBinding.bind(holder.itemView).historyNameText.text = item
    }
}
