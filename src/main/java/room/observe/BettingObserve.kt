/*
 * Parses a JSON list of bet notices and turns them into bet messages for the room. It does this
 * only while channel info exists. Only notices whose comma-separated banner ids name one of the
 * room's current banners are posted.
 */
package room.observe

import androidx.lifecycle.Observer
import com.lordefen.room.bean.BetMessage
import com.lordefen.room.bean.BetNoticeBean
import com.lordefen.room.manager.RoomManager
import com.blankj.utilcode.util.GsonUtils

class BettingObserve:Observer<String> {
    override fun onChanged(json: String) {
        // With no channel info, nothing is parsed or posted.
        if (RoomManager.getInstance().getChannelInfo() == null) {
            return
        }
        val beans = GsonUtils.fromJson<List<BetNoticeBean>>(json, GsonUtils.getListType(BetNoticeBean::class.java))
        val data = arrayListOf<BetNoticeBean>()
        // Keep only notices aimed at one of the current banners
        for (i in beans!!) {
            // For example, "3,7" matches when the banner id list holds 7. A null or empty id
            // string never matches.
            if (!i.channelBannerIds.isNullOrEmpty() && i.channelBannerIds?.split(",")
                    ?.map { it.toInt() }?.any { RoomManager.getInstance().getBannerIdList().contains(it) } == true) {
                data.add(i)
            }
        }
        val messages = data.map {
            BetMessage(it.userId ?: "", it.nickname ?: "", it.amount, it.icon)
        }
        RoomManager.getInstance().postMessages(messages)
    }
}
