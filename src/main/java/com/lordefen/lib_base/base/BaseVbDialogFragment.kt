/*
 * A dialog base class that builds its ViewBinding by reflection, runs subclass setup in a fixed
 * order, and shapes its window from hooks that subclasses can override. onCreateView inflates the
 * binding. onViewCreated injects ARouter fields, then calls initView and then initObserver.
 * onStart applies cancelability, size, gravity and dimming each time the dialog starts. The
 * binding lives only between onCreateView and onDestroyView, and a LoadingDialog built on first
 * use serves the IBaseView loading calls.
 */
package com.lordefen.lib_base.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.lifecycle.ext.reflectViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.lordefen.lib_base.R
import com.lordefen.lib_base.view.LoadingDialog

/**
 * 页面名称：DialogFragment基类 ViewBinding版
 * The window is sized and placed from getWidth/getHeight/gravity each time the dialog starts.
 */
abstract class BaseVbDialogFragment<VB : ViewBinding> : DialogFragment(), IBaseView {

    /** 在onDestroyView中置空 */
    private var _binding: VB? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. binding and viewBinding return
     * this same object.
     */
    protected val mBinding: VB
        get() = _binding!!
    protected val binding: VB
        get() = mBinding
    protected val viewBinding: VB
        get() = mBinding

    private var loadingDialog: LoadingDialog? = null

    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Uses the class's simple name as the fragment tag.
     */
    fun display(manager: FragmentManager) = show(manager, javaClass.simpleName)

    open fun initObserver() = Unit

    /** Where the window sits; bottom unless overridden. */
    open fun gravity(): Int = Gravity.BOTTOM

    open fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    open fun getHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    /** true: nothing behind the dialog is dimmed. */
    open fun transparent(): Boolean = false

    /** false: back key and outside touches do not close the dialog. */
    open fun setCancelableDialog(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because setStyle must run before the dialog is created to take effect.
        setStyle(STYLE_NO_TITLE, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = reflectViewBinding(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 注入ARouter参数
        ARouter.getInstance().inject(this)
        initView(savedInstanceState)
        initObserver()
    }

    override fun onStart() {
        super.onStart()
        isCancelable = setCancelableDialog()
        dialog?.window?.let {
            // A transparent window background, so only the layout's own background shows.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(getWidth(), getHeight())
            it.setGravity(gravity())
            if (transparent()) it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onDestroyView() {
        // The loading dialog is closed before the view is destroyed, so it does not stay on screen
        // after the fragment's view is gone.
        dismissLoading()
        super.onDestroyView()
        _binding = null
    }

    override fun showLoading(message: String) {
        if (loadingDialog == null) {
            // Created once, on first use, with the fragment's context; later calls reuse it.
            loadingDialog = LoadingDialog(requireContext())
        }
        loadingDialog?.show(message)
    }

    override fun dismissLoading() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
