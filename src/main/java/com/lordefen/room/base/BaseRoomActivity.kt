/*
 * Serves as the abstract base for room screens. It holds the routed room parameters, the shared
 * RoomManager instance, its PK manager and a seat factory. Components registered through
 * addComponent are attached to the activity. onCreate and onDestroy register and release the
 * manager and the keyboard listener. A new intent refreshes the parameters and reruns initData
 * unless the join method is "back_room".
 */
package com.lordefen.room.base

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import app.room.audio.SeatFactory
import com.lordefen.lib_base.base.BaseViewModel
import com.lordefen.common.R
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.room.bean.NoticeMessage
import com.lordefen.room.manager.RoomManager
import com.tencent.qcloud.tuicore.interfaces.ITUIThemeChangeable
import androidx.viewbinding.ViewBinding
import com.lordefen.room.widget.seat.IRoomController

abstract class BaseRoomActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmActivity<VM, VB>(),
    IRoomController, ITUIThemeChangeable, KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Reading any of these before injection or onNewIntent sets it throws
     * UninitializedPropertyAccessException.
     */
    @Autowired lateinit var roomId: String
    @Autowired(name = "instanceId") lateinit var instanceId: String
    @Autowired(name = "roomPwd") lateinit var roomPwd: String
    @Autowired(name = "roomMethod") lateinit var joinMethod: String

    protected val roomManager = RoomManager.instance

    /**
     * Taken from the manager once, when the activity is constructed.
     */
    protected val pkManager = roomManager.getPkManager()

    protected val seatFactory = SeatFactory()

    /**
     * Each component is registered with the manager before it is attached to this activity.
     */
    protected fun addComponent(vararg component: IRoomComponent) {
        component.forEach {
            roomManager.registerComponent(it)
            it.attach(this)
        }
    }

    /**
     * Returns false when there is no channel info, when the public screen is switched off (with a
     * toast), or when the current user has the CLOSE_WORD state (with a red screen notice). A
     * missing current user passes.
     */
    fun checkChatPermission(): Boolean {
        val channelInfo = roomManager.getChannelInfo() ?: return false
        if (!channelInfo.publicScreenSwitch) {
            ToastUtils.showShort(StringUtils.getString(R.string.admin_close_screen))
            return false
        }

        roomManager.getCurrentUser()?.let {
            if (it.isState("CLOSE_WORD")) {
                val msg = StringUtils.getString(R.string.message_block)
                roomManager.addScreenMessage(NoticeMessage(msg, "#FF4C4C", false))
                return false
            }
        }

        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        roomManager.register(this)
        KeyboardUtils.registerSoftInputChangedListener(this, this)
    }

    override fun onDestroy() {
        roomManager.unregister()
        roomManager.destroy()
        pkManager.setPkListener(null)
        KeyboardUtils.unregisterSoftInputChangedListener(window)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.extras?.let {
            // A missing extra keeps the previous value, except joinMethod, which falls back to
            // "join_room".
            roomId = it.getString("roomId") ?: roomId
            instanceId = it.getString("instanceId") ?: instanceId
            roomPwd = it.getString("roomPwd") ?: roomPwd
            joinMethod = it.getString("roomMethod", "join_room")
        }
        // "back_room" keeps the current state; any other join method reloads through initData.
        if (joinMethod == "back_room") {
            return
        }
        initData()
    }
}
