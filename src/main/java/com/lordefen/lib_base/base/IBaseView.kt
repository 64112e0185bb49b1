/*
 * A view contract for showing a loading indicator, whose message defaults empty, and dismissing
 * it.
 */
package com.lordefen.lib_base.base

interface IBaseView {
    fun showLoading(message: String = "")
    fun dismissLoading()
}
