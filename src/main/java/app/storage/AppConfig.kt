package app.storage

import com.lordefen.common.net.NetWorkClient
import android.content.Context

class AppConfig {
    companion object {
        private lateinit var fileSpaceConfig: FileSpaceConfig

        /**
         * Throws UninitializedPropertyAccessException before init runs. Calling init again
         * replaces the config.
         */
        fun getFileConfig(): FileSpaceConfig {
            return fileSpaceConfig
        }

        /** The link of a shared post: the server's share page with the post's blogId, which the app's deep link opens. */
        fun getShareUrl(blogId: Int): String = NetWorkClient.getBaseUrl() + "share/blog?blogId=" + blogId

        /** The link of a shared room: the server's share page with the room's channelId. */
        fun getRoomShareUrl(channelId: String): String = NetWorkClient.getBaseUrl() + "share/channel?channelId=" + channelId

        /** The me page's web pages on the server: agency, guild, top-up agent (substitute), withdraw, invitation. */
        fun getAgencyUrl(): String = NetWorkClient.getBaseUrl() + "h5/agency"

        fun getGuildUrl(): String = NetWorkClient.getBaseUrl() + "h5/guild"

        fun getSubstituteUrl(): String = NetWorkClient.getBaseUrl() + "h5/substitute"

        fun getWithdrawUrl(): String = NetWorkClient.getBaseUrl() + "h5/withdraw"

        /** The help page of the official top-up agents. */
        fun getHelpUrl(): String = NetWorkClient.getBaseUrl() + "h5/help"

        /** The gift boxes' rules (the gift panel's help). */
        val roomHelpUrl: String
            get() = NetWorkClient.getBaseUrl() + "h5/roomHelp"

        /** The star anchor's rules. */
        fun rulesUrl(): String = NetWorkClient.getBaseUrl() + "h5/starAnchorRules"

        /** The nobility rules. */
        fun nobilityRuleUrl(): String = NetWorkClient.getBaseUrl() + "h5/nobilityRule"

        fun getInviteUrl(inviteCode: String): String = NetWorkClient.getBaseUrl() + "h5/invite?inviteCode=" + inviteCode

        /** The notice an account's cancellation is agreed under. */
        fun cancellationNoticeUrl(): String = NetWorkClient.getBaseUrl() + "h5/cancellationNotice"

        /** The about page's legal and information pages. */
        fun termsUrl(): String = NetWorkClient.getBaseUrl() + "h5/terms"

        fun privacyPolicyUrl(): String = NetWorkClient.getBaseUrl() + "h5/privacyPolicy"

        fun refundPolicyUrl(): String = NetWorkClient.getBaseUrl() + "h5/refundPolicy"

        fun intellectualPropertyUrl(): String = NetWorkClient.getBaseUrl() + "h5/intellectualProperty"

        fun aboutUsUrl(): String = NetWorkClient.getBaseUrl() + "h5/aboutUs"

        fun contactUsUrl(): String = NetWorkClient.getBaseUrl() + "h5/contactUs"

        fun websiteUrl(): String = NetWorkClient.getBaseUrl()

        fun init(context: Context) {
            fileSpaceConfig = FileSpaceConfig(AndroidStorage(context))
        }
    }
}
