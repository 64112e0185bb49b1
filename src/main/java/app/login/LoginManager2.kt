/*
 * Process-wide singleton that holds the current login callback and activity-result listener, and
 * reads provider settings from a static LoginConfig2. setConfig must run before the client id
 * getters, which throw when their field is missing; the profile size getters instead fall back to
 * companion defaults that start at 150. thirdLogout maps a LoginMethod to a LoginType and asks
 * SmileLoginProxy to log out.
 */
package app.login

import android.content.Intent
import app.push.link.LoginMethod
import com.almefen.login.SmileLoginProxy
import com.blankj.utilcode.util.LogUtils

/**
 * Private constructor, so the InstanceHolder object is the only instance; callers reach it through
 * the companion's getInstance().
 */
class LoginManager2 private constructor() {
    /**
     * Set through setCallback and cleared by detachCallback; requireCallback throws while it is
     * null.
     */
    private var callback: LoginCallback? = null
    private var activityListener: ActivityResultListener? = null
    private object InstanceHolder {
        private val instance = LoginManager2()
        fun getInstance(): LoginManager2 {
            return instance
        }
    }

    fun setCallback(loginCallback: LoginCallback?) {
        callback = loginCallback
    }

    fun dispatchActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        // With no listener set, the result is ignored.
        activityListener?.let {
            it.onActivityResult(requestCode,resultCode,data)
        }
    }


    fun detachCallback() {
        callback = null
    }

    fun requireCallback(): LoginCallback {
        return callback?: throw IllegalStateException("you must call attachCallback() first in your LoginActivity!")
    }


    fun getGoogleClientId():String {
        // A null config and a config with no Google id both reach the throw.
        if(config?.googleClientId != null) {
            return config!!.googleClientId!!
        }else{
            throw Exception("Set by calling LoginConfig.Builder().setGoogleClientId  in Application onCreate()")
        }
    }

    fun getLineChannelId():String {
        if(config?.lineChannelId != null) {
            return config!!.lineChannelId!!
        }else{
            throw Exception("Set by calling LoginConfig.Builder().setLineChannelId  in Application onCreate()")
        }
    }

    fun getProfileHeight ():Int {
        // A missing config or a null height both return the default, e.g. 150 unless
        // setDefaultProfileHeight changed it.
        if(config?.profileHeight !=null){
            return config!!.profileHeight!!
        }else{
            return defaultProfileHeight
        }
    }

    fun getProfileWidth ():Int {
        if(config?.profileWidth !=null) {
            return config!!.profileWidth!!
        }else{
            return defaultProfileWidth
        }
    }


    fun setActivityListener(activityRL: ActivityResultListener?) {
        activityListener = activityRL
    }

    companion object {
        @JvmStatic
        fun getInstance(): LoginManager2 = InstanceHolder.getInstance()
        @JvmField
        var config: LoginConfig2? = null
        /**
         * These defaults are static, so changing them affects every later size request that has no
         * configured value.
         */
        private var defaultProfileWidth = 150
        private var defaultProfileHeight = 150

        fun getDefaultProfileHeight(): Int {
            return defaultProfileHeight
        }

        fun getDefaultProfileWidth(): Int {
            return defaultProfileWidth
        }

        @JvmStatic
        fun setConfig(loginConfig: LoginConfig2) {
            config = loginConfig
        }


        fun setDefaultProfileHeight(height:Int) {
            defaultProfileHeight = height
        }

        fun setDefaultProfileWidth(width:Int) {
            defaultProfileWidth = width
        }

        // Logs out of the third-party provider matching the given login method
        @JvmStatic
        fun thirdLogout(method: LoginMethod) {
            LogUtils.e("currentLoginMethod : $method")
            // Methods other than these three map to null, and that null is passed on as the
            // proxy's type.
            val type = when (method) {
                LoginMethod.GOOGLE -> LoginType.GOOGLE
                LoginMethod.FACEBOOK -> LoginType.FACEBOOK
                LoginMethod.LINE -> LoginType.LINE
                else -> null
            }
            SmileLoginProxy(type).logout()
        }
    }

}
