package app.main.vm

import com.lordefen.common.bean.SignInBean
import kotlinx.coroutines.flow.FlowCollector

class SignInCollector(private val viewModel: MainViewModel) : FlowCollector<SignInBean> {
    override suspend fun emit(value: SignInBean) {
        onSignInInfo(value)
    }

    private suspend fun onSignInInfo(value: SignInBean) {
        // The sign-in result is stored in isSingIn and replaces any earlier value.
        viewModel._isSingIn.value = value
    }
}
