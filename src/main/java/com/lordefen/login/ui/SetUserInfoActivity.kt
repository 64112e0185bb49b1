/*
 * Runs the profile step of sign-up, where the user sets a nickname, gender, birthday, area, avatar
 * and an optional invite code, prefilled from the stored user info. Each change flows into a few
 * fields (gender, avatarPath, isDefaultAvatar, countryInfo, inviteCode) and the views, and
 * monitorStyle re-checks whether Continue may be pressed. On Continue, onNextClick chooses the
 * avatar value, which is either a default avatar's url or an uploaded picture, and passes it
 * through updateUserInfo to the view model's editUser. The reply comes back through editUserData
 * to handleRegisterResult, which opens LoadingFriendActivity.
 */
package com.lordefen.login.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.lordefen.common.R
import app.push.link.Gender
import com.lordefen.common.bean.CountryInfo
import com.lordefen.common.bean.DefaultAvatarBean
import com.lordefen.common.bean.RegisterEdit
import app.dialog.SelectPicDialog
import app.image.load
import app.storage.UIResult
import com.lordefen.common.ui.DatePickerDialogFragment
import com.lordefen.common.ui.SelectAreaActivity
import app.rennevia.LanguageUtils
import app.rennevia.OpenSelectPicUtils as PicSelectUtil
import app.rennevia.selectPicCrop
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.rennevia.SensitiveWordFilter
import com.lordefen.common.util.DateUtil as TimeFormatter
import com.lordefen.lib_base.base.BaseVmActivity
import app.lifecycle.ext.launch
import com.lordefen.lib_base.ext.bindLoading
import com.lordefen.login.databinding.ActivitySetUserInfoBinding
import com.lordefen.login.dialog.DefaultAvatarDialog
import com.lordefen.login.dialog.InputInviteDialog
import app.login.manager.UserManager
import app.login.security.LoginViewModel
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import java.nio.charset.Charset
import java.util.Random

/**
 * @Description 设置用户头像、昵称
 */
@Route(path = "/Login/SetUserInfo")
class SetUserInfoActivity : BaseVmActivity<LoginViewModel, ActivitySetUserInfoBinding>() {
    // 国家信息
    private var countryInfo: CountryInfo? = null

    // 是否使用默认头像
    private var isDefaultAvatar = false

    // 性别
    private var gender = Gender.Unknown

    // 头像地址
    private var avatarPath: String = ""

    // 邀请码
    private var inviteCode: String = ""

    // 名字候选列表
    private val nameList = mutableListOf<String>()

    // 默认头像列表
    private var avatarList: MutableList<DefaultAvatarBean> = arrayListOf()

    // 当前语言
    private var language: String = ""

    /**
     * editUserData receives the outcome of each editUser call made from updateUserInfo, so every
     * submit ends in handleRegisterResult.
     */
    override fun initObserver() {
        mViewModel.apply {
            editUserData.observe(this@SetUserInfoActivity) {
                handleRegisterResult(it)
            }
        }
    }

