/*
 * Wraps each received HomeChannelBean in a NewsPartyBean of type 1. It then publishes the whole
 * list to the view model's matchInfoBean as one single page.
 */
package app.main.vm

import com.lordefen.common.bean.HomeChannelBean
import com.lordefen.common.bean.NewsPartyBean
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.FlowCollector

class HomeChannelCollector(private val viewModel: MainViewModel) : FlowCollector<List<HomeChannelBean>> {
    override suspend fun emit(value: List<HomeChannelBean>) {
        onHomeChannels(value)
    }

    private suspend fun onHomeChannels(value: List<HomeChannelBean>?) {
        val list = mutableListOf<NewsPartyBean>()
        if (value != null) {
            list.addAll(value.map {
                NewsPartyBean(1, bean = it)
            })
        }
        // All items sit on page 1 of 1. For example, 5 channels give totalCount 5, and a null list
        // gives an empty page with a null totalCount.
        val page = Page(list, totalPage = 1, currentPageIndex = 1, totalCount = value?.size, 0)
        viewModel.matchInfoBean.value = page
    }
}
