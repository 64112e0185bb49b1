package com.almefen.login

import androidx.activity.ComponentActivity
import app.login.ActivityResultListener
import app.login.LoginCallback

/** One third-party sign-in: init with the screen and the callback, then login; logout signs out of it. */
interface ILogin : ActivityResultListener {
    fun init(activity: ComponentActivity?, callback: LoginCallback)

    fun login()

    fun logout()
}
