/*
 * Sets up a VM view model for bottom sheet dialog fragments and drives a loading dialog from its
 * loading state, all in onViewCreated before the parent runs.
 */
package com.lordefen.lib_base.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.lifecycle.ext.ErrorHandler

abstract  class BaseVmBSDialogFragment<VM: BaseViewModel,VB:ViewBinding> : BaseVbBSDialogFragment<VB>() {
    lateinit var mViewModel: VM

    private fun createViewModel(): VM {
        return ViewModelProvider(this).get(ErrorHandler.getViewModelClass(this))
    }

    // Registers the loading observer only once per loading LiveData
    private fun registerLoadingObserver() {
        mViewModel.uiState.loading.apply {
            if (!hasObservers())
                // Removed when the view is destroyed, so a recreated view registers again; any
                // other existing observer also skips this one.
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