    /**
     * Assets are loaded before the stored user info is applied, because randomName and showAvatar
     * both read nameList and avatarList.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (UserManager.instance.getUserInfoData() != null) {
            ReportUtils.reportAdjustEvent("yzmz1s")
            ReportUtils.report("进入注册填写资料页")
        }

        // If the asset is missing or cannot be parsed, avatarList stays empty and showAvatar falls
        // back to its built-in avatar.
        runCatching {
            avatarList = GsonUtils.fromJson(ResourceUtils.readAssets2String("default_avatar.json"), object : TypeToken<List<DefaultAvatarBean>>() {}.type)
        }

        // 加载名字候选，用于随机
        language = LanguageUtils.getLanguage()
        // Clearing first keeps a repeated initView from adding the names twice.
        nameList.clear()
        // A failed read gives the single name "Dino". A file reading "Ann,Bob" splits into two
        // candidates.
        val names = runCatching {
            when (language) {
                "zh-CN" -> {
                    ResourceUtils.readAssets2String("random_chinese_simplified.txt")
                }

                "zh-TW" -> {
                    ResourceUtils.readAssets2String("random_chinese_traditional.txt")
                }

                else -> {
                    ResourceUtils.readAssets2String("random_english.txt")
                }
            }
        }.getOrDefault("Dino")
        nameList.addAll(names.split(","))

        mBinding.viewTitleBar.ivLeftBack.apply {
            setOnClickListener {
                onBackClick(it)
            }
        }


        // 填写出生日期默认18岁
        mBinding.tvBirthday.text = TimeFormatter.getTimeBefore(18)

        // 获取用户信息
        val loginData = UserManager.instance.getUserInfoData()
        // The 18-years-back birthday set above stays unless the stored birthday is non-blank.
        loginData?.let { it ->
            // 填写名字
            if (it.nickname.isNotBlank()) {
                // The TextWatcher is only attached further down, so text set here is neither
                // byte-trimmed nor passed to monitorStyle.
                mBinding.etNickName.setText(it.nickname)
                mBinding.etNickName.setSelection(mBinding.etNickName.length())
            } else {
                randomName()
            }
            // 填写出生日期
            if (it.birthday.isNotBlank()) {
                mBinding.tvBirthday.text = it.birthday
            }

            // 填写地区
            it.phoneCodeDto?.let { dto ->
                countryInfo = CountryInfo(code = dto.code ?: "", id = 0)
                // The area shows codeName, but countryInfo keeps only the code, which is what
                // editUser is sent.
                mBinding.tvArea.text = dto.codeName
            }

            // 填写性别
            updateGenderStyle(it.gender == Gender.Male.ordinal)

            // 填写头像
            if (it.avatarUrl.isNullOrEmpty()) {
                // The gender update just above has already called showAvatar, so this only repeats
                // the random pick.
                showAvatar()
            } else {
                // A stored url counts as a default avatar, so onNextClick sends it as it is and
                // skips the upload. It replaces the random avatar that the gender update put in
                // place.
                isDefaultAvatar = true
                avatarPath = it.avatarUrl
                mBinding.ivAvatar.load(it.avatarUrl, builder = {})

            }
        }

        mBinding.llInvite.setOnClickListener {
            onInviteClick(it)
        }
        mBinding.ivRandomName.setOnClickListener {
            onRandomNameClick(it)
        }
        mBinding.llBirthday.setOnClickListener {
            onBirthdayClick(it)
        }
        mBinding.flAvatar.setOnClickListener {
            onAvatarClick(it)
        }
        mBinding.llArea.setOnClickListener {
            onCountryClick(it)
        }
        mBinding.llFemale.setOnClickListener {
            onFemaleClick(it)
        }
        mBinding.llMale.setOnClickListener {
            onMaleClick(it)
        }
        mBinding.tvContinue.setOnClickListener {
            onNextClick(it)
        }


        // Every edit, including setText from randomName and the trimming below, passes through
        // here and re-runs monitorStyle.
        mBinding.etNickName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val str = s.toString()
                // 昵称按 GBK 编码最多 20 字节，超出时去掉末尾字符
                val bytes = str.toByteArray(Charset.forName("gbk"))
                // The longest start that fits is kept in one setText, whatever the cursor position.
                // In GBK a Chinese character takes 2 bytes and ASCII takes 1, so the limit is 10
                // Chinese characters or 20 Latin ones.
                if (bytes.size > 20) {
                    // With 11 Chinese characters (22 bytes), length 11 gives 22 bytes and length
                    // 10 gives 20, so end is 10. Length 0 always fits, so first never throws.
                    val end = (str.length downTo 0).first { str.substring(0, it).toByteArray(Charset.forName("gbk")).size <= 20 }
                    // The setText re-enters afterTextChanged, but the shortened text is within 20
                    // bytes, so it only runs monitorStyle.
                    mBinding.etNickName.setText(str.substring(0, end))
                    mBinding.etNickName.setSelection(mBinding.etNickName.length())
                }
                monitorStyle()
            }
        })
    }

    /**
     * 显示随机默认头像
     */
    private fun showAvatar() {
        // The flag is set even on the fallback path, so these avatars are never uploaded on
        // Continue.
        isDefaultAvatar = true
        if (avatarList.isNotEmpty()) {
            // The index is drawn from 0 to 3 and used on the list filtered by the current gender.
            // With Gender.Unknown, the non-male entries are used.
            val index = Random().nextInt(4)
            val avatar = avatarList.filter {
                if (gender == Gender.Male) {
                    it.isMale()
                } else {
                    !it.isMale()
                }
            }[index]
            // The remote icon url is what gets submitted. The picture shown is the bundled
            // drawable named "default_avatar_" plus the entry's local value.
            avatarPath = avatar.icon ?: ""
            val resId: Int = ResourceUtils.getDrawableIdByName("default_avatar_" + avatar.local)
            mBinding.ivAvatar.load(resId)
        } else {
            avatarPath = "https://cdn.example/assets/gift/p6bDeZ-1664026797567.jpg"
            mBinding.ivAvatar.load(R.drawable.default_avatar_007)
        }
    }

