/*
 * Runs the voice-match waiting screen. initView reads the match info from the intent, shows the
 * remaining chances, plays background music, starts the scan animation and a 30-second countdown,
 * then asks the view model to match at the current location. Leaving through back or the back
 * arrow goes through a confirm dialog that cancels the match. When the countdown ends, the failure
 * screen opens unless a conversation screen is on top. The activity registers with the shared
 * VoiceManager so receiveFinish can close it, and onDestroy undoes that registration and stops the
 * audio, the timer and the scan.
 */
package com.lordefen.lorsafen.ui

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.push.link.VipStatus
import app.image.showDialog
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.rennevia.VoicePlayManager
import app.location.LocationManager2
import com.lordefen.common.R
import com.lordefen.common.bean.MatchInfoBean
import com.lordefen.common.provider.IUserProvider
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lorsafen.databinding.ActivityLorsaFenBinding
import app.voice.manager.VoiceComponent as IVoiceComponent
import app.voice.manager.VoiceManager as VoiceManger
import app.voice.manager.VoiceState
import app.lorsafen.vm.LorsaFenViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils

@Route(path = "/voice/Match")
class LorsaFenActivity : BaseVmActivity<LorsaFenViewModel, ActivityLorsaFenBinding>(), IVoiceComponent {
    /**
     * On confirm, cancels the match in the view model before closing the screen.
     */
    private fun showCancelDialog() {
        showDialog(getString(R.string.cancel_the_match), {
            mViewModel.matchCancel()
            finish()
        })
    }

    /**
     * Assigned by LorsaFenActivity$$ARouter$$Autowired.inject; initView reads it, so injection has
     * to happen first.
     */
    @Autowired
    lateinit var userProvider: IUserProvider

    private var matchInfoBean: MatchInfoBean? = null

    private var timer: CountDownTimer? = null
    private var backgroundMusic = "voice_match.mp3"
    private val voiceManger = VoiceManger.getInstance()

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        ReportUtils.reportEvent("ywhrpf")
        // The safe cast yields null when the extra is absent or of another type; the count text
        // then falls back to 0.
        matchInfoBean = intent.getParcelableExtra<Parcelable>("match_info") as? MatchInfoBean
        if (matchInfoBean?.vipStatus == VipStatus.GOING.code) {
            mBinding.tvTodayUserRemainNum.text = getString(R.string.vip_has_unlimited_matching_times)
        }else {
            mBinding.tvTodayUserRemainNum.text = getString(R.string.the_rest_of_chances, matchInfoBean?.todayUserRemainNum ?: 0)
        }
        VoiceManger.getInstance().voiceState = VoiceState.WAITING
        assets.openFd(backgroundMusic).apply {
            VoicePlayManager.getInstance().playAssetsVoice(backgroundMusic, this)
        }

        voiceManger.registerComponent(this)
        mBinding.ivLeftBack.setOnClickListener {
            showCancelDialog()
        }
        mBinding.matchScanView.startScan()
        mBinding.matchScanView.setCenterAvatar(userProvider.getLoginUser()?.avatarUrl ?: "")
        // Runs 30 000 ms in total and ticks every 1000 ms; integer division shows 29 500 ms as
        // "29S".
        timer = object : CountDownTimer(30*1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvMatchCount.text = "${millisUntilFinished/1000}S"
            }

            override fun onFinish() {
                // Show the failure screen unless a conversation is already in front
                if (ActivityUtils.getTopActivity() !is LorsaFenConverseActivity) {
                    val intent = Intent(this@LorsaFenActivity, LorsaFenFailureActivity::class.java)
                    intent.putExtra("match_info", matchInfoBean)
                    startActivity(intent)
                }
                // Finishes in both branches, so a timeout always ends this screen.
                finish()
            }

        }
        timer?.start()
        mViewModel.goMatch(LocationManager2.getInstance().getLocation())
    }

    override fun onBackPressed() {
        // Only prompts when no fragment is on the back stack; otherwise fragments are popped
        // normally.
        if(supportFragmentManager.backStackEntryCount==0)
            showCancelDialog()
        else
            super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops receiveFinish callbacks, and cancelling the timer keeps onFinish
        // from launching the failure screen after destroy.
        voiceManger.removeComponent(this)
        VoicePlayManager.getInstance().release()
        timer?.cancel()
        mBinding.matchScanView.stopScan()
    }

    override fun onPause() {
        super.onPause()
        VoicePlayManager.getInstance().stop()
    }
    override fun receiveFinish(time: Long?) {
        finish()
    }

}
