/*
 * Floating in-call view that shows the current channel's avatar and keeps a foreground service
 * running while it is shown. onCreateView inflates the layout, then onViewCreated looks up the
 * channel provider, wires the close button and subscribes to "User_Info" events. show() loads the
 * channel avatar and starts the service. The close button leaves the room, unsubscribes and stops
 * the service.
 */
package com.lordefen.common.floatball

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.UpUserDto
import com.lordefen.common.databinding.FloatRoomLayoutBinding
import com.lordefen.common.floatball.base.BaseFloatingView
import com.lordefen.common.floatball.manager.ForegroundService
import com.lordefen.common.provider.IChannelProvider
import app.router.ServiceLocator
import app.image.load
import com.lordefen.common.util.DataReportUtils as ReportUtils

/**
 * Des: 正在通话悬浮窗
 */
class FloatRoomView(context: Context) : BaseFloatingView(context) {

    /**
     * Null until onCreateView runs, so every access uses a safe call.
     */
    private var binding: FloatRoomLayoutBinding? = null

    private var channelProvider: IChannelProvider? = null

    override fun onCreateView(layoutInflater: LayoutInflater): View? {
        binding = FloatRoomLayoutBinding.inflate(layoutInflater, this, false)
        return binding?.root
    }

    var startX: Float = 0f
    var startY: Float = 0f

    override fun onViewCreated(contentView: View) {
        // onUserInfoChanged asserts this is non-null, so it relies on onViewCreated having run
        // before any event arrives.
        channelProvider = ServiceLocator.getInstance().getService(IChannelProvider::class.java)
        binding?.ivClose?.setOnClickListener { onCloseClicked(it) }
        // observeForever is not tied to a lifecycle, so this observer stays registered until
        // leaveRoom removes it with the same key and type.
        LiveEventBus.get("User_Info", UpUserDto::class.java).observeForever(userObserver)
    }

    private fun onCloseClicked(it: View?) {
        // 退出房间
        leaveRoom()
        // The room is left before the foreground service is stopped. If the service has not
        // reached onCreate yet, it stops itself there.
        ForegroundService.stopThis(context)
        ReportUtils.report("悬浮窗关闭点击", null)
    }

    private fun leaveRoom() {
        // clearRoom runs only when there is a current channel, but the observer is removed either
        // way.
        if (channelProvider?.currentChannel != null) {
            channelProvider!!.clearRoom()
        }
        LiveEventBus.get("User_Info", UpUserDto::class.java).removeObserver(userObserver)
    }

    private val userObserver = Observer<UpUserDto> {
        onUserInfoChanged(it)
    }

    override var movable: Boolean = true

    private fun onUserInfoChanged(it: UpUserDto) {
        // Destructuring is by position: the first component is userId and the third is avatarUrl.
        val (userId, _, avatarUrl) = it
        channelProvider!!.currentChannel?.let { channel ->
            if (channel.channelId == userId) {
                binding?.floatRoomImageView?.load(avatarUrl)
            }
        }
    }

    override fun show() {
        super.show()
        setShowing(true)
        // With no channel or no avatar, load gets an empty string instead of null.
        val avatarUrl = channelProvider?.currentChannel?.avatarUrl
        binding?.floatRoomImageView?.load(avatarUrl ?: "")
        // startThis clears any deferred stop and returns early while the service runs, so repeated
        // show calls do not restart it.
        ForegroundService.startThis(context)
    }
}
