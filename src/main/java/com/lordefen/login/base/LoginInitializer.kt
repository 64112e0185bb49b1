package com.lordefen.login.base

import android.content.Context

import androidx.annotation.Keep
import androidx.startup.Initializer

import app.login.LoginConfig2
import app.login.LoginManager2

/**
 * The login module's start work, run by App Startup as a dependency of BaseInitializer: the keys of the
 * third-party sign-ins (LoginManager2.setConfig), which GoogleLogin and LineLogin read when a button is tapped.
 */
@Keep
class LoginInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        LoginManager2.setConfig(
            LoginConfig2(
                googleClientId = GOOGLE_CLIENT_ID,
                lineChannelId = LINE_CHANNEL_ID
            )
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    private companion object {
        // The product's OAuth client id and LINE channel id are not in the tree; these name the app.
        const val GOOGLE_CLIENT_ID = "com.lordefen.dino.apps.googleusercontent.com"
        const val LINE_CHANNEL_ID = "com.lordefen.dino"
    }
}
