/*
 * Sends content to Facebook, SMS or WhatsApp through ShareSDK and reports the outcome to a
 * caller-supplied callback as a success flag plus a localized message. Each method looks up the
 * platform by name, checks that its client is usable, fills a ShareParams, attaches a listener and
 * then calls share. The listener turns completion into true and error or cancel into false, each
 * with its own string resource. If the client check fails, the callback gets false with a
 * not-installed message and share is never called.
 */
package app.rennevia

import cn.sharesdk.facebook.Facebook
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.system.text.ShortMessage
import cn.sharesdk.whatsapp.WhatsApp
import com.lordefen.common.R
import com.blankj.utilcode.util.StringUtils
import java.util.HashMap

object ShareUtils {

    /**
     * The user's text goes into quote while text and hashtag are single spaces; the link travels
     * in url with the webpage share type.
     */
    fun shareFaceBook(mText: String, mShareUrl: String, onResult: (success: Boolean, message: String) -> Unit) {
        val platformName: String = Facebook.NAME

        val facebook = ShareSDK.getPlatform(platformName)
        // A null platform or an unusable client skips sharing and reports the no_install_fb
        // message.
        if (facebook != null && facebook.isClientValid) {
            val sp = Platform.ShareParams().apply {
                text = " "
                quote = mText
                url = mShareUrl
                hashtag = " "
                shareType = Platform.SHARE_WEBPAGE
            }
            // The platform is looked up again by name; its listener has to be assigned before
            // share so that the outcome reaches onResult.
            val mPlatform = ShareSDK.getPlatform(platformName)
            mPlatform.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
                    onResult(true, StringUtils.getString(R.string.string_share_success))
                }

                override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                    onResult(false, StringUtils.getString(R.string.string_share_failure))
                }

                override fun onCancel(platform: Platform?, i: Int) {
                    onResult(false, StringUtils.getString(R.string.string_share_cancel))
                }
            }
            mPlatform.share(sp)
        } else {
            onResult(false, StringUtils.getString(R.string.no_install_fb))
        }

    }

    /**
     * Sends a title and text, reusing the text as hashtag; no link or share type is set for
     * messages.
     */
    fun shareSms(mTitle: String, mText: String, onResult: (success: Boolean, message: String) -> Unit) {
        val platformName = ShortMessage.NAME
        val platform = ShareSDK.getPlatform(platformName)
        // Returns early so that an unusable message client reports no_install_sms and never
        // reaches share.
        if (!platform.isClientValid) {
            onResult(false, StringUtils.getString(R.string.no_install_sms))
            return
        }
        val sp = Platform.ShareParams()
        sp.title = mTitle
        sp.text = mText
        sp.hashtag = mText
        val mPlatform = ShareSDK.getPlatform(platformName)
        mPlatform.platformActionListener = object : PlatformActionListener {
            override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
                onResult(true, StringUtils.getString(R.string.string_share_success))
            }

            override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                onResult(false, StringUtils.getString(R.string.string_share_failure))
            }

            override fun onCancel(platform: Platform?, i: Int) {
                onResult(false, StringUtils.getString(R.string.string_share_cancel))
            }
        }
        mPlatform.share(sp)

    }

    /**
     * Shares a webpage carrying title, image URL, text and link, with the text reused as hashtag.
     */
    fun shareWhatsApp(mTitle: String, mText: String, mImageUrl: String, mShareUrl: String, onResult: (success: Boolean, message: String) -> Unit) {
        val platformName = WhatsApp.NAME
        val whatsApp = ShareSDK.getPlatform(platformName)
        if (whatsApp != null && whatsApp.isClientValid) {
            val sp = Platform.ShareParams().apply {
                title = mTitle
                imageUrl = mImageUrl
                text = mText
                url = mShareUrl
                hashtag = mText
                shareType = Platform.SHARE_WEBPAGE
            }
            val mPlatform = ShareSDK.getPlatform(platformName)
            mPlatform.platformActionListener = object : PlatformActionListener {
                override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
                    onResult(true, StringUtils.getString(R.string.string_share_success))
                }

                override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                    onResult(false, StringUtils.getString(R.string.string_share_failure))
                }

                override fun onCancel(platform: Platform?, i: Int) {
                    onResult(false, StringUtils.getString(R.string.string_share_cancel))
                }
            }
            mPlatform.share(sp)
        } else {
            // A null platform or an unusable client reports the no_install_whats message instead
            // of sharing.
            onResult(false, StringUtils.getString(R.string.no_install_whats))
        }

    }
}
