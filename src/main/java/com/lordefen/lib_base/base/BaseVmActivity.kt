/*
 * Supplies activities with a VM view model and mirrors its loading state in a loading dialog;
 * onCreate creates the model, subscribes to loading, then runs the parent onCreate.
 */
package com.lordefen.lib_base.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.lifecycle.ext.ErrorHandler

abstract class BaseVmActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVbActivity<VB>(){

    lateinit var mViewModel: VM
    /**
     * 初始化ViewModel
     * @return VM
     */
    private fun createViewModel(): VM {
        // ViewModelProvider scoped to this activity returns the same instance after a
        // configuration change.
        return ViewModelProvider(this).get(ErrorHandler.getViewModelClass(this))
    }

    // Show or hide the loading dialog as the view model's loading state changes
    private fun registerLoadingObserver() {
        mViewModel.uiState.loading.observe(this) {
            if (it.isShow) showLoading(it.message) else dismissLoading()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mViewModel=createViewModel()
        registerLoadingObserver()
        super.onCreate(savedInstanceState)
    }
}
