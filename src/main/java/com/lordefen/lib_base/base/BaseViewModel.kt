package com.lordefen.lib_base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lordefen.lib_base.dispatch.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base of the screens' view models: a loading state the Vm pages observe (BaseVmActivity shows or
 * hides its LoadingDialog on it) and launch{} on the main dispatcher with the global error handler.
 */
open class BaseViewModel : ViewModel(), IViewModel {

    /** Whether the page's loading dialog shows, and its text. */
    data class Loading(val isShow: Boolean, val message: String = "")

    class UiState {
        val loading = MutableLiveData<Loading>()
    }

    val uiState = UiState()

    override fun showLoading(text: String) {
        uiState.loading.postValue(Loading(true, text))
    }

    override fun dismissLoading() {
        uiState.loading.postValue(Loading(false))
    }

    /** Runs [block] in viewModelScope, so it is cancelled when the view model is cleared. */
    fun launch(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(AppDispatchers.main, block = block)
}
