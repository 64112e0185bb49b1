/*
 * Base activity that wraps each subclass's ViewBinding in a shared layout. onCreate sets
 * layout_base, styles the status bar and injects ARouter fields. It then inserts an optional title
 * view and the binding root before calling initView, initObserver and initData, in that order.
 * Touches outside the focused EditText hide the keyboard, and a single loading dialog is created
 * on first use and dismissed in onDestroy.
 */
package com.lordefen.lib_base.base

import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.lifecycle.ext.reflectViewBinding
import app.lifecycle.ext.setVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.PermissionUtils
import com.lordefen.lib_base.R
import com.blankj.utilcode.util.BarUtils
import app.input.fix.ActivityStack
import com.lordefen.lib_base.view.LoadingDialog
import me.jessyan.autosize.AutoSizeCompat

/**
 * 页面名称：Activity基类 ViewBinding版
 */
abstract class BaseVbActivity<VB : ViewBinding> : AppCompatActivity(), IBaseView {

    /** ViewBinding */
    private lateinit var _binding: VB

    /**
     * 获取ViewBinding
     * @return VB
     */
    protected val mBinding: VB
        get() = _binding

    /** 根View */
    private var mRootView: View? = null

    /** 标题View */
    private var mTitleBarView: View? = null

    /**
     * 创建自定义ViewBinding 如果子类没有重写该方法，则由ViewBindingInflater创建 VB ViewBinding对象，一般不需要重写
     * @return VB
     */
    open fun createRootView(): VB? {
        // Returning null makes init fall back to reflectViewBinding().
        return null
    }

    /**
     * 是否显示标题
     * @return Boolean
     */
    open fun showTitleBar(): Boolean {
        return true
    }

    /**
     * 获取标题View
     * @return View?
     */
    open fun getTitleBarView(): View? {
        return null
    }

    /**
     * 初始化VIEW
     * @param savedInstanceState Bundle?
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 初始化数据，获取数据
     */
    open fun initData() = Unit

    /**
     * 观察数据变化
     */
    open fun initObserver() = Unit

    /**
     * 初始化视图加载
     * @param savedInstanceState Bundle?
     */
    private fun init(savedInstanceState: Bundle?) {
        // 注册自定义标题
        mTitleBarView = getTitleBarView()
        // This runs before _binding is assigned, so getTitleBarView must not read mBinding, or the
        // lateinit field throws. The title view becomes the first child of baseRootView, and
        // showTitleBar only sets its visibility. The !! requires layout_base to define
        // baseRootView.
        mTitleBarView?.let {
            val layout = findViewById<LinearLayout>(R.id.baseRootView)
            layout!!.addView(it, 0)
            it.setVisible(showTitleBar())
        }

        // 注册自定义ViewBinding
        _binding = createRootView() ?: reflectViewBinding()
        // 注册根View
        mRootView = mBinding.root
        // 将根view内容放在baseContentView中
        val layout = findViewById<FrameLayout>(R.id.baseContentView)
        layout!!.addView(mRootView)

        // initView is called only after the binding root is attached to baseContentView, so
        // subclasses can use mBinding here.
        initView(savedInstanceState)
    }

    /**
     * 加载弹窗
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册Base布局
        setContentView(R.layout.layout_base)
        // 初始化状态栏
        initStatusBar()
        // 注入ARouter参数
        ARouter.getInstance().inject(this)

        init(savedInstanceState)
        // 初始化观察者
        initObserver()
        // 加载数据
        initData()
    }

    override fun onDestroy() {
        // The dialog is dismissed before super.onDestroy so it is not left showing on an activity
        // being torn down.
        dismissLoading()
        super.onDestroy()
        ActivityStack.fixSoftInputLeaks(this)
    }

    // 初始化状态栏
    private fun initStatusBar() {
        if (isWhiteStatusBar()) {
            //设置状态栏白色
            BarUtils.setStatusBarColor(this, -1)
        } else {
            BarUtils.transparentStatusBar(this)
        }
    }

    /**
     * 白色状态栏
     */
    open fun isWhiteStatusBar(): Boolean = false

    /**
     * 触摸空白退出输入法
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // If checking focus or dispatching throws, the exception is caught and false is returned,
        // so the event is reported as unhandled.
        return runCatching {
            if (ev?.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                // The check runs only on ACTION_DOWN, against whichever view holds focus at that
                // moment; when no EditText has focus, nothing is hidden.
                if (isShouldHideKeyboard(v, ev)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
            super.dispatchTouchEvent(ev)//必不可少，否则所有的组件都不会有TouchEvent了
        }.getOrNull() ?: false
    }

    /**
     * 判定ev事件所发生的位置是否不在当前聚焦的输入框EditText范围内;
     * 如果发生在输入框上，退出判定流程，不退出键盘;
     * 如果发生在输入框外，退出键盘，清除焦点;
     * @param v ? 点击的视图
     * @param ev MotionEvent 触摸事件
     * @return Boolean
     */
    private fun isShouldHideKeyboard(v: View?, ev: MotionEvent): Boolean {
        if (v is EditText) { // 判断得到的焦点控件是否包含EditText
            // 输入框发送按钮不需要隐藏
            if (v.tag == "send") {
                return false
            }
            val location = intArrayOf(0, 0) // 得到输入框在屏幕中上下左右的位置
            v.getLocationOnScreen(location)
            val left: Int = location[0]
            val top: Int = location[1]
            val bottom: Int = top + v.height
            val right: Int = left + v.width
            // 判定ev事件所发生的位置是否不在当前聚焦的输入框EditText范围内;
            val isTouchInside =
                ev.rawX > left && ev.rawX < right && ev.rawY > top && ev.rawY < bottom
            if (isTouchInside.not()) {
                v.clearFocus() // 清除焦点
            }
            return isTouchInside.not()
        }
        return false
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
        // When every permission is already granted, the callback runs at once with true and no
        // request is made. Otherwise ActivityPermissionCallback passes true from onGranted and
        // false from onDenied.
        if (PermissionUtils.isGranted(*permissions)) {
            onSuccess(true)
        } else {
            PermissionUtils.permission(*permissions)
                .callback(ActivityPermissionCallback(onSuccess))
                .request()
        }
    }


    /**
     * 加载
     */
    override fun showLoading(message: String) {
        // Nothing is shown while the activity is finishing; the one dialog instance is reused
        // across calls.
        if (isFinishing.not()) {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog(this)
            }
            loadingDialog?.show(message)
        }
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

    override fun getResources(): Resources {
        // Density adaptation is applied only for calls on the main thread; calls from other
        // threads get super's resources without it.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }
}
