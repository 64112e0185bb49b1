/*
 * Profile-editing screen that shows the logged-in user's avatar, nickname, gender, birthday,
 * region, text signature and voice signature, and opens a dialog, picker or separate activity to
 * edit each one. Every text, gender, birthday and region edit goes through updateUserInfo to
 * MineViewModel. When the view model publishes a new UserInfo, the observer writes it into
 * userProvider and redraws the fields with fillViewData. Avatar picks come back through onResult,
 * and voice recordings through the record dialog's listener, and each is handed to a task run in a
 * coroutine. The region choice returns through onActivityResult under REQUEST_SELECT_AREA.
 */
package com.lordefen.me.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lordefen.common.R
import com.lordefen.common.annotation.EditType
import app.push.link.Gender
import com.lordefen.common.bean.CountryInfo
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.bean.UserStaticBean
import com.lordefen.common.provider.IUserProvider
import com.lordefen.common.ui.DatePickerDialogFragment
import com.lordefen.common.ui.SelectAreaActivity
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.me.databinding.FragmentPersonalSettingBinding
import com.lordefen.me.ui.dialog.InputDialogFragment
import com.lordefen.me.ui.dialog.SelSexDialogFragment
import com.lordefen.me.ui.dialog.VoiceRecordDialog
import com.lordefen.me.vm.MineViewModel
import app.image.load
import app.lifecycle.ext.launch
import app.log.SmileLog
import app.rennevia.OpenSelectPicUtils as PicSelectUtil
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.rennevia.SensitiveWordFilter
import app.rennevia.VoicePlayManager
import app.dialog.SelectPicDialog
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils

