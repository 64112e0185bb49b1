/*
 * While channel info exists, maps every big gift notice to a big gift message and posts the batch
 * to the room manager.
 */
package room.observe

import androidx.lifecycle.Observer
import com.lordefen.common.bean.BigGiftNoticeBean
import com.lordefen.room.bean.BigGiftMessage
import com.lordefen.room.manager.RoomManager

class FullScreenObserver : Observer<List<BigGiftNoticeBean>> {
    override fun onChanged(list: List<BigGiftNoticeBean>) {
        if (RoomManager.getInstance().getChannelInfo() == null) {
            return
        }
        list?.map {
            // The user id fills both the first and third arguments. The count is passed as text,
            // and missing mystery-man flags become 0.
            BigGiftMessage(it.userId, it.channelName, it.userId, it.nickname, it.targetId, it.targetNickname, it.giftIcon, it.giftCount.toString(),it.boxIcon,it.operateMysteryManFlag?:0,it.targetMysteryManFlag?:0,it.giveType)
        }?.let {
            RoomManager.getInstance().postMessages(it)
        }
    }
}
