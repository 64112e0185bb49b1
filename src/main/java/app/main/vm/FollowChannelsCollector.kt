/*
 * Turns each page of followed channels into a page of NewsPartyBean items, publishes it on
 * matchInfoBean and then advances followPage, so consecutive emissions walk forward one page at a
 * time.
 */
package app.main.vm

import com.lordefen.common.bean.HomeChannelBean
import com.lordefen.common.bean.NewsPartyBean
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.FlowCollector

class FollowChannelsCollector(private val viewModel: MainViewModel) : FlowCollector<Page<HomeChannelBean>> {

    override suspend fun emit(value: Page<HomeChannelBean>) {
        val mutableList: MutableList<NewsPartyBean> = ArrayList()
        // A null records list yields an empty page instead of failing; every channel is wrapped
        // with 1 as the first argument.
        value.records?.map { bean -> NewsPartyBean(1, channel = bean) }?.let { mutableList.addAll(it) }
        val tempResult: Page<NewsPartyBean> = Page(records = mutableList, current = value.current, pages = value.pages, size = value.size, total = value.total)
        viewModel.matchInfoBean.value = tempResult
        // Advance so the next request loads the following page
        viewModel.followPage += 1
    }
}
