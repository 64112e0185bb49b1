package app.main.vm

import com.lordefen.common.bean.FortuneData
import com.lordefen.common.bean.SignInBean
import com.lordefen.common.bean.SignInItemBean

/**
 * Sealed, so a when over these three states needs no else branch.
 */
sealed class SignInState {
    data class SingInData(val data: SignInBean) : SignInState()
    data class SingInGift(val item: SignInItemBean) : SignInState()
    data class FortuneInfo(val fortune: FortuneData) : SignInState()
}
