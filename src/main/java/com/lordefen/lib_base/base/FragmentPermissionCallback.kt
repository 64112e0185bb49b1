/*
 * Adapts the permission library's FullCallback to one Boolean result: true when onGranted fires
 * and false when onDenied fires.
 */
package com.lordefen.lib_base.base

import com.blankj.utilcode.util.PermissionUtils

/**
 * 页面名称：Fragment权限回调
 */
class FragmentPermissionCallback(private val onSuccess: (Boolean) -> Unit) :
    PermissionUtils.FullCallback {

    override fun onGranted(granted: MutableList<String>) {
        onSuccess(true)
    }

    override fun onDenied(
        deniedForever: MutableList<String>,
        denied: MutableList<String>
    ) {
        onSuccess(false)
    }

}
