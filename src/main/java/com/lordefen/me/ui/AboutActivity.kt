/*
 * Builds the about screen: it sets the status bar color, shows the app version, and opens
 * BrowserActivity with an AppConfig URL for each link row. Ten taps on the app name reveal the
 * channel text. The crash-upload row starts UploadLogWork, then watches the returned work id
 * through WorkManager LiveData. It shows or hides loading as the state changes, and on success
 * passes the output URLs to the injected IUserProvider. service is lateinit, so reading it before
 * the ARouter injector fills it throws UninitializedPropertyAccessException.
 */
package com.lordefen.me.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.log.UploadLogWork
import com.lordefen.common.provider.IUserProvider
import app.storage.AppConfig
import com.lordefen.common.util.ChannelConfig
import com.lordefen.common.util.DataReportUtils
import com.lordefen.common.web.BrowserActivity
import com.lordefen.lib_base.base.BaseVbActivity
import com.lordefen.me.databinding.ActivityAboutBinding
import com.blankj.utilcode.util.AppUtils

class AboutActivity : BaseVbActivity<ActivityAboutBinding>() {
    /**
     * Filled by AboutActivity$$ARouter$$Autowired.inject and read only in the upload success
     * branch below.
     */
    @Autowired
    lateinit var service: IUserProvider

    /**
     * 点击数
     */
    private var clickCount = 0

    override fun initView(savedInstanceState: Bundle?) {
        /**
         * 状态栏
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 (M) onward the bar is set to white; older versions get the fixed color
            // in the else branch.
            window.statusBarColor = Color.WHITE
        } else {
            window.statusBarColor = -0xa69001
        }
        mBinding.backIcon.setOnClickListener { finish() }
        mBinding.appNameText.text = "Dino " + AppUtils.getAppVersionName()

        mBinding.appNameText.setOnClickListener {
            // The counter is never reset and the check is an equality, so the channel is revealed
            // on exactly the tenth tap. Tap 11 and later leave the text as it is.
            clickCount++

            if (clickCount == 10) {
                mBinding.channelText.visibility = View.VISIBLE
                mBinding.channelText.text = ChannelConfig.channelInfo.getChannel()
            }
        }

        // Each link row opens the same BrowserActivity, and the AppConfig URL is read at click
        // time, not when the listener is set.
        mBinding.termsConditionsText.setOnClickListener {
            BrowserActivity.start(
                this@AboutActivity,
                AppConfig.termsUrl()
            )
        }

        mBinding.privacyPolicyText.setOnClickListener {
            BrowserActivity.start(
                this@AboutActivity,
                AppConfig.privacyPolicyUrl()
            )
        }

        mBinding.refundPolicyText.setOnClickListener {
            BrowserActivity.start(
                this@AboutActivity,
                AppConfig.refundPolicyUrl()
            )
        }

        mBinding.intellectualPropertyRightsText.setOnClickListener {
            BrowserActivity.start(
                this@AboutActivity,
                AppConfig.intellectualPropertyUrl()
            )
        }

        // Debounced, so a burst of taps on this view starts one upload rather than several.
        ClickUtils.applySingleDebouncing(mBinding.uploadCrashText) {
            // The returned UUID is the work id that WorkManager is queried with just below.
            val uuid = UploadLogWork.doUpload(
                this
            )
            val workManager: WorkManager =
                WorkManager.getInstance(
                    this
                )
            // The observer is bound to this activity's lifecycle, so updates stop once it is
            // destroyed. Each accepted tap adds its own observer for its own work id.
            workManager.getWorkInfoByIdLiveData(uuid)
                .observe(this) {
                    // The LiveData can emit null while WorkManager has no record for the id yet;
                    // such emissions are ignored.
                    if (it == null) {
                        return@observe
                    }
                    // ENQUEUED and BLOCKED fall through to else with no UI change, so loading
                    // appears only once the work is RUNNING.
                    when (it.getState()) {
                        WorkInfo.State.RUNNING -> {
                            showLoading()
                        }

                        WorkInfo.State.SUCCEEDED -> {
                            dismissLoading()
                            // A missing key becomes an empty string, which is still sent to the
                            // provider.
                            val result: String = it.getOutputData()
                                .getString("key_upload_urls") ?: ""
                            //回传
                            service.uploadLogUrl(result, "") { throwable ->
                                if (throwable == null) {
                                    // A null throwable in the callback means success. Otherwise
                                    // the toast appends the throwable's toString after the fail
                                    // text.
                                    ToastUtils.showShort(StringUtils.getString(R.string.success))
                                } else {
                                    ToastUtils.showShort(
                                        StringUtils.getString(R.string.fail) + ":" + throwable
                                    )
                                }
                            }
                        }

                        WorkInfo.State.FAILED -> {
                            dismissLoading()
                            // With no error message in the output, the toast reads just the fail
                            // text followed by " : ".
                            val msg: String = it.getOutputData()
                                .getString("key_upload_error_msg") ?: ""
                            ToastUtils.showShort(StringUtils.getString(R.string.fail) + " : " + msg)
                        }

                        WorkInfo.State.CANCELLED -> {
                            // Cancellation only hides the loading indicator and shows no toast.
                            dismissLoading()
                        }

                        else -> {}
                    }
                }
        }

        mBinding.aboutUsText.setOnClickListener {
            BrowserActivity.start(this@AboutActivity, AppConfig.aboutUsUrl())
        }

        mBinding.contactUsText.setOnClickListener {
            BrowserActivity.start(this@AboutActivity, AppConfig.contactUsUrl())
        }

        //官网
        SpanUtils.with(mBinding.websiteText)
            .append(StringUtils.getString(R.string.about_website))
            .setForegroundColor(ColorUtils.getColor(R.color.color_999999))
            .appendSpace(5)
            .append("website.example")
            .setUnderline()
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    //点击官网
                    DataReportUtils.report("点击进入官网")
                    // The event is reported before the browser opens, so every click is counted.
                    BrowserActivity.start(this@AboutActivity, AppConfig.websiteUrl())
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Overriding without calling super replaces the default link styling, so the
                    // text uses this fixed color; the underline comes from setUnderline above.
                    ds.color = Color.parseColor("#52CCC4")
                }
            })
            .setForegroundColor(ColorUtils.getColor(R.color.color_52CCC4))
            .create()
    }

    override fun isWhiteStatusBar(): Boolean = true

}