class PersonalSettingFragment : BaseVmFragment<MineViewModel, FragmentPersonalSettingBinding>(),
    OnResultCallbackListener<LocalMedia> {

    companion object {

        /**
         * Request code checked in onActivityResult; results carrying any other code are ignored.
         */
        const val REQUEST_SELECT_AREA = 1001
        fun instance(): PersonalSettingFragment {
            return PersonalSettingFragment()
        }
    }


    /**
     * Read without null checks in the observer, in fillViewData and in the click handlers, so it
     * must be injected before any of them run; an unset lateinit throws on first access.
     */
    @Autowired
    lateinit var userProvider: IUserProvider

    /**
     * Replaced with a new dialog on every click of the voice-signature row.
     */
    private var voiceDialog: VoiceRecordDialog? = null

    override fun initObserver() {
        // With no view, no observer is registered, so later view-model updates do not refresh this
        // screen.
        if (view == null) {
            return
        }
        mViewModel.updateUserInfo.observe(this) {
            SmileLog.error("PersonalSettingFragment -> initObserver <<<< updateUserInfo avatar = ${it.avatarUrl}")
            // Copies the fields into the provider's cached user first, so that the prefills in the
            // click handlers, which read getLoginUser, show the new values.
            userProvider.updateUserInfo(it.nickname, it.gender, it.avatarUrl, it.birthday, it.phoneCodeDto, it.signature, it.voiceSignature)
            fillViewData(it)
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        fillViewData()
        initListener()
    }

    /**
     * A null argument falls back to the provider's login user; if that is also null, no view is
     * changed.
     */
    private fun fillViewData(info: UserInfo? = null) {
        val userInfo = info ?: userProvider.getLoginUser()
        if (userInfo != null) {
            mBinding.ivUserIcon.load(userInfo.avatarUrl)
            mBinding.tvNickname.text = userInfo.nickname.trim()
            mBinding.tvGender.text = getGenderText(userInfo.gender)
            mBinding.tvBirthday.text = userInfo.birthday
            // Shows empty text when the user has no phone code entry.
            mBinding.tvRegion.text = userInfo.phoneCodeDto?.codeName ?: ""
            mBinding.tvSignature.text = userInfo.signature

            // voiceSignature is JSON text; the voice view is shown only when both duration and url
            // parse to non-null values, and otherwise it is hidden.
            val staticBean = GsonUtils.fromJson(userInfo.voiceSignature, UserStaticBean::class.java)
            val voiceTime = staticBean?.duration
            val voiceUrl = staticBean?.url

            if (voiceTime != null && voiceUrl != null) {
                mBinding.voiceView.isVisible = true
                mBinding.voiceView.setVoicePath(voiceTime.toInt(), voiceUrl)
            } else {
                mBinding.voiceView.isVisible = false
            }


        }

    }

    /**
     * Compares the raw int to the enum ordinals, so any value that does not match Female,
     * including unknown ones, shows the male label.
     */
    private fun getGenderText(gender: Int): String {
        return when (gender) {
            Gender.Male.ordinal -> {
                StringUtils.getString(R.string.string_male)
            }

            Gender.Female.ordinal -> {
                StringUtils.getString(R.string.string_female)
            }

            else -> {
                StringUtils.getString(R.string.string_male)
            }
        }
    }

    private fun initListener() {
        mBinding.title.tvTitle.text = StringUtils.getString(R.string.string_profile)
        mBinding.title.ivLeftBack.setOnClickListener {
            requireActivity().finish()
        }
        mBinding.llAvatar.setOnClickListener {
            val selectPicDialog = SelectPicDialog(requireActivity()) {
                // Passes this fragment as the result listener, so the picked media arrives in
                // onResult.
                PicSelectUtil.selectPic(this, it, this)
            }
            selectPicDialog.show()
        }
        mBinding.llNickname.setOnClickListener {
            // Prefills the current nickname, or an empty string when there is no login user.
            val bottomSheetInputDialog = InputDialogFragment.instance(
                userProvider.getLoginUser()?.nickname ?: "", 2
            )
            bottomSheetInputDialog.onInputDone = {
                if (!it.isNullOrEmpty()) {
                    val replaceSensitive = SensitiveWordFilter.replaceSensitive(it, "*")
                    // Input is accepted only if replacing sensitive words with "*" leaves it
                    // unchanged. For example, text containing a filtered word comes back altered,
                    // so a toast is shown and nothing is saved.
                    if (replaceSensitive == it) {
                        updateUserInfo(EditType.NICKNAME, replaceSensitive)
                        bottomSheetInputDialog.dismiss()
                    } else {
                        ToastUtils.showShort(R.string.tip_sensitive_word)
                    }

                } else {
                    ToastUtils.showShort(StringUtils.getString(R.string.empty_nick_name))
                }
            }
            bottomSheetInputDialog.display(parentFragmentManager)
        }

        mBinding.llGender.setOnClickListener {
            val genderDialog = SelSexDialogFragment()
            genderDialog.updateGender = {
                updateUserInfo(EditType.GENDER, it)
                genderDialog.dismiss()
            }
            genderDialog.display(parentFragmentManager)
        }

        mBinding.llBirthday.setOnClickListener {
            val datePickerDialog = DatePickerDialogFragment.instance()
            datePickerDialog.onDateSelectedListener = {
                updateUserInfo(EditType.BIRTHDAY, it)
                datePickerDialog.dismiss()
            }
            datePickerDialog.display(parentFragmentManager)
        }

        mBinding.llRegion.setOnClickListener {
            val intent = Intent(activity, SelectAreaActivity::class.java)
            intent.putExtra("showTip", true)
            startActivityForResult(intent, REQUEST_SELECT_AREA)
        }

        mBinding.llSignature.setOnClickListener {
            val signature = userProvider.getLoginUser()?.signature ?: ""
            val signatureDialog = InputDialogFragment
                .instance(
                    signature,
                    maxLen = 50
                )
            // Unlike the nickname, an empty signature passes this check and is saved, which clears
            // it. Null input is ignored without a message.
            signatureDialog.onInputDone = {
                if (it != null) {
                    val replaceSensitive = SensitiveWordFilter.replaceSensitive(it, "*")
                    if (replaceSensitive == it) {
                        updateUserInfo(EditType.SIGNATURE, replaceSensitive)
                        signatureDialog.dismiss()
                    } else {
                        ToastUtils.showShort(R.string.tip_sensitive_word)
                    }
                }
            }
            signatureDialog.display(parentFragmentManager)
        }

        mBinding.llVoiceSignature.setOnClickListener {
            // The callback's boolean reports whether both permissions were granted; only then does
            // the recorder open.
            checkPermission("STORAGE", "MICROPHONE") {
                if (it) {
                    ReportUtils.report("个人资料_点击声音签名")
                    voiceDialog = VoiceRecordDialog()
                    voiceDialog?.setOnRecordListener { duration, voicePath ->
                        uploadVoiceSignature(duration, voicePath)
                    }
                    voiceDialog?.show(parentFragmentManager, null)
                } else {
                    ToastUtils.showShort("no permission")
                }
            }
        }
    }

    private fun updateUserInfo(type: EditType, param: Any) {
        mViewModel.updateUserInfo(type, param)
    }

    private fun uploadVoiceSignature(duration: Int, voicePath: String) {
        // The upload runs in a coroutine started by launch, with this fragment passed to the task
        // along with the path and duration.
        launch { VoiceUploadTask(voicePath, this@PersonalSettingFragment, duration).run() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Needs both RESULT_OK and the area request code. Only the code of the returned
        // CountryInfo is sent for saving, and a missing "data" extra is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_AREA) {
                val countryInfo = data?.getSerializableExtra("data")
                if (countryInfo != null) {
                    updateUserInfo(EditType.AREA, (countryInfo as CountryInfo).code)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops and releases voice playback whenever the screen leaves the foreground.
        VoicePlayManager.getInstance().release()
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Picker results that arrive while the fragment is not resumed are dropped.
        if (!isResumed) {
            return
        }
        result?.let {
            launch { MediaResultTask(it, this@PersonalSettingFragment).run() }
        }
    }

    /**
     * Cancelling the picker does nothing.
     */
    override fun onCancel() {
    }

}
