/*
 * Backs the login screens by turning phone, account-ID and third-party sign-ins into one
 * repository login call, and publishing each outcome as a UIResult in LiveData. The screen
 * observes loginData and hands each state to processLogin, which routes on success or shows ban
 * and cancellation dialogs on refusal. A successful login is stored through UserManager before it
 * is published, because processLogin's routing reads that stored state. The same model also sends
 * SMS codes, edits the profile, joins a random room and lifts a pending account cancellation. It
 * keeps the saved-account list in PreferenceDef mirrored in localUsers.
 */
package app.login.security

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.lordefen.common.R
import com.lordefen.common.bean.ChannelInstanceBean
import com.lordefen.common.bean.LoginResponse
import com.lordefen.common.bean.RegisterEdit
import com.lordefen.common.bean.UnUserInfo
import com.lordefen.lib_base.net.ApiException
import com.lordefen.lib_base.net.NetworkError
import com.lordefen.login.ui.CancellationDialogFragment
import com.lordefen.lib_base.base.BaseViewModel
import app.rennevia.DinoUtils
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.ui.tipdialog.TipsDialog
import app.storage.UIResult
import app.push.link.ErrorCode
import app.push.link.Gender
import app.push.link.LoginMethod
import app.repository.UserRepository
import app.router.RouterCenter
import app.lifecycle.ext.ErrorHandler
import com.lordefen.lib_base.ext.asResponse
import com.lordefen.lib_base.ext.asSuccess
import com.lordefen.lib_base.ext.bindLoading
import com.lordefen.lib_base.ext.onCatch
import app.login.manager.UserManager
import app.log.SmileLog
import app.login.LoginType
import app.login.LoginResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map

class LoginViewModel : BaseViewModel() {

    /**
     * Created on first use, so a model that only touches the saved-account list never builds a
     * repository.
     */
    private val repository by lazy { UserRepository() }
    private val _login = MutableLiveData<UIResult<LoginResponse>>()
    private val _sms = MutableLiveData<UIResult<Boolean>>()
    private val _auto = MutableLiveData<UIResult<ChannelInstanceBean?>>()
    private val _editUser = MutableLiveData<UIResult<RegisterEdit>>()
    /**
     * Read once when the model is created; after that, only addAccount and delAccount refresh it.
     */
    private val _localUsers = MutableLiveData(PreferenceDef.localAccounts)
    /**
     * With no replay or buffer, an emit made while nobody collects is dropped, so the screen must
     * be collecting before it calls cancelAccountLogout.
     */
    private val _unLogout = MutableSharedFlow<Boolean>()

    val loginData: LiveData<UIResult<LoginResponse>>
        get() = _login

    val autoData: LiveData<UIResult<ChannelInstanceBean?>>
        get() = _auto

    val smsData: LiveData<UIResult<Boolean>>
        get() = _sms

    val editUserData: LiveData<UIResult<RegisterEdit>>
        get() = _editUser

    val localUsers: LiveData<List<String>>
        get() = _localUsers

    val unLogout: SharedFlow<Boolean>
        get() = _unLogout

    fun phoneLogin(mobile: String, verifyCode: String, mobileCode: String) {
        login(LoginMethod.MOBILE_PHONE, mobile, verifyCode, mobileCode)
    }

    fun accountLogin(accountId: String, pwd: String) {
        // The password is sent as the lowercase hex of its MD5 digest, 32 characters for the
        // 16-byte digest, never as typed.
        login(LoginMethod.ID_LOGIN, accountId, ConvertUtils.bytes2HexString(EncryptUtils.encryptMD5(pwd.toByteArray()), false))
    }

    fun editUser(nickName: String, gender: Gender, avatarUrl: String?, birthday: String, area: String, inviteCode: String) {
        launch {
            repository.updateUser(nickName, gender, avatarUrl, birthday, area, inviteCode)
                .asResponse()
                .bindLoading(this@LoginViewModel)
                .onCatch {
                    SmileLog.error("updateUser onCatch ${it}")
                    _editUser.value = UIResult.Error(ApiException("updateUser onCatch:  ${it.message}"))
                }
                .collect {
                    _editUser.value = UIResult.Success(it)
                }
        }
    }

