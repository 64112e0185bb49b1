package app.main.vm

import com.lordefen.common.bean.SearchResultBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emitted search results clear the loading flag before the result is published to searchData.
 */
class SearchResultCollector(private val viewModel: MainViewModel) : FlowCollector<SearchResultBean> {

    override suspend fun emit(value: SearchResultBean) {
        viewModel.loading.value = false
        viewModel._searchData.value = value
    }

}
