/*
 * Backs an account security screen. It loads the signed-in account's info, then reuses that cached
 * info to request an SMS code and submit a verification code, and it checks and submits a new
 * password. Results go out through LiveData (account info, SMS sent, password set) and through a
 * SharedFlow that carries verification success or failure. sendSms and setVerify do nothing until
 * loginAccountInfo has stored a non-null value, so it has to run first.
 */
package app.login.security

import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.lifecycle.ext.ErrorHandler
import com.lordefen.lib_base.base.BaseViewModel
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.ext.bindLoading
import com.lordefen.lib_base.ext.onCatch
import app.repository.UserRepository
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.bean.AccountLoginInfo
import com.blankj.utilcode.util.RegexUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * 登录
 */
class SecurityViewModel : BaseViewModel() {

    private val userRepository by lazy { UserRepository() }

    /**
     * Null after a failed load, which turns sendSms and setVerify into silent no-ops.
     */
    private val accountInfo = MutableLiveData<AccountLoginInfo?>()
    val accountInfoData: LiveData<AccountLoginInfo?> = accountInfo

    private val setPwdResult = MutableLiveData<Unit?>()
    val setPwdData: LiveData<Unit?> = setPwdResult

    /**
     * Created with no replay, so a result emitted while nothing is collecting is dropped.
     */
    private val verificationFlow = MutableSharedFlow<Result<Unit>>()
    val verificationData: SharedFlow<Result<Unit>> = verificationFlow

    private val smsCodeResult = MutableLiveData<Unit?>()
    val smsCodeData: LiveData<Unit?> = smsCodeResult

    fun loginAccountInfo() {
        launch {
            userRepository.user()
                .loginAccountInfo()
                .asResponse()
                .bindLoading(this@SecurityViewModel)
                .onCatch {
                    ErrorHandler.handle(it)
                    // Clears any earlier value so stale account data isn't reused after an error.
                    accountInfo.value = null
                }
                .collect {
                    accountInfo.value = it
                }
        }
    }

    fun sendSms(randStr: String, ticket: String) {
        val info = accountInfoData.value ?: return
        launch {
            // A missing identifier or mobile code is sent as an empty string rather than stopping
            // the request.
            val identifier = info.identifier ?: ""
            val mobileCode = info.mobileCode ?: ""
            userRepository.sendSms(identifier, mobileCode, randStr, ticket).asSuccess().bindLoading(this@SecurityViewModel)
                .collect {
                smsCodeResult.value = it
            }
        }
    }

    fun setPwd(firstPwd: String, lastPwd: String) {
        // The match check runs first, so a mismatch is reported before either format rule.
        if (firstPwd != lastPwd) {
            ToastUtils
                .make()
                .setGravity(Gravity.CENTER, 0, 0)
                .show(R.string.passwords_entered_don_t_match)
            return
        }

        // Only letters and digits are allowed
        if (!RegexUtils.isMatch("^[A-Za-z0-9]+$", firstPwd)) {
            ToastUtils
                .make()
                .setGravity(Gravity.CENTER, 0, 0)
                .show(R.string.special_characters_can_t_be_used)
            return
        }
        // 6 to 12 characters with at least one letter and one digit
        val regex = "^(?=.*[a-zA-Z])(?=.*[0-9])[A-Za-z0-9]{6,12}\$"
        if (!RegexUtils.isMatch(regex, firstPwd)) {
            ToastUtils
                .make()
                .setGravity(Gravity.CENTER, 0, 0)
                .show(R.string.password_rule)
            return
        }

        launch {
            // Both entries are sent, and by this point they are equal.
            userRepository.setPassword(firstPwd, lastPwd).asSuccess().bindLoading(this@SecurityViewModel).collect {
                setPwdResult.value = it
            }
        }
    }

    fun setVerify(verify: String) {
        val info = accountInfoData.value ?: return
        launch {
            val identityType = info.identityType
            val identifier = info.identifier
            userRepository.verify(identityType, verify, identifier ?: "")
                .asSuccess()
                .bindLoading(this@SecurityViewModel)
                .onCatch {
                    // The failure goes to the collector as a Result instead of to ErrorHandler, so
                    // the screen decides how to show it.
                    verificationFlow.emit(Result.failure(it))
                }
                .collect {
                    verificationFlow.emit(Result.success(Unit))
                }
        }
    }
}
