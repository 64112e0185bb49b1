/*
 * Posts a level-up message for a medal level notice. The notice must arrive while a channel is
 * open, be flagged for all rooms, and come from a different channel than the current one.
 */
package room.observe

import androidx.lifecycle.Observer
import com.lordefen.common.bean.MedalLevelBean
import com.lordefen.room.bean.LevelUpMessage
import com.lordefen.room.manager.RoomManager
import com.blankj.utilcode.util.GsonUtils

class LevelUpObserver : Observer<String> {
    override fun onChanged(json: String) {
        val accessor = RoomManager
        val info = accessor.getInstance().getChannelInfo() ?: return
        val bean = GsonUtils.fromJson(json, MedalLevelBean::class.java)
        // Any value other than 1 drops the notice.
        if (bean.isAllShow != 1) {
            return
        }
        if (info.channelId == bean.channelId) {
            return
        }
        val messages = LevelUpMessage(bean.userId, bean.nickname, bean.levelId, 1,bean.mysteryManFlag?:0)
        accessor.getInstance().postLevelUp(messages)
    }
}
