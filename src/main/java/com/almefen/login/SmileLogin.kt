package com.almefen.login

import android.app.Activity
import androidx.activity.ComponentActivity
import app.login.LoginCallback
import java.lang.ref.WeakReference

/**
 * Base of the provider sign-ins in com.almefen.login.impl: init keeps the screen (weakly) and the callback the
 * sign-in reports to.
 */
abstract class SmileLogin : ILogin {

    protected var mActivityRef: WeakReference<Activity>? = null

    protected var mCallback: LoginCallback? = null

    override fun init(activity: ComponentActivity?, callback: LoginCallback) {
        mActivityRef = activity?.let { WeakReference(it) }
        mCallback = callback
    }
}
