package com.lordefen.me.ui

import android.os.Bundle
import android.text.Html
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.lordefen.common.R
import com.lordefen.common.dialog.showDialog
import com.lordefen.common.provider.IUserProvider
import app.rennevia.AppConfig
import app.rennevia.ServerTimeProvider
import com.lordefen.common.web.BrowserActivity
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lib_base.ext.countDown
import com.lordefen.lib_base.ext.launch
import com.lordefen.me.databinding.ActivityCancellationBinding
import com.lordefen.me.vm.MineViewModel
import d.d.a.c.k1
import d.d.a.c.u

@Route(path = "/Me/Cancellation")
class CancellationActivity : BaseVmActivity<MineViewModel, ActivityCancellationBinding>() {

    @Autowired
    lateinit var userProvider: IUserProvider
    /**
     * Set once the countdown ends. The continue button is enabled only when this is true and
     * readText is selected, whichever happens last.
     */
    private var isCountdownFinished = false

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleBar.ivBack.setOnClickListener { finish() }
        mBinding.titleBar.tvTitle.text = getString(R.string.me_cancellation)
        SpanUtils.c0(mBinding.readText)
            .a(getString(R.string.i_have_read_and_agree_to_the))
            .G(u.a(R.color.color_848484))
            .a(getString(R.string.dino_cancellation_notice))
            .G(u.a(R.color.color_04DEC8))
            .y(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    BrowserActivity.start(this@CancellationActivity, AppConfig.cancellationNoticeUrl())
                }
            })
            .p()
        mBinding.contentText.text = Html.fromHtml(getString(R.string.cancellation_instructions))
        mBinding.continueText.setBackgroundResource(R.drawable.shape_gradient_next_not_clickable)
        // Disabled from the start so the button cannot be tapped during the 10-second countdown,
        // even if the notice is already ticked.
        mBinding.continueText.isEnabled = false
        countDown(10,
            success = {
                isCountdownFinished = true
                mBinding.continueText.text = getString(R.string.string_next)
                if (mBinding.readText.isSelected) {
                    mBinding.continueText.setBackgroundResource(R.drawable.shape_gradient_next_clickable)
                    mBinding.continueText.isEnabled = true
                }
            },
            action = { second ->
                mBinding.continueText.text = getString(R.string.string_next) + second + "s"
            })
        mBinding.readText.setOnClickListener { updateConfirmButton() }
        mBinding.continueText.setOnClickListener {
            // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, seven days past server time rather than
            // the device clock.
            val time = ServerTimeProvider.currentTimeMillis() + 7 * 24 * 60 * 60 * 1000
            val formattedTime = k1.Q0(time, "yyyy/MM/dd HH:mm")
            showDialog(
                getString(R.string.cancellation_tip, formattedTime),
                {
                    // cancelAccount is reached only through the dialog's confirm action.
                    launch {
                        userProvider.cancelAccount(this@CancellationActivity)
                    }
                }
            )
        }
    }

    override fun isWhiteStatusBar() = true

    /**
     * Every tap flips the read state. Before the countdown ends only the flag changes and the
     * button stays disabled.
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
