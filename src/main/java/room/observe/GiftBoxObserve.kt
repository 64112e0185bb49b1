/*
 * Parses a JSON list of gift box notices and posts one full gift message per notice while a
 * channel is open. No banner filtering is applied.
 */
package room.observe

import androidx.lifecycle.Observer
import com.lordefen.common.bean.GiftBoxNotice
import com.lordefen.room.bean.FullGiftMessage
import com.lordefen.room.manager.RoomManager
import com.blankj.utilcode.util.GsonUtils

class GiftBoxObserve : Observer<String> {
    override fun onChanged(json: String) {
        if (RoomManager.getInstance().getChannelInfo() == null) {
            return
        }
        val beans = GsonUtils.fromJson<List<GiftBoxNotice>>(json, GsonUtils.getListType(GiftBoxNotice::class.java))
        val data = beans!!.map {
            // Null text becomes an empty string and the fourth argument is always empty. The count
            // is fixed at "1", and missing flags become 0.
            FullGiftMessage(it.userId?:"",it.nickname?:"",it.targetNickname?:"","",it.boxIcon?:"",it.giftIcon?:"","1",it.operateMysteryManFlag?:0,it.targetMysteryManFlag?:0)
        }
        RoomManager.getInstance().postMessages(data)
    }
}
