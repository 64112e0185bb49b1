package app.router

import com.alibaba.android.arouter.launcher.ARouter

/** Finds a module's service (an ARouter provider such as IChannelProvider) by its interface. */
class ServiceLocator private constructor() {

    fun <T> getService(service: Class<out T>): T? = ARouter.getInstance().navigation(service)

    companion object {
        private val INSTANCE = ServiceLocator()

        fun getInstance(): ServiceLocator = INSTANCE
    }
}
