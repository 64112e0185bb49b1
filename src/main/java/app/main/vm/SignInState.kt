package app.main.vm

import com.lordefen.common.bean.FortuneData
import com.lordefen.common.bean.SignInBean
import com.lordefen.common.bean.SignInItemBean

/**
 * One case per request: fortune info, sign-in info and a received gift. Sealed, so a when over
 * these three states needs no else branch.
 */
sealed class SignInState {

    data class FortuneInfoState(val fortune: FortuneData) : SignInState()

    data class SignInDataState(val data: SignInBean) : SignInState()

    data class SignInGiftState(val item: SignInItemBean): SignInState()
}
