/*
 * Implements IPush on the XGPush SDK, always using the application context from Utils.getApp().
 * init applies the vendor keys from IMConstants, turns off debug, enables other-vendor channels
 * and registers the device. On success, the returned token is handed to IMManager. bindUserID
 * upserts the user as an account, unBindUserID deletes accounts by type, and unInit unregisters
 * the device. Results arrive through asynchronous callbacks that only log, apart from that token
 * hand-off, so callers get no completion signal.
 */
package com.tencent.qcloud.tuikit.tuichat.app

import com.tencent.android.tpush.XGIOperateCallback
import com.tencent.android.tpush.XGPushConfig
import com.tencent.android.tpush.XGPushManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils

/**
 * 基于 TPNS 的推送实现，并开启小米等厂商通道
 */
class TPNSPush : IPush {
    override fun init() {
        // The vendor ID and key are set before registerPush below, so registration runs with them
        // already configured.
        XGPushConfig.setMiPushAppId(Utils.getApp(), IMConstants.XM_PUSH_APPID)
        XGPushConfig.setMiPushAppKey(Utils.getApp(), IMConstants.XM_PUSH_APPKEY)
        XGPushConfig.enableDebug(Utils.getApp(), false)
        XGPushConfig.enableOtherPush(Utils.getApp(), true)
        XGPushManager.registerPush(
            Utils.getApp(),
            object : XGIOperateCallback {
                // Only this success path forwards anything. On failure the error is just logged
                // and TIM never receives a token.
                override fun onSuccess(data: Any, flag: Int) {
                    LogUtils.i("registerPush success : $data")
                    // 注册成功后回调的数据为设备 Token
                    IMManager.getInstance().setPushTokenToTIM(data as String)
                }

                override fun onFail(data: Any, errCode: Int, msg: String) {
                    LogUtils.e("tpush register failed errCode: $errCode, errMsg: $msg")
                }
            },
        )
    }

    /**
     * Wraps userId as a single account of type UNKNOWN and upserts a one-element list. The outcome
     * is only logged.
     */
    override fun bindUserID(userId: String) {
        // 账号绑定
        val accountInfo =
            XGPushManager.AccountInfo(
                XGPushManager.AccountType.UNKNOWN.value,
                userId,
            )
        XGPushManager.upsertAccounts(
            Utils.getApp(),
            listOf(accountInfo),
            object : XGIOperateCallback {
                override fun onSuccess(data: Any, flag: Int) {
                    LogUtils.d("upsertAccounts success")
                }

                override fun onFail(data: Any, errCode: Int, msg: String) {
                    LogUtils.e("upsertAccounts failed")
                }
            },
        )
    }

    override fun unBindUserID() {
        val callback =
            object : XGIOperateCallback {
                override fun onSuccess(data: Any, flag: Int) {
                    LogUtils.d(
                        "onSuccess, data:" +
                            data +
                            ", flag:" +
                            flag,
                    )
                }

                override fun onFail(data: Any, errCode: Int, msg: String) {
                    LogUtils.e(
                        "onFail, data:" +
                            data +
                            ", code:" +
                            errCode +
                            ", msg:" +
                            msg,
                    )
                }
            }
        // Deletion goes by account type, not by user ID. The UNKNOWN type that bindUserID uses is
        // not in this set.
        val typeSet = HashSet<Int>()
        typeSet.add(XGPushManager.AccountType.CUSTOM.value)
        typeSet.add(XGPushManager.AccountType.IMEI.value)
        // 删除自定义账号和IMEI账号
        XGPushManager.delAccounts(Utils.getApp(), typeSet, callback)
    }

    override fun unInit() {
        val callback =
            object : XGIOperateCallback {
                override fun onSuccess(data: Any, flag: Int) {
                    LogUtils.d("TPNS反注册成功")
                }

                override fun onFail(data: Any, errCode: Int, msg: String) {
                    LogUtils.e(
                        "反注册失败，错误码：" +
                            errCode +
                            ",错误信息：" +
                            msg,
                    )
                }
            }
        // Only unregisters the device. Account bindings are not touched here, so unBindUserID is a
        // separate call.
        XGPushManager.unregisterPush(Utils.getApp(), callback)
    }
}
