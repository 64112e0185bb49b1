/*
 * Adds one to the activity's square bean shareNum and shows the new value in the share count text,
 * which needs a non-null bean.
 */
package com.almefen.chat.ui.main.square

/**
 * 分享次数递增器：将动态的分享计数加1，并更新 UI 显示的分享数量。
 */
class ShareCountIncrementer(
    private val activity: SquareDetailActivity) : () -> Unit {
    override fun invoke() {
        SquareDetailActivity.getSquareBean(activity)!!.shareNum += 1
        SquareDetailActivity.getBindingSquareItem(activity).shareCount.text = "${SquareDetailActivity.getSquareBean(activity)!!.shareNum}"}
}
