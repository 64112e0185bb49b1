/*
 * Turns the view model's loading flag off when the search flow completes. The passed Throwable is
 * ignored.
 */
package app.main.vm

import com.lordefen.common.bean.SearchResultBean
import kotlinx.coroutines.flow.FlowCollector

class QueryAllCompletionHandler(private val viewModel: MainViewModel) {
    suspend operator fun invoke(flowCollector: FlowCollector<SearchResultBean>, t: Throwable?) {
        viewModel.loading.value = false
    }
}
