/*
 * Adds a VM view model to view-binding fragments and ties a loading dialog to its loading state,
 * set up in onViewCreated ahead of the parent call.
 */
package com.lordefen.lib_base.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.lifecycle.ext.ErrorHandler

abstract class BaseVmFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVbFragment<VB>(), IBaseView {

    lateinit var mViewModel: VM
    /**
     * 初始化ViewModel
     * @return VM
     */
    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(ErrorHandler.getViewModelClass(this))
    }

    // Registers the loading observer only once per loading LiveData
    private fun registerLoadingObserver() {
        mViewModel.uiState.loading.apply {
            if (!hasObservers())
                // Uses viewLifecycleOwner, not the fragment, so the observer ends with the view
                // and a recreated view passes the hasObservers check again.
                observe(viewLifecycleOwner) {
                    if (it.isShow) showLoading(it.message) else dismissLoading()
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewModel = createViewModel()
        registerLoadingObserver()
        super.onViewCreated(view, savedInstanceState)
    }
}
