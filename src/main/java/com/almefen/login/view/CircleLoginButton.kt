/*
 * Image button that starts a login of the type set in XML. The constructor reads login_type and an
 * optional icon from the LoginButton attributes and throws if the type is invalid. Each debounced
 * click animates, builds a new SmileLoginProxy for that type, initialises it with the host
 * activity and the callback from LoginManager2, tells the listener, calls login, then registers
 * the proxy with LoginManager2 as the activity listener.
 */
package com.almefen.login.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.activity.ComponentActivity
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import app.common.ui.anim.ClickAnimator
import com.almefen.login.ILogin
import com.almefen.login.LoginListener
import app.login.LoginManager2
import app.login.LoginType
import com.almefen.login.R
import com.almefen.login.SmileLoginProxy
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.LogUtils

class CircleLoginButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var mLoginType: LoginType? = null
    private var mLoginIcon: Drawable? = null
    private var mListener: LoginListener? = null
    private var mLogin: ILogin? = null

    init {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.LoginButton)
        try {
            // A missing attribute reads as -1 and is then checked by LoginType.isValid; an invalid
            // value throws, so inflating the view fails.
            val loginTypeValue = array.getInteger(R.styleable.LoginButton_login_type, -1)
            if (!LoginType.isValid(loginTypeValue)) {
                throw java.lang.IllegalStateException(
                    "Illegal login_type:" + loginTypeValue
                )
            }
            mLoginType = LoginType.fromValue(loginTypeValue)
            mLoginIcon = array.getDrawable(R.styleable.LoginButton_login_icon)
        } finally {
            // The finally recycles the TypedArray even when the type check throws.
            array.recycle()
        }

        initView()
    }

    private fun initView() {
        mLoginIcon?.let {
            setImageDrawable(it)
        }
        ClickUtils.applySingleDebouncing(this) { v ->
            ClickAnimator.animateClick(v)
            val loginType = mLoginType ?: throw java.lang.IllegalStateException("you must set login_type in xml first!")
            // Every click replaces mLogin with a fresh proxy, so nothing carries over from an
            // earlier attempt.
            mLogin = SmileLoginProxy(loginType).apply {
                try {
                    // The cast gives null when the view's context is not a ComponentActivity. Init
                    // errors are only logged, and login still runs afterwards.
                    init(
                        this@CircleLoginButton.context as? ComponentActivity,
                        LoginManager2.getInstance().requireCallback()
                    )
                } catch (e: Throwable) {
                    e.printStackTrace()
                    LogUtils.eTag("SquareLoginButton", e.message)
                }
            }
            // The listener hears onLoginStart before login() runs, and the proxy is registered
            // with LoginManager2 only after login() returns.
            mListener?.onLoginStart()
            mLogin?.login()
            LoginManager2.getInstance().setActivityListener(mLogin)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once the view is detached the listener is dropped, so it must be set again after
        // reattaching.
        mListener = null
    }

    fun setOnLoginListener(listener: LoginListener) {
        mListener = listener
    }

    fun setLoginIcon(@DrawableRes id: Int) {
        // This sets the image directly and leaves mLoginIcon unchanged.
        setImageResource(id)
    }
}
