/*
 * A screen where the user creates or renames a fan badge, with a live preview as they type. The
 * mode and any existing badge come from the intent extras built by start, and these decide the
 * button label, the dialog text and the preset name. Typing passes through an input filter and a
 * GBK byte-length trim, and each accepted change updates the badge preview. On submit, a chain of
 * checks on the name runs first, then a confirmation dialog, whose confirm action calls the view
 * model. The observer in initObserver opens the badge list when the view model reports a change.
 */
package com.lordefen.me.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.bean.FansSealBean
import com.lordefen.common.provider.IUserProvider
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.me.databinding.ActivityFansCreateBinding
import app.badge.viewmodel.BadgeViewModel
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.rennevia.SensitiveWordFilter
import app.emoji.model.AppInitHelper
import app.image.showDialog
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import java.nio.charset.Charset
import java.util.regex.Pattern

//  粉丝徽章  创建/修改  界面

class MyFansCreateActivity : BaseVmActivity<BadgeViewModel, ActivityFansCreateBinding>() {

    /**
     * Must be injected through ARouter before the submit dialog's confirm action runs, because the
     * action reads the login user id from it.
     */
    @Autowired
    lateinit var userProvider: IUserProvider

    /**
     * Holds FANS_CREATE, FANS_FIRST_EDIT or FANS_REPEAT_EDIT, or 0 when the intent carried no
     * mode.
     */
    private var type = 0
    /**
     * Badge being edited, if any; its id is sent with updates, with 0 used when it is null.
     */
    private var mFansSealBean: FansSealBean? = null

