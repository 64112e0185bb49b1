/*
 * Shows the crash text passed in the launching Intent and offers a button that relaunches the app.
 */
package com.lordefen.main.ui

import android.os.Bundle
import android.view.View
import com.lordefen.lib_base.base.BaseVbActivity
import com.lordefen.main.databinding.ActivityCrashBinding
import com.blankj.utilcode.util.AppUtils

class CrashActivity : BaseVbActivity<ActivityCrashBinding>() {
    private var exceptionOfCrash = ""
    private fun restartApp(view: View?) {
        // 报错重启
        AppUtils.relaunchApp(true)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //接收传递来的信息
        if (intent == null) return
        // A missing extra falls back to an empty string, so the text view is set to blank rather
        // than null.
        exceptionOfCrash = intent.getStringExtra("exceptionOfCrash") ?: ""
        //显示报错内容
        mBinding.ivCrashInfo.text = exceptionOfCrash

        //重启按钮的点击事件监听
        mBinding.btnResetStart.setOnClickListener { view ->
            this.restartApp(view)
        }
    }
}
