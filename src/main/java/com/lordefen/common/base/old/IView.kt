package com.lordefen.common.base.old

import io.reactivex.disposables.Disposable

/** What BaseActivity offers its pages: disposables ended with the screen, and its loading dialog. */
interface IView {
    fun addDisposable(d: Disposable)

    fun cancelLoadingDialog()

    fun isShowLoading(): Boolean

    fun showLoadingDialog(value: String)
}
