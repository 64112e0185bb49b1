/*
 * Shows the account-cancellation screen, whose continue button unlocks only when two conditions
 * both hold: a 10-second countdown has ended and the agreement line has been toggled on. The
 * countdown's end callback and updateConfirmButton each check the other condition, so whichever
 * happens last enables the button. Tapping continue shows a dialog quoting a time seven days after
 * the current server time. Accepting it launches cancelAccount on userProvider, which the matching
 * ARouter Autowired class assigns in inject.
 */
package com.lordefen.me.ui

import android.os.Bundle
import android.text.Html
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.lordefen.common.R
import app.image.showDialog
import com.lordefen.common.provider.IUserProvider
import app.storage.AppConfig
import app.rennevia.ServerTimeProvider
import com.lordefen.common.web.BrowserActivity
import com.lordefen.lib_base.base.BaseVmActivity
import app.lifecycle.ext.countDown
import app.lifecycle.ext.launch
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.TimeUtils
import com.lordefen.me.databinding.ActivityCancellationBinding
import com.lordefen.me.vm.MineViewModel

@Route(path = "/Me/Cancellation")
class CancellationActivity : BaseVmActivity<MineViewModel, ActivityCancellationBinding>() {

    @Autowired
    lateinit var userProvider: IUserProvider
    /**
     * Set to true only by the countdown's end callback; until then, updateConfirmButton only
     * records the selection and leaves the button alone.
     */
    private var isCountdownFinished = false

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.ivLeftBack.setOnClickListener { finish() }
        mBinding.titleBar.tvTitle.text = getString(R.string.me_cancellation)
        SpanUtils.with(mBinding.readText)
            .append(getString(R.string.i_have_read_and_agree_to_the))
            .setForegroundColor(ColorUtils.getColor(R.color.color_848484))
            .append(getString(R.string.dino_cancellation_notice))
            .setForegroundColor(ColorUtils.getColor(R.color.color_04DEC8))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(this@CancellationActivity, AppConfig.cancellationNoticeUrl())
                }
            })
            .create()
        mBinding.contentText.text = Html.fromHtml(getString(R.string.cancellation_instructions))
        // The button starts disabled and is enabled only once the countdown has finished and
        // readText is selected.
        mBinding.continueText.setBackgroundResource(R.drawable.shape_gradient_next_not_clickable)
        mBinding.continueText.isEnabled = false
        // While counting, next appends the value it receives to the label, so 7 gives "Next7s".
        // The end callback restores the plain label and enables the button only if the agreement
        // was already selected during the countdown.
        countDown(10,
            end = {
                isCountdownFinished = true
                mBinding.continueText.text = getString(R.string.string_next)
                if (mBinding.readText.isSelected) {
                    mBinding.continueText.setBackgroundResource(R.drawable.shape_gradient_next_clickable)
                    mBinding.continueText.isEnabled = true
                }
            },
            next = { second ->
                mBinding.continueText.text = getString(R.string.string_next) + second + "s"
            })
        // readText works as a checkbox: its isSelected state is the agreement flag that both
        // enabling paths read.
        mBinding.readText.setOnClickListener { updateConfirmButton() }
        mBinding.continueText.setOnClickListener {
            // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is seven days and still fits in Int
            // before it is added to the Long server time.
            val time = ServerTimeProvider.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000
            val formattedTime = TimeUtils.millis2String(time, "yyyy/MM/dd HH:mm")
            showDialog(
                getString(R.string.cancellation_tip, formattedTime),
                {
                    // cancelAccount runs in a coroutine, and only from the lambda passed to
                    // showDialog, never directly from the button tap.
                    launch {
                        userProvider.cancelAccount(this@CancellationActivity)
                    }
                }
            )
        }
    }

    override fun isWhiteStatusBar() = true

    /**
     * The selection is flipped before the countdown check, so a choice made during the countdown
     * is remembered and later picked up by the end callback.
     */
    private fun updateConfirmButton() {
        mBinding.readText.isSelected = !mBinding.readText.isSelected
        if (!isCountdownFinished) return
        if (mBinding.readText.isSelected) {
            mBinding.continueText.setBackgroundResource(R.drawable.shape_gradient_next_clickable)
            mBinding.continueText.isEnabled = true
        } else {
            mBinding.continueText.setBackgroundResource(R.drawable.shape_gradient_next_not_clickable)
            mBinding.continueText.isEnabled = false
        }
    }
}
