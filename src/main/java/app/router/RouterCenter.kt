/*
 * Wraps ARouter so that callers can open a screen by route path with one static call per
 * destination. getPostcard hands back an unsent Postcard. Each navigate method builds a Postcard
 * from a caller path, a RouterMain or RouterDynamic constant, or a literal route, attaches extras
 * under fixed string keys, and returns whatever navigation() yields. The methods share no state,
 * and the only outside value read is PreferenceDef.loginUserId in navigateChat. @JvmStatic exposes
 * every member as a static method on the object class.
 */
package app.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import app.rennevia.PreferenceDef
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

object RouterCenter {

    /**
     * Returns the built but unsent Postcard, so the caller can chain extras and must then call
     * navigation() itself, as navigateRoom does.
     */
    @JvmStatic
    fun getPostcard(path: String): Postcard {
        return ARouter.getInstance().build(path)
    }

    /**
     * 跳转带返回值
     */
    @JvmStatic
    fun navigate(path: String, requestCode: Int, activity: Activity): Any? {
        val postcard = ARouter.getInstance().build(path)
        // A negative requestCode means no result is wanted, so -1 calls plain navigation(). A code
        // of 0 or above, for example 5, goes through navigation(activity, 5), which starts the
        // route for a result delivered to that activity.
        return if (requestCode < 0) {
            postcard.navigation()
        } else {
            postcard.navigation(activity, requestCode)
        }
    }

    @JvmStatic
    fun navigate(path: String, bundle: Bundle? = null): Any? {
        var postcard = ARouter.getInstance().build(path)

        // A null bundle adds no extras, and the default argument lets callers pass only a path.
        if (bundle != null) {
            postcard = postcard.with(bundle)
        }

        return postcard.navigation()
    }

    @JvmStatic
    fun navigateAnimation(path: String, bundle: Bundle?, inAnimation: Int, outAnimation: Int): Any? {
        var postcard = ARouter.getInstance().build(path)
        if (bundle == null) {
            return postcard
                .withTransition(inAnimation, outAnimation)
                .navigation()
        } else {
            return postcard.with(bundle)
                .withTransition(inAnimation, outAnimation)
                .navigation()
        }
    }

    @JvmStatic
    fun navigateUserDetail(userId: String?): Any? {
        // Null, empty or whitespace-only ids skip navigation and return an empty string rather
        // than null. navigateChat and navigateChatFromSoul do the same for an empty chatId.
        if (userId.isNullOrBlank()) {
            return ""
        } else {
            val postcard = ARouter.getInstance().build("/Me/UserInfo")
            postcard.withString("target_user_id", userId)
            return postcard.navigation()
        }
    }

    /**
     * 跳转到单聊页面
     * */
    @JvmStatic
    fun navigateChat(chatId: String, chatName: String, greetings: String? = ""): Any? {
        if (TextUtils.isEmpty(chatId)) {
            return ""
        } else if (chatId == PreferenceDef.loginUserId) {
            return ""
        }

        val postcard = ARouter.getInstance().build("/Msg/C2CChat")
        postcard.withInt("chatType", 1)
        postcard.withString("chatId", chatId)
        postcard.withString("chatName", chatName)
        postcard.withString("chatGreet", greetings)
        return postcard.navigation()
    }

    /**
     * Uses the same /Msg/C2CChat route and extras as navigateChat and adds showSuitView set to
     * true, but it has no check against the logged-in user's id.
     */
    @JvmStatic
    fun navigateChatFromSoul(chatId: String, chatName: String, greetings: String? = ""): Any? {
        if (TextUtils.isEmpty(chatId)) {
            return ""
        }

        val postcard = ARouter.getInstance().build("/Msg/C2CChat")
        postcard.withInt("chatType", 1)
        postcard.withString("chatId", chatId)
        postcard.withString("chatName", chatName)
        postcard.withString("chatGreet", greetings)
        postcard.withBoolean("showSuitView", true)
        return postcard.navigation()
    }

    @JvmStatic
    fun navigateMain(channelId: String? = null, instanceId: String? = null): Any? {
        val postcard = ARouter.getInstance().build(RouterMain.MAIN_MAIN)
        // Null ids are left out of the extras entirely rather than stored as null values.
        channelId?.let {
            postcard.withString(RouterMain.KEY_CHANNEL_ID, channelId)
        }
        instanceId?.let {
            postcard.withString(RouterMain.KEY_INSTANCE_ID, instanceId)
        }
        // NEW_TASK combined with CLEAR_TASK clears the existing task before starting, so the main
        // screen becomes the root and earlier screens cannot be reached with back.
        postcard.withFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        )
        return postcard.navigation()
    }

    @JvmStatic
    fun navigateNoAnimation(path: String): Any? {
        // A transition of 0 and 0 asks for no enter or exit animation.
        return ARouter.getInstance().build(path)
            .withTransition(0, 0)
            .navigation()
    }

    @JvmStatic
    fun navigateNoAnimation(path: String, bundle: Bundle?) : Any? {
        var postcard = ARouter.getInstance().build(path)
        if (bundle == null) {
            return postcard
                .withTransition(0, 0)
                .navigation()
        } else {
            return postcard
                .withTransition(0, 0)
                .with(bundle)
                .navigation()
        }
    }

    @JvmStatic
    fun navigateNoble(nobleId: Int): Any? {
        val postcard = ARouter.getInstance().build("/Me/Noble")
        postcard.withInt("noble_id", nobleId)
        return postcard.navigation()
    }

    @JvmStatic
    fun navigateDynamicDetail(blogId: Int, openComment: Boolean = false, topicId: Int = 0): Any? {
        // All three extras are always sent. For example, navigateDynamicDetail(42) yields blog_id
        // 42, open_comment false and topic_id 0.
        val postcard = ARouter.getInstance().build(RouterDynamic.DYNAMIC_DETAIL)
        postcard.withInt(RouterDynamic.BLOG_ID, blogId)
        postcard.withBoolean(RouterDynamic.OPEN_COMMENT, openComment)
        postcard.withInt(RouterDynamic.TOPIC_ID, topicId)
        return postcard.navigation()
    }

    @JvmStatic
    fun navigateRoom(
        roomId: String,
        instanceId: String,
        passWord: String = "",
        method: String = "join_room"
    ): Any? {
        // Password and method always go into the extras, so with the defaults roomPwd is an empty
        // string and roomMethod is join_room.
        return getPostcard("/Room/home")
            .withString("roomId", roomId)
            .withString("instanceId", instanceId)
            .withString("roomPwd", passWord)
            .withString("roomMethod", method)
            .navigation()
    }
}
