package com.lordefen.room.provider

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.router.RouterCenter
import app.router.RouterRoom
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.common.bean.ChannelInfo
import com.lordefen.common.bean.NobleUserBo
import com.lordefen.common.provider.IChannelProvider
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.ui.dialog.ReportDialogFragment

/**
 * The room module's services to other modules, over the room session (RoomManager): the room the user is in,
 * going back to it, quitting it, the user's seat.
 */
@Route(path = RouterRoom.ROOM_PROVIDER)
class ChannelProviderImpl : IChannelProvider {

    override fun init(context: Context?) {
    }

    override val currentChannel: ChannelInfo?
        get() = RoomManager.instance.getChannelInfo()

    override fun back2Room() {
        val channel = currentChannel ?: return
        RouterCenter.navigateRoom(channel.channelId, channel.instanceId, method = "back_room")
    }

    override fun clearRoom() {
        RoomManager.instance.exitRoom()
    }

    override fun findInSeats(userId: String): Any? = RoomManager.instance.getSeatByUserId(userId)

    override fun navigateReportDialog(reportType: String, targetUid: String, manager: FragmentManager) {
        ReportDialogFragment.newInstance(reportType, targetUid).display(manager)
    }

    /** The room keeps no noble of its members (the seats carry only the noble icon the server sends). */
    override fun updateNobleInfo(nobleUserBo: NobleUserBo) {
    }

    /** The room keeps no anonymous flag of its members. */
    override fun updateAnonymousFlag(onOffState: Int) {
    }
}
