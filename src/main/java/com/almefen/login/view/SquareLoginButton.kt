/*
 * Square sign-in button view that reads its login type, text, colors and icon from XML attributes,
 * applies them to an inflated layout, and starts a sign-in on a debounced click. The init block
 * reads the attributes and throws if the login type fails the validity check. initView then
 * applies the values and installs the click handler. Each click disables the button, builds a
 * SmileLoginProxy for the type, initializes it with the hosting activity and the LoginManager2
 * callback, notifies the listener, calls login, and registers the proxy with LoginManager2.
 */
package com.almefen.login.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.common.view.ext.disable
import com.ruffian.library.widget.RLinearLayout
import com.almefen.login.ILogin
import com.almefen.login.LoginListener
import app.login.LoginManager2
import app.login.LoginType
import com.almefen.login.R
import com.almefen.login.SmileLoginProxy
import com.almefen.login.databinding.LoginSquareLoginBinding
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils

/**
 * 方形登录
 *
 */
class SquareLoginButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RLinearLayout(context, attrs, defStyleAttr) {

    // 登录图标
    private var loginIcon: Drawable? = null

    // 登录文字
    private var loginText: String? = ""

    // 登录按钮文字颜色
    @ColorInt
    private var loginTextColor: Int? = 0

    // 登录按钮背景色
    @ColorInt
    private var loginBgColor: Int? = 0

    // 登录类型
    private var loginType: LoginType? = null

    /**
     * Property initializers run in declaration order, so binding is ready before the init block
     * calls initView.
     */
    private val binding: LoginSquareLoginBinding = LoginSquareLoginBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.login_square_login, this, true)
    )

    // 登录回调
    private var listener: LoginListener? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.LoginButton)
        try {
            // A missing attribute yields -1, which goes through the same isValid check; a rejected
            // value throws.
            val type = array.getInteger(R.styleable.LoginButton_login_type, -1)
            if (LoginType.isValid(type)) {
                loginType = LoginType.fromValue(type)
                loginText = array.getString(R.styleable.LoginButton_login_text)
                // A missing attribute leaves the text color null, so the layout color is kept, and
                // the same holds for the background color.
                loginTextColor = if (array.hasValue(R.styleable.LoginButton_login_text_color)) array.getColor(R.styleable.LoginButton_login_text_color, 0) else null
                loginBgColor = if (array.hasValue(R.styleable.LoginButton_login_bg_color)) array.getColor(R.styleable.LoginButton_login_bg_color, 0) else null
                // getDrawable returns null when the attribute is absent, so the layout's own icon
                // stays.
                loginIcon = array.getDrawable(R.styleable.LoginButton_login_icon)
            } else {
                throw IllegalStateException("Illegal login_type:$type")
            }
        } finally {
            // recycle sits in finally so the typed array is released even when an invalid type
            // throws.
            array.recycle()
        }
        initView()
    }

    /**
     * This initializer runs after init, which is harmless because login is only assigned inside
     * the click handler.
     */
    private var login: ILogin? = null

    private fun initView() {
        loginText?.let {
            binding.tvLogin.text = it
        }
        loginTextColor?.let {
            binding.tvLogin.setTextColor(it)
        }
        loginBgColor?.let {
            binding.rlLogin.helper.setBackgroundColorNormal(it)
        }
        loginIcon?.let {
            // This sets the background, while setLoginIcon sets the image, so one does not replace
            // the other.
            binding.ivLogin.setBackgroundDrawable(it)
        }
        ClickUtils.applySingleDebouncing(binding.rlLogin) {
            // rlLogin is disabled before the login starts. The login screen enables it again when
            // the sign-in fails.
            binding.rlLogin.disable()
            // init throws on any invalid type, so this branch only guards a null value.
            val type = loginType ?: throw IllegalStateException("you must set login_type in xml first!")
            // Every click builds a fresh proxy and replaces the previous one.
            login = SmileLoginProxy(type)

            login?.also {
                // If the context is not a ComponentActivity, null is passed. An init failure is
                // only logged, and onLoginStart and login() still run.
                try {
                    it.init(context as? ComponentActivity, LoginManager2.getInstance().requireCallback())
                } catch (e: Throwable) {
                    e.printStackTrace()
                    LogUtils.eTag("SquareLoginButton", e.message)
                }
            }
            listener?.onLoginStart()
            login?.login()
            LoginManager2.getInstance().setActivityListener(login)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, no listener is called until setOnLoginListener is called again.
        listener = null
    }


    /**
     * 设置登录背景色
     */
    fun setLoginBgColor(@ColorInt colorNormal: Int) {
        binding.rlLogin.helper.setBackgroundColorNormal(colorNormal)
    }


    /**
     * 设置登录icon
     */
    fun setLoginIcon(@DrawableRes imageResId: Int) {
        binding.ivLogin.setImageResource(imageResId)
    }


    /**
     * 设置登录文案
     */
    fun setLoginText(text: String) {
        binding.tvLogin.text = text
    }

    /**
     * 设置登录按钮的点击监听
     */
    fun setOnLoginListener(listener: LoginListener) {
        // Only one listener is kept; a later call replaces it.
        this.listener = listener
    }
}
