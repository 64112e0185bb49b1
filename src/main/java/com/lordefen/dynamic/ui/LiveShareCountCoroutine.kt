/*
 * Records a share of the activity's current square, and when the result arrives it increments the
 * local share count and shows the new count.
 */
package com.lordefen.dynamic.ui

class LiveShareCountCoroutine(private val activity: SquareDetailActivity) {
    fun start() {
        val vm = activity.getViewModelOf()
        // Throws if the activity has no square loaded yet.
        val squareBean = activity.getSquareBean()!!
        val d = vm.addShareNumLiveData(squareBean.id)
        d.observe(activity) {
            activity.getSquareBean()!!.shareNum++
            activity.getBindingSquareItem().tvRecycleItemPopularShare.text =
                activity.getSquareBean()!!.shareNum.toString()
        }
    }

}
