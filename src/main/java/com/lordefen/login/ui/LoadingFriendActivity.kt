/*
 * Shows a looping loading animation for two seconds, then picks a destination. The intent's
 * random-join flag, or its channel and instance ids, decide between a plain main-screen navigation
 * and one into a given channel instance. Whatever the view model's autoData emits is routed the
 * same way by handleChannelResult. The delayed route runs on the main looper and is cancelled in
 * onDestroy, so it never fires after the activity is destroyed.
 */
package com.lordefen.login.ui

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.common.bean.ChannelInstanceBean
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.storage.UIResult
import app.router.RouterCenter
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.login.databinding.ActivityLoadingBinding
import app.login.manager.UserManager
import app.login.security.LoginViewModel
import com.blankj.utilcode.util.LogUtils

@Route(path = "/Login/LoadingFriend")
class LoadingFriendActivity : BaseVmActivity<LoginViewModel, ActivityLoadingBinding>() {

    private var animationDrawable: AnimationDrawable? = null

    /**
     * Main-looper handler that owns the delayed route; onDestroy clears every message it holds.
     */
    private val routeHandler = Handler(Looper.getMainLooper())

    override fun initView(savedInstanceState: Bundle?) {
        // The layout's icon must carry an AnimationDrawable, because this cast has no fallback.
        animationDrawable = mBinding.ivIcon.drawable as AnimationDrawable
        animationDrawable?.start()
        // Route on once the loading animation has run for two seconds
        routeHandler.postDelayed({
            routeFromIntent()
        }, 2000)

        if (UserManager.instance.isNewRegister()) {
            ReportUtils.reportAdjustEvent("bawpnp")
        }
    }

    override fun initObserver() {
        mViewModel.autoData.observe(this) {
            handleChannelResult(it)
        }
    }

    /**
     * Only a Success whose data is a ChannelInstanceBean with both ids non-blank navigates into
     * that channel. Any other result goes to the plain main screen, including a Success with null
     * data or with ids such as "abc" and " ".
     */
    private fun handleChannelResult(response: UIResult<*>) {
        if(response is UIResult.Success<*>) {
            var channelId: String? = null
            var instanceId: String? = null
            if(response.data != null) {
                channelId = (response.data as ChannelInstanceBean).channelId
                instanceId = (response.data as ChannelInstanceBean).instanceId
            }

            if (!channelId.isNullOrBlank() && !instanceId.isNullOrBlank()) {
                RouterCenter.navigateMain(channelId, instanceId)
            } else {
                RouterCenter.navigateMain()
            }
        } else {
            RouterCenter.navigateMain()
        }
    }

    override fun onDestroy() {
        animationDrawable?.stop()
        // Drops the pending two-second route so it cannot navigate from a destroyed activity.
        routeHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun routeFromIntent() {
        //注册_资料填写完成进入首页
        ReportUtils.report("注册_资料填写完成进入首页")

        // 检查是否是请求随机加入房间
        if (intent.hasExtra("key_random_join")) {
            // Only a true flag starts a random room join. While this extra is present, the return
            // below means any channel ids in the intent are ignored.
            val isRandomJoin = intent.getBooleanExtra("key_random_join", false)
            LogUtils.i(isRandomJoin)

            if (isRandomJoin) {
                mViewModel.randomJoinRoom()
            } else {
                RouterCenter.navigateMain()
            }
            return
        }
        
        val channelId = intent.getStringExtra("key_channel_id")
        val instanceId = intent.getStringExtra("key_instance_id")

        // Empty strings fail this check but blank ones such as " " pass, unlike the isNullOrBlank
        // check in handleChannelResult.
        if (!channelId.isNullOrEmpty() && !instanceId.isNullOrEmpty()) {
            RouterCenter.navigateMain(channelId, instanceId)
            return
        }

        // Fallback to home
        RouterCenter.navigateMain()
    }
}
