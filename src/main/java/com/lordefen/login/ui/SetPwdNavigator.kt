/*
 * Collects verification results. On success it opens SetPwdActivity with the current account info
 * under "acc_info", and on failure it shows the error message in a toast.
 */
package com.lordefen.login.ui

import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

class SetPwdNavigator<T>(private val activity: AccountSecurityActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An emitted value that is not a Result makes this cast throw.
        value as Result<*>
        if (value.isSuccess){
            val intent = Intent(activity, SetPwdActivity::class.java).apply {
                putExtra("acc_info", activity.mViewModel.accountInfoData.value)
            }
            activity.startActivity(intent)
        } else {
            ToastUtils.showShort(value.exceptionOrNull()?.message ?: "")
        }
    }
}
