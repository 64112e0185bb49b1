/*
 * When invoked, asks the activity's view model to delete the given square.
 */
package com.lordefen.dynamic.ui

import com.lordefen.common.bean.SquareBean

class RemoveBlogAction(private val activity: SquareDetailActivity,val bean: SquareBean) :()->Unit{
    override fun invoke() {
        activity.getViewModelOf().deleteSquare(bean)
    }
}
