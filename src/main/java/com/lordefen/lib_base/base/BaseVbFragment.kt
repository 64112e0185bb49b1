/*
 * Base fragment that inflates a ViewBinding in onCreateView, unless createRootView supplies a
 * view, and clears the binding in onDestroyView. onViewCreated injects ARouter fields, then calls
 * initView and initObserver. lazyLoadData runs once per created view, the first time the fragment
 * is both resumed and not hidden. It also offers a permission check and a lazily created loading
 * dialog.
 */
package com.lordefen.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.lifecycle.ext.reflectViewBinding
import com.blankj.utilcode.util.PermissionUtils
import com.lordefen.lib_base.view.LoadingDialog

/**
 * 页面名称：Fragment基类 ViewBinding版
 */
abstract class BaseVbFragment<VB : ViewBinding> : Fragment(), IBaseView {

    /** 在onDestroyView中置空 */
    private var _binding: VB? = null
    /**
     * This throws between onDestroyView and the next onCreateView. It also throws whenever
     * createRootView returned a view, because _binding is then never set.
     */
    protected val mBinding: VB
        get() = _binding!!
    protected val binding: VB
        get() = mBinding
    private var mRootView: View? = null

    /**
     * 自定义根View，返回null时由ViewBindingInflater创建ViewBinding
     * inflater LayoutInflater
     * container ViewGroup?
     * return View?
     */
    open fun createRootView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        return null
    }

    /**
     * 加载提示框
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // isFirst is reset here so each newly created view triggers lazyLoadData once more.
        isFirst = true
        var view = createRootView(inflater, container)
        if (view == null) {
            _binding = reflectViewBinding(inflater, container, false)
            view = mBinding.root
        }
        mRootView = view
        return view
    }

    /**
     * 初始化View，这个一定要实现，子类就不用每次写时都再复写onViewCreated方法了
     * savedInstanceState Bundle?
     */
    abstract fun initView(savedInstanceState: Bundle?)

    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoading()
        // The binding is released after the dialog is dismissed, so the destroyed view hierarchy
        // is not kept referenced.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 注入ARouter参数
        ARouter.getInstance().inject(this)
        initView(savedInstanceState)
        initObserver()
    }

    /** 是否第一次加载，实现懒加载 */
    private var isFirst: Boolean = true

    /** 初次可见时调用 */
    open fun lazyLoadData() {}

    /** 监听LiveData方法 */
    open fun initObserver() = Unit

    private fun onVisible() {
        // onResume and onHiddenChanged trigger this. A fragment resumed while hidden loads when
        // shown.
        if (isFirst && !isHidden) {
            lazyLoadData()
            isFirst = false
        }
    }

    /** 初次进入可见时触发懒加载 */
    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) {
            onVisible()
        }
    }

    /**
     * 权限检测
     *
     * 【用法】
     * checkPermission(
     *      "android.permission.CAMERA",
     *      "android.permission.RECORD_AUDIO"
     * ) { result ->
     *      if (result) {
     *          // 权限通过
     *      }
     * }
     *
     * @param permissions  String 要检测的权限
     * @param onSuccess 通过后的回调
     */
    fun checkPermission(vararg permissions: String, onSuccess: (Boolean) -> Unit) {
        if (PermissionUtils.isGranted(*permissions)) {
            onSuccess(true)
        } else {
            PermissionUtils.permission(*permissions)
                .callback(FragmentPermissionCallback(onSuccess))
                .request()
        }
    }

    /**
     * 加载
     */
    override fun showLoading(message: String) {
        if (loadingDialog == null) {
            // requireContext throws if the fragment is not attached; unlike the activity version,
            // there is no finishing check.
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.show(message)
    }

    /**
     * 关闭加载
     */
    override fun dismissLoading() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
