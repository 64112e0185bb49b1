/*
 * Shows a screen for starting a channel PK, reading everything from the shared RoomManager PK
 * state. initView fills in the duration text, the first seats and the remaining-count text, and it
 * shows the create button only while that count is positive. A click on the button starts a
 * coroutine that calls the createPk endpoint. On success the activity closes and the channel's
 * remaining PK count is decremented in place.
 */
package com.lordefen.room.ui

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import app.api.RoomService
import com.lordefen.common.net.NetWorkClient
import com.lordefen.lib_base.ext.getOrThrow
import app.lifecycle.ext.launch
import com.lordefen.lib_base.base.BaseVbFragment
import com.lordefen.room.databinding.RoomFragmentStartPkBinding
import com.lordefen.room.manager.RoomManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import java.util.concurrent.TimeUnit

class CreatePKFragment : BaseVbFragment<RoomFragmentStartPkBinding>() {
    private val pkManager = RoomManager.get().getPkManager()

    /**
     * This is a getter, so it re-reads the manager on every access. It yields 0 when there is no
     * channel PK info, which hides the create button.
     */
    private val count get() = RoomManager.get().getPkManager().channelPKInfo?.channelPkNum ?: 0

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(requireActivity())
        mBinding.run {
            ivNavBack.setOnClickListener(::onBackClick)
            // pkTime is in seconds, and toMinutes truncates, so 90 seconds shows as 1 minute.
            pkDurationDesp.text =
                StringUtils.getString(R.string.pk_duration_desp, TimeUnit.SECONDS.toMinutes(pkManager.channelPKInfo?.pkTime ?: 0L))
            // Only the first 8 seats are passed to the PK seat list.
            mSeatLayout.showPKList(RoomManager.get().getSeatList().take(8).toList())
            if (count > 0) {
                pkNoCreate.visibility = View.GONE
                pkCreate.visibility = View.VISIBLE
            } else {
                pkNoCreate.visibility = View.VISIBLE
                pkCreate.visibility = View.GONE
            }
            pkLastCount.text = StringUtils.getString(R.string.pk_last_count, count)

            pkCreate.setOnClickListener(::onCreateClick)
        }
    }

    private fun onCreateClick(v: View) {
        // A PK is created only when pkStatus is 0. Any other status shows the running toast
        // instead.
        if (pkManager.pkStatus == 0)
            createPk()
        else
            ToastUtils.showShort(R.string.pk_running)
    }

    private fun createPk() {
        val params = mutableMapOf(
            "channelId" to (RoomManager.get().getChannelInfo()?.channelId ?: ""),
        )
        // If getOrThrow throws, the lines after it are skipped, so the activity stays open and the
        // count is unchanged.
        launch {
            val data =
                NetWorkClient.instance.create(RoomService::class.java).createPk(map = params).getOrThrow()
            requireActivity().finish()
            // 剩余可创建的 PK 次数减一
            RoomManager.get().getPkManager().channelPKInfo?.run { channelPkNum = count - 1 }
        }
    }

    private fun onBackClick(v: View) {
        requireActivity().finish()
    }
}