    /**
     * Every gender change also calls showAvatar, so a picked photo or chosen default avatar is
     * replaced by a random default of the new gender.
     */
    private fun updateGenderStyle(isMale: Boolean) {
        gender = if (isMale) Gender.Male else Gender.Female
        mBinding.llMale.helper.setBackgroundColorNormal(ColorUtils.getColor(if (isMale) R.color.color_5B86F7_20 else R.color.color_F2F5F5))
        mBinding.llFemale.helper.setBackgroundColorNormal(ColorUtils.getColor(if (isMale) R.color.color_F2F5F5 else R.color.color_FE588A_20))
        mBinding.tvFemale.setTextColor(ColorUtils.getColor(if (isMale) R.color.black else R.color.color_FE588A))
        mBinding.tvMale.setTextColor(ColorUtils.getColor(if (isMale) R.color.color_5B86F7 else R.color.black))
        monitorStyle()
        showAvatar()
    }

    private fun updateUserInfo(avatar: String? = null) {
        val nickName = mBinding.etNickName.text.toString()
        // Any word the filter would mask changes the text, so the submit stops with a toast and
        // the nickname is not altered.
        val filterTxt = SensitiveWordFilter.replaceSensitive(nickName, "*")
        if (filterTxt != nickName) {
            ToastUtils.showShort(R.string.tip_sensitive_word)
            return
        }

        // Birthday is trimmed and the area code falls back to an empty string. avatar is null when
        // onNextClick found no avatar path.
        mViewModel.editUser(
            mBinding.etNickName.text.toString(),
            gender,
            avatar,
            mBinding.tvBirthday.text.toString().trim(),
            countryInfo?.code ?: "",
            inviteCode
        )
    }

    private fun handleRegisterResult(uiResult: UIResult<RegisterEdit>) {
        // Any other UIResult state is ignored here.
        if (uiResult is UIResult.Success) {
            // 注册成功
            nextPage(uiResult.data)
        } else if (uiResult is UIResult.Error) {
            ReportUtils.report("注册资料提交错误")
            ToastUtils.showShort(StringUtils.getString(R.string.fail) + ":" + uiResult.exception.message)
        }
    }

    /**
     * 选择女性
     */
    private fun onFemaleClick(view: View) {
        updateGenderStyle(false)
    }

    /**
     * 选择男性
     */
    private fun onMaleClick(view: View) {
        updateGenderStyle(true)
    }

    private fun onNextClick(view: View) {
        // A blank path submits with no avatar. A default avatar sends its url. A picked picture is
        // uploaded first and the value from uploadProcess is submitted.
        if (avatarPath.isNotBlank()) {
            if (isDefaultAvatar) {
                updateUserInfo(avatarPath)
            } else {
                // bindLoading shows loading while the upload runs, and updateUserInfo is called
                // for each value the flow collects.
                launch {
                    flowOf(avatarPath)
                        .map { it.uploadProcess(this@SetUserInfoActivity) }
                        .bindLoading(this@SetUserInfoActivity)
                        .onEach {
                        }.collect {
                            updateUserInfo(it)
                        }
                }
            }

        } else {
            updateUserInfo()
        }
    }

    /**
     * 关闭
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 输入邀请码
     */
    private fun onInviteClick(view: View) {
        val dialog = InputInviteDialog.newInstance()
        dialog.show(supportFragmentManager)
        // The callback is set after show. Both branches keep inviteCode and the label in step.
        dialog.setCallback {
            // Null or empty clears the code and restores the hint with its arrow.
            if (it == null || it.isEmpty()) {
                inviteCode = ""
                mBinding.tvInviteTxt.text = getString(R.string.please_type_th_invitation_code)
                mBinding.ivInviteRight.visibility = View.VISIBLE
            } else {
                inviteCode = it
                // A non-empty code is shown as a coloured label followed by the code in grey, and
                // the arrow is hidden.
                val spanStr = SpanUtils()
                    .append(getString(R.string.invitation_code_1))
                    .setForegroundColor(ColorUtils.getColor(R.color.color_50D1C6))
                    .append(it)
                    .setForegroundColor(ColorUtils.getColor(R.color.color_959595))
                    .create()
                mBinding.tvInviteTxt.text = spanStr
                mBinding.ivInviteRight.visibility = View.GONE
            }
        }
    }

    /**
     * 随机名字
     */
    private fun onRandomNameClick(view: View) {
        randomName()
    }

