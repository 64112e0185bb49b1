/*
 * Accepts the sign-in flow's collector and an ApiException and does nothing with either.
 */
package app.main.vm

import com.lordefen.common.bean.SignInBean
import com.lordefen.lib_base.net.ApiException
import kotlinx.coroutines.flow.FlowCollector

class SignInErrorHandler {
    suspend operator fun invoke(flowCollector: FlowCollector<SignInBean>, e: ApiException) {

    }
}
