/*
 * Passes the chosen topics' ids, the pair's first value and the square's id to the view model's
 * removeOrPutTopic.
 */
package com.lordefen.dynamic.ui

import com.lordefen.common.bean.SquareBean
import com.lordefen.common.bean.TopicBean

class TopicIdsCallbackA(private val activity: SquareDetailActivity, private val pair: Pair<Int, String>, private val bean: SquareBean) : (List<TopicBean>) -> Unit {
    override fun invoke(p1: List<TopicBean>) {
        submitTopicIds(p1)
    }

    private fun submitTopicIds(tags: List<TopicBean>) {
        // Ids keep the list's order, and an empty list sends an empty array.
        activity.getViewModelOf().removeOrPutTopic(pair.first, bean.id, tags.map { it.id }.toIntArray())
    }
}
