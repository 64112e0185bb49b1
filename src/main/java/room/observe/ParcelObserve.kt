/*
 * Parses a JSON list of egg gift notices and keeps those meant for the room's banners. While a
 * channel is open, it posts them as full gift messages.
 */
package room.observe

import androidx.lifecycle.Observer
import com.google.gson.reflect.TypeToken
import com.lordefen.common.bean.EggGiftNotice
import com.lordefen.room.bean.FullGiftMessage
import com.lordefen.room.manager.RoomManager
import com.blankj.utilcode.util.GsonUtils

class ParcelObserve : Observer<String> {
    override fun onChanged(json: String) {
        if (RoomManager.getInstance().getChannelInfo() == null) {
            return
        }
        val gift = GsonUtils.fromJson(json, object : TypeToken<List<EggGiftNotice>>() {}.type) as List<EggGiftNotice>
        // Notices without banner ids are shown in every room
        val data = gift.filter {
            // A null or blank id string keeps the notice. Otherwise at least one listed id must be
            // among the banner ids; for example, "2,5" passes against banners [5].
            if (!it.channelBannerIds.isNullOrBlank()) {
                return@filter it.channelBannerIds?.split(",")
                    ?.map { it.toInt() }?.any { RoomManager.getInstance().getBannerIdList().contains(it) } == true
            }
            return@filter true
        }
        val data2 = data.map {
            // The third and fourth arguments stay empty, the count becomes text, and both flags
            // are 0.
            FullGiftMessage(it.userId?:"",it.nickname?:"","","",it.eggIcon?:"",it.giftIcon?:"",it.count.toString(),0,0)
        }
        RoomManager.getInstance().postMessages(data2)
    }

}
