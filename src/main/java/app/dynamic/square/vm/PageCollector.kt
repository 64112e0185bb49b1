/*
 * Publishes each loaded comment page paired with the refresh flag, then advances topicPage by one;
 * this collector never resets topicPage, even when refresh is true.
 */
package app.dynamic.square.vm

import com.lordefen.common.bean.Comment
import com.lordefen.lib_base.net.Page
import kotlinx.coroutines.flow.FlowCollector

class PageCollector(private val viewModel: SquareViewModel, private val refresh: Boolean) : FlowCollector<Page<Comment>> {

    override suspend fun emit(value: Page<Comment>) = onPageLoaded(value)

    /**
     * 评论更新
     */
    fun onPageLoaded(page: Page<Comment>) {
        viewModel.oneCommentPage.value = Pair(refresh, page)
        viewModel.topicPage = viewModel.topicPage + 1
    }

}
