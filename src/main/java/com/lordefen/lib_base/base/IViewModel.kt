/*
 * A view model contract that asks for loading text to be shown, then dismissed.
 */
package com.lordefen.lib_base.base

/**
 * 弹出加载框
 */
interface IViewModel {

    fun showLoading(text: String)

    fun dismissLoading()

}