    /**
     * Keeps the list newest first and without duplicates. With 10 entries and a new account, the
     * last entry is dropped and the new one goes to index 0, so the list stays at 10.
     */
    fun addAccount(account: String, pwd: String) {
        val list = PreferenceDef.localAccounts.toMutableList()
        if (list.size >= 10) {
            list.removeLast()
        }
        if (list.contains(account)) {
            list.remove(account)
        }
        list.add(0, account)

        PreferenceDef.localAccounts = list
        _localUsers.value = list
        PreferenceDef.savePwdByAccount(account, pwd)
    }

    fun delAccount(account: String) {
        // Subtracting from a list removes only the first matching entry; the LiveData is then
        // reloaded from the stored value.
        PreferenceDef.localAccounts = PreferenceDef.localAccounts - account
        PreferenceDef.removePwdByAccount(account)
        _localUsers.value = PreferenceDef.localAccounts
    }

    fun getAccountPwd(account: String): String {
        return PreferenceDef.getPwdByAccount(account)
    }

    fun cancelAccountLogout(userId: String) {
        launch {
            repository.cancelAccountLogout(userId)
                .bindLoading(this@LoginViewModel)
                .asSuccess()
                .collect {
                    // Emits only on a successful response; the value itself carries no detail.
                    _unLogout.emit(true)
                }
        }
    }

    fun queryIDLimit() {
        launch {
            repository.userApi.queryIDLimit().asResponse().collect {
                // UserService's id-limit call is rest/user/area/functionLimit, a map: its keys are the listed ids.
                val unLimitId = it.keys
                // An empty map skips the user lookup; a report is sent only when the current
                // user's displayId is one of the keys.
                if (unLimitId.isNotEmpty()) {
                    UserManager.instance.getUserInfoData()?.let { userInfo ->
                        if (userInfo.displayId in unLimitId) {
                            val bundle = Bundle().apply { putString("reason", userInfo.displayId) }
                            ReportUtils.report("记录靓号用户登录", bundle)
                        }
                    }
                }
            }
        }
    }

    fun randomJoinRoom() {
        launch {
            repository.userApi.randomJoinRoom()
                .asResponse()
                .map { UIResult.Success(it.channelInstanceBo) }
                .onCatch {
                    _auto.value = UIResult.Error(ApiException("randomJoinRoom onCatch:  ${it.message}"))
                }
                .collect {
                    _auto.value = it
                }
        }
    }

    fun sendVerifyCode(mobileNumber: String, mobileCode: String, randStr: String, ticket: String) {
        launch {
            repository.sendCode(mobileNumber, mobileCode, randStr, ticket)
                .bindLoading(this@LoginViewModel)
                .onCatch {
                    _sms.value = UIResult.Error(ApiException("sendVerifyCode onCatch:  ${it.message}"))
                }
                .collect {
                    _sms.value = UIResult.Success(it)
                }
        }
    }

    fun thirdLogin(type: LoginType, result: LoginResult) {
        val loginMethod = when (type) {
            // Any LoginType not listed here logs in as Guest, and a missing openId or token is
            // sent as an empty string.
            LoginType.FACEBOOK -> LoginMethod.FACEBOOK
            LoginType.GOOGLE -> LoginMethod.GOOGLE
            LoginType.LINE -> LoginMethod.LINE
            else -> LoginMethod.Guest
        }

        login(loginMethod, result.openId ?: "", result.token ?: "")
    }