    /**
     * 选择出生日期
     */
    private fun onBirthdayClick(view: View) {
        // The picker gets the date currently shown under "date", so it can open at that date.
        val dateDialog = DatePickerDialogFragment.instance(Bundle().apply {
            putString("date", mBinding.tvBirthday.text.toString())
        })
        dateDialog.show(supportFragmentManager, "datePicker")
        // The chosen text replaces the birthday directly. Dismissing with state loss allowed
        // avoids a crash if the state was already saved.
        dateDialog.onDateSelectedListener = {
            mBinding.tvBirthday.text = it
            dateDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * 选择头像
     */
    private fun onAvatarClick(view: View) {
        // Type 2 opens the default-avatar chooser for the current gender and marks the current
        // path. Any other type goes to picture selection with cropping.
        val dialog = SelectPicDialog(this@SetUserInfoActivity, true) { type ->
            if (type == 2) {
                val avatarDialog =
                    DefaultAvatarDialog.newInstance(gender == Gender.Male, avatarPath)
                avatarDialog.show(supportFragmentManager)
                // The dialog hands back the chosen avatar's icon url; its local picture is found by that url.
                avatarDialog.setSelectCallBack { url ->
                    val avatar = avatarList.firstOrNull { it.icon == url } ?: return@setSelectCallBack
                    isDefaultAvatar = true
                    avatarPath = avatar.icon ?: ""
                    mBinding.ivAvatar.load(ResourceUtils.getDrawableIdByName("default_avatar_" + avatar.local))
                }
            } else {
                PicSelectUtil.selectPicCrop(
                    this@SetUserInfoActivity,
                    type
                ) { path ->
                    isDefaultAvatar = false
                    // The cropped picture's path is stored with isDefaultAvatar false, so Continue
                    // uploads it before submitting.
                    avatarPath = path
                    mBinding.ivAvatar.load(path, builder = {})
                }
            }
        }
        dialog.show()

    }

    /**
     * 选择国家地区
     */
    private fun onCountryClick(view: View) {
        // REQUEST_SELECT_AREA links this call to the branch in onActivityResult.
        startActivityForResult(
            Intent(this, SelectAreaActivity::class.java), REQUEST_SELECT_AREA
        )
    }

    // 昵称、性别、地区都已填写时才可继续
    private fun monitorStyle() {
        // Birthday and avatar are not checked, because both always have a default by this point.
        if (mBinding.etNickName.text.toString().isBlank() || gender == Gender.Unknown || mBinding.tvArea.text.isBlank()) {
            mBinding.tvContinue.setBackgroundResource(com.lordefen.login.R.drawable.shape_gradient_next_not_clickable)
            mBinding.tvContinue.isEnabled = false
        } else {
            mBinding.tvContinue.setBackgroundResource(com.lordefen.login.R.drawable.shape_gradient_next_clickable)
            mBinding.tvContinue.isEnabled = true
        }
    }

    private fun nextPage(data: RegisterEdit) {
        // Both ids must be non-blank to hand them on. Otherwise only key_random_join is passed,
        // true when isCanAutoJoinChannel returns 1.
        if (data.invitationChannel != null
            && !data.invitationChannel?.channelId.isNullOrBlank()
            && !data.invitationChannel?.instanceId.isNullOrBlank()
        ) {
            val intent = Intent(this, LoadingFriendActivity::class.java)
            intent.putExtra("key_channel_id", data.invitationChannel!!.channelId)
            intent.putExtra("key_instance_id", data.invitationChannel!!.instanceId)
            startActivity(intent)
        } else {
            val intent = Intent(this, LoadingFriendActivity::class.java)
            intent.putExtra("key_random_join", data.isCanAutoJoinChannel() == 1)
            startActivity(intent)
        }
    }

    private fun randomName() {
        if (nameList.size > 0) {
            val index = Random().nextInt(nameList.size)
            // The suffix is 0 to 998, so trimmed "Dino" could become "Dino42". The watcher then
            // trims it to 20 GBK bytes if needed.
            val randomNum = Random().nextInt(999)
            mBinding.etNickName.setText(nameList[index].trim() + randomNum)
            mBinding.etNickName.setSelection(mBinding.etNickName.length())
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored, and a missing "data" extra leaves
        // the area unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_AREA) {
            data?.getSerializableExtra("data")?.let { it ->
                countryInfo = it as CountryInfo
                // For zh-CN and zh-TW the Chinese name is shown, otherwise the English one.
                // Setting an area can enable Continue, hence monitorStyle.
                mBinding.tvArea.text =
                    if ((language == "zh-CN" || language == "zh-TW")) it.cnName else it.enName
                ReportUtils.report("注册_地区切换")
                monitorStyle()
            }
        }
    }

    companion object {
        /**
         * Request code shared by onCountryClick and onActivityResult.
         */
        const val REQUEST_SELECT_AREA = 1001
    }
}
