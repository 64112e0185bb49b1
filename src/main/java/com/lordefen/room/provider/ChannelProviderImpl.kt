package com.lordefen.room.provider

import android.content.Context
import androidx.fragment.app.FragmentManager
import app.router.RouterCenter
import app.router.RouterRoom
import com.alibaba.android.arouter.facade.annotation.Route
import com.lordefen.common.bean.ChannelInfo
import com.lordefen.common.bean.NobleUserBo
import com.lordefen.common.provider.IChannelProvider
import com.lordefen.room.ui.dialog.ReportDialogFragment

/**
 * The room module's services to other modules. The room screen and its manager are not built yet,
 * so no room is ever entered: there is no current channel and no seat.
 */
@Route(path = RouterRoom.ROOM_PROVIDER)
class ChannelProviderImpl : IChannelProvider {

    override fun init(context: Context?) {
    }

    override val currentChannel: ChannelInfo?
        get() = null

    override fun back2Room() {
        val channel = currentChannel ?: return
        RouterCenter.navigateRoom(channel.channelId, channel.instanceId)
    }

    override fun findInSeats(userId: String): Any? = null

    override fun navigateReportDialog(reportType: String, targetUid: String, manager: FragmentManager) {
        ReportDialogFragment.newInstance(reportType, targetUid).display(manager)
    }

    /** No room is entered yet, so there is no seat or room member to show the noble on. */
    override fun updateNobleInfo(nobleUserBo: NobleUserBo) {
    }

    /** No room is entered yet, so no room membership carries the anonymous flag. */
    override fun updateAnonymousFlag(onOffState: Int) {
    }
}