    // common handler
    private fun login(method: LoginMethod, identifier: String, credential: String, mobileCode: String = "") {
        launch {
            repository.login(method, identifier, credential, mobileCode)
                .bindLoading(this@LoginViewModel)
                .onCatch {
                    _login.value = UIResult.Error(ApiException("performLogin onCatch:  ${it.message}"))
                }
                .collect {
                    // A refusal can still carry data, and that data travels in the Error.
                    val res = it.data
                    if (!it.isSuccess || res == null) {
                        // processLogin reads the ban or the pending cancellation from the refusal's data.
                        val error = if (it.isSuccess) ApiException(NetworkError.DATA_NULL_ERROR) else ApiException(it.code, it.msg ?: "")
                        _login.value = UIResult.Error(error, res)
                        return@collect
                    }
                    // Runs before the Success is posted, so processLogin sees the new user when it
                    // checks isNewRegister and isGuest.
                    doLogin(method, res)
                    _login.value = UIResult.Success(res)
                }
        }
    }

    private fun doLogin(method: LoginMethod, res: LoginResponse) {
        UserManager.instance.saveLoginInfo(res)
        // 自动登录后不做本地记录
        if (method != LoginMethod.AUTO_LOGIN && method != LoginMethod.Guest) {
            PreferenceDef.loginMethod = method
        }
    }

    companion object {
        fun processLogin(context: Activity, state: UIResult<LoginResponse>) {
            when (state) {
                is UIResult.Success -> {
                    KeyboardUtils.hideSoftInput(context)
                    // New registrations and guests are sent to fill in their profile first, and
                    // everyone else goes to the main screen.
                    if (UserManager.instance.isNewRegister() || UserManager.instance.isGuest()) {
                        RouterCenter.navigate("/Login/SetUserInfo")
                    } else {
                        RouterCenter.navigateMain()
                    }
                }
                is UIResult.Error -> {
                    when (state.exception?.code) {
                        ErrorCode.ERROR_BAN_TIPS.code -> {
                            // With no data, or with no banResult below, the return leaves
                            // processLogin, so reportLoginFailEvent is skipped.
                            val data = state.data ?: return
                            val banResult = data.banResult
                            if (banResult == null) {
                                ErrorHandler.handle(state.exception)
                                return
                            }

                            DinoUtils.showBannedDialog(context, banResult)
                        }
                        ErrorCode.ERROR_USER_CANCEL_APPLY.code -> {
                            // A missing loginAccountSetDto also returns before the failure report.
                            val data = state.data?.loginAccountSetDto ?: return
                            val isEmail = data.identityType == LoginMethod.ID_LOGIN.name
                            // The dialog is attached to the top activity, not to the context
                            // passed in, and the cast throws if that activity is not a
                            // FragmentActivity.
                            val ctx = ActivityUtils.getTopActivity() as FragmentActivity
                            val cancelTime = StringUtils.getString(R.string.logoff_completion_time)
                            TipsDialog(ctx, true, !isEmail)
                                .setTitleText(R.string.account_is_cancellation)
                                .setContentText("$cancelTime：${data.accountCancelTime ?: ""}")
                                .setConfirmText(R.string.ok)
                                .setCancelText(R.string.cancel_progress)
                                .setCancelListener { view -> showCancellationDialog(data, ctx, view) }
                                .show()
                        }
                        else -> {
                            ErrorHandler.handle(state.exception)
                        }
                    }
                    // Runs for every error that reaches this point, including ban and cancellation
                    // notices.
                    reportLoginFailEvent(state.exception)
                }
                else -> {

                }
            }
        }

        fun reportLoginFailEvent(e: ApiException) {
            SmileLog.error("LoginViewModel -> reportLoginFailEvent error <<<< ${e}")
            // LOGIN_CANCEL is logged but not reported; every other failure is reported with the
            // exception message as its reason.
            if (e.code == NetworkError.LOGIN_CANCEL.code) return
            val bundle = Bundle().apply {
                putString("reason", e.message)
            }
            ReportUtils.report("登录错误", bundle)
        }

        private fun showCancellationDialog(
            data: UnUserInfo,
            ctx: FragmentActivity,
            view: View
        ) {
            val dialog = CancellationDialogFragment.newInstance(data)
            dialog.showDialog(ctx.supportFragmentManager)
            // Reported right after the dialog is requested, not when the user acts in it.
            ReportUtils.report("取消注销后点击OK")
        }
    }
}