    override fun initObserver() {
        // 创建徽章成功
        mViewModel.changeFans.observe(this) {
            // Each time changeFans emits, the list screen opens and this one closes.
            startActivity(Intent(this, MyFansListActivity::class.java))
            finish()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        ReportUtils.onEvent("粉丝徽章_创建")
        mBinding.titleBar.tvTitle.text = getString(R.string.tip_fans)
        type = intent.getIntExtra(FANS_TYPE, 0)
        mFansSealBean = intent.getParcelableExtra(FANS)
        mBinding.fansTipText.text = AppInitHelper.buildSpannable(
            getString(R.string.tip_fans_notice), SizeUtils.sp2px(12f)
        )
        var tipText = ""
        var confirmText = ""
        if (type == FANS_CREATE) {
            mBinding.commitButton.text = getString(R.string.confirm_create_fans)
            tipText = getString(R.string.are_your_sure_to_use_the_fan_badge_name)
            confirmText = getString(R.string.tip_confirm)
            mBinding.badgeLevelView.setLevelInfo(1, "")
        } else if (type == FANS_FIRST_EDIT) {
            mBinding.commitButton.text = getString(R.string.modify_create_fans)
            tipText = getString(R.string.again_create_badge_name)
            confirmText = getString(R.string.tip_confirm)
            mFansSealBean?.let {
                mBinding.createNameInput.setText(it.name)
                mBinding.badgeLevelView.setLevelInfo(1, it.name ?: "")
            }
        } else if (type == FANS_REPEAT_EDIT) {
            tipText = StringUtils.getString(R.string.you_have_used_all_your_fans_change)
            confirmText = StringUtils.getString(R.string.spend_diamond)
            mBinding.commitButton.text = getString(R.string.repeat_modify)
            mFansSealBean?.let {
                mBinding.createNameInput.setText(it.name)
                mBinding.badgeLevelView.setLevelInfo(1, it.name ?: "")
            }
        }
        ClickUtils.applySingleDebouncing(mBinding.titleBar.ivLeftBack) {
            finish()
        }
        ClickUtils.applySingleDebouncing(mBinding.commitButton) onClick@{
            // A missing mode (0) makes the button do nothing.
            if (type == 0) return@onClick
            val txt = mBinding.createNameInput.text
            if (txt.isNullOrBlank()) {
                //请输入徽章名称
                ToastUtils.showShort(getString(R.string.tip_enter_fans_name))
                return@onClick
            }
            // Blank input was already rejected above, so this only rejects non-empty all-digit
            // names such as "123".
            if (TextUtils.isDigitsOnly(txt)) {
                //粉丝徽章不能纯数字
                ToastUtils.showShort(getString(R.string.fan_badges_cannot_just_contain_numbers))
                return@onClick
            }
            // Counts uppercase characters, so with the length check below only a single uppercase
            // character such as "A" is refused, while "a" passes.
            val letterSize =
                StringBuilder()
                    .apply {
                        for (char in txt) if (char.isUpperCase()) append(char)
                    }
                    .length
            if (letterSize == 1 && txt.length == 1) {
                //粉丝徽章不能单个字母
                ToastUtils.showShort(getString(R.string.fan_badges_cannot_be_single_letters))
                return@onClick
            }
            val bigLetterSize = StringBuilder().apply {
                for (char in txt) if (char.isUpperCase()) append(char)
            }.length
            // For example, "ABCDx" has four capitals and is refused, while "ABCx" is accepted.
            if (bigLetterSize > 3) {
                //  大写字母超过3个
                ToastUtils.showShort(getString(R.string.maximum_num_Capital_letters))
                return@onClick
            }
            // Both filter checks must pass; either match shows the same illegal-content toast.
            if (SensitiveWordFilter.containsSensitive(txt.toString())) {
                ToastUtils.showShort(R.string.badge_name_contain_illegal_content)
                return@onClick
            }
            if (SensitiveWordFilter.containsSensitiveAlt(txt.toString())) {
                ToastUtils.showShort(R.string.badge_name_contain_illegal_content)
                return@onClick
            }
            // Only FANS_FIRST_EDIT (2) gets the dialog with a 5000 ms countdown; the other modes
            // get the plain dialog. Both actions branch on type the same way.
            if(type==2) {
                showDialog(tipText, countdown = 5000L, rightAction = {
                    if (type == FANS_CREATE) {
                        mViewModel.createFans(userProvider.getLoginUserId(), txt.toString())
                    } else if (type == FANS_FIRST_EDIT || type == FANS_REPEAT_EDIT) {
                        mViewModel.updateFansSeal(userProvider.getLoginUserId(), txt.toString(), mFansSealBean?.id?:0)
                    }
                }, rightText = confirmText)
            }else{
                showDialog(tipText, rightAction = {
                    if (type == FANS_CREATE) {
                        mViewModel.createFans(userProvider.getLoginUserId(), txt.toString())
                    } else if (type == FANS_FIRST_EDIT || type == FANS_REPEAT_EDIT) {
                        mViewModel.updateFansSeal(userProvider.getLoginUserId(), txt.toString(), mFansSealBean?.id?:0)
                    }
                }, rightText = confirmText)
            }
        }
        // Checks each inserted chunk as a whole. A chunk that does not fully match regEx, such as
        // "a!" pasted at once, is dropped by returning an empty string, and null keeps it
        // unchanged.
        val ls = InputFilter { source, _, _, _, _, _ ->
            val r = Pattern.compile(regEx)
            val m = r.matcher(source.toString())
            if (!m.matches()) {
                ""
            } else {
                null
            }
        }
        // Replaces any filters the view already had, including a length filter from layout XML.
        mBinding.createNameInput.filters = arrayOf(ls)
        mBinding.createNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // In GBK each ASCII letter or digit takes 1 byte and each Chinese character takes
                // 2, so the 6-byte limit allows, for example, six letters or three Chinese
                // characters.
                if (s.toString().toByteArray(Charset.forName("GBK")).size > mMaxSize) {
                    ToastUtils.showShort(getString(R.string.maximum_letters_or_characters))
                    // Keeps the longest start that fits, in one setText.
                    val str = s.toString()
                    // Walks down from the full length to the longest prefix that fits. For "ABC中文"
                    // (7 bytes), end 5 is too long and end 4 gives "ABC中" at 5 bytes; end 0 always
                    // fits, so first never throws.
                    val end = (str.length downTo 0).first { str.substring(0, it).toByteArray(Charset.forName("GBK")).size <= mMaxSize }
                    // setText fires afterTextChanged again, but the text now fits, so that second
                    // call only refreshes the preview.
                    mBinding.createNameInput.setText(str.substring(0, end))
                    // Moves the cursor to the end, because setText would otherwise place it at the
                    // start.
                    mBinding.createNameInput.setSelection(mBinding.createNameInput.text.length)
                }
                // Runs after every edit, trimmed or not, so the preview always shows the current
                // input.
                mBinding.badgeLevelView.setLevelInfo(1, mBinding.createNameInput.text.toString())
            }
        })
    }

    /**
     * Property initialisers run at construction, before initView, so the filter can read this and
     * mMaxSize.
     */
    private val regEx =
        "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$"

    private var mMaxSize = 6

    override fun isWhiteStatusBar() = true

    companion object {
        const val FANS_CREATE = 1
        const val FANS_FIRST_EDIT = 2
        const val FANS_REPEAT_EDIT = 3

        private const val FANS_TYPE = "fansType"
        private const val FANS = "fans"

        /**
         * Callers pass one of the FANS_* constants as type; fansSealBean may be null when creating
         * a badge.
         */
        fun start(context: Context, type: Int, fansSealBean: FansSealBean?) {
            val intent = Intent(context, MyFansCreateActivity::class.java).apply {
                putExtra(FANS_TYPE, type)
                putExtra(FANS, fansSealBean)
            }
            context.startActivity(intent)
        }
    }
}
