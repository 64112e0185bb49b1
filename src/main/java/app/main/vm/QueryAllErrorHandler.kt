package app.main.vm

import com.lordefen.common.bean.SearchResultBean
import com.lordefen.lib_base.net.ApiException
import app.lifecycle.ext.ErrorHandler
import kotlinx.coroutines.flow.FlowCollector

class QueryAllErrorHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<SearchResultBean>, e: ApiException) {
        // searchData is cleared before e is reported, so earlier search results are dropped on
        // failure.
        viewModel._searchData.value = null
        ErrorHandler.handle(e)
    }
}
