package com.lordefen.lib_base.base

import com.blankj.utilcode.util.PermissionUtils

/**
 * 页面名称：Activity权限回调
 */
class ActivityPermissionCallback(private val onSuccess: (Boolean) -> Unit) :
    PermissionUtils.FullCallback {

    /**
     * 权限申请成功
     * @param granted MutableList<String>
     */
    override fun onGranted(granted: MutableList<String>) {
        // This fires only when all requested permissions are granted.
        onSuccess(true)
    }

    /**
     * 权限申请被拒绝
     * @param deniedForever MutableList<String>
     * @param denied MutableList<String>
     */
    override fun onDenied(
        deniedForever: MutableList<String>,
        denied: MutableList<String>
    ) {
        // Temporary and permanent denials both map to false. The lists are discarded.
        onSuccess(false)
    }
}
