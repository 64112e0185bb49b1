/*
 * Edits a room's name and password and links to the other room settings pages. The channel info is
 * read once when the fragment is created, and lazyLoadData copies its name and password into the
 * inputs. Each settings button pushes a child fragment onto the hosting ContainerActivity.
 * saveRoomInfo checks the inputs and sends them through mViewModel.updateChannel. It is public so
 * that child screens such as the notice editor can submit extra fields along with the current name
 * and password.
 */
package com.lordefen.room.ui.manager

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.base.old.ContainerActivity
import com.lordefen.common.bean.RoomRole
import com.lordefen.common.bean.RoomType
import com.lordefen.common.util.DataReportUtils.report
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.room.databinding.RoomFragmentManageBinding
import com.lordefen.room.manager.RoomManager
import app.music.vm.RoomViewModel
import com.blankj.utilcode.util.BarUtils

class RoomManageFragment :
    BaseVmFragment<RoomViewModel, RoomFragmentManageBinding>() {

    /**
     * Captured once, so the notice prefill uses this snapshot, while the background button reads
     * the channel info again on each click.
     */
    private val channelInfo = RoomManager.instance.getChannelInfo()

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(requireActivity(), Color.WHITE)
        (requireActivity() as ContainerActivity).setFitsSystemWindows2()
        mBinding.titleBar.tvTitle.setText(R.string.room_management)
        mBinding.titleBar.ivLeftBack.setOnClickListener { onCloseClick(it) }
        mBinding.titleBar.ivTitleRight.apply {
            isVisible = true
            setOnClickListener { onSaveClick(it) }
        }
        mBinding.manageUpRoomBgButton.setOnClickListener { onBackgroundClick(it) }
        // The honour button is shown only to the room owner and only when the room type is not
        // PRIVATE. A missing self user counts as not owner.
        if (RoomManager.instance.getSelfUser()?.checkRole(RoomRole.OWNER) == true && RoomManager.instance.getRoomType() != RoomType.PRIVATE) {
            mBinding.honourSetButton.isVisible = true
        } else mBinding.honourSetButton.isVisible = false

        mBinding.manageSetButton.setOnClickListener { onAdminClick(it) }
        mBinding.honourSetButton.setOnClickListener { onHonorClick(it) }
        mBinding.manageSetBlackButton.setOnClickListener { onBlacklistClick(it) }
        mBinding.manageNoticeButton.setOnClickListener { onNoticeClick(it) }
        mBinding.manageOperationButton.setOnClickListener { onOperationClick(it) }
    }

    private fun onAdminClick(view: View) {
        // Each navigation handler calls report before pushing its page, except onOperationClick,
        // which reports nothing.
        report("娱乐房管理_点击设置管理员")
        (requireActivity() as ContainerActivity).startFragment(
            SetManageOrHonorFragment.newInstance(RoomRole.ADMIN)
        )

    }

    /**
     * 贵宾
     */
    private fun onHonorClick(view: View) {
        report("娱乐房管理_点击设置贵客")
        (requireActivity() as ContainerActivity).startFragment(
            SetManageOrHonorFragment.newInstance(RoomRole.HONOR)
        )
    }

    private fun onBlacklistClick(view: View) {
        report("娱乐房管理_点击黑名单")
        (requireActivity() as ContainerActivity).startFragment(BanListFragment())
    }

    /**
     * 公告
     */
    private fun onNoticeClick(view: View) {
        // Prefills the editor from the snapshot taken at construction, and a null snapshot or
        // speech gives an empty editor.
        report("娱乐房管理_点击房间公告")
        (requireActivity() as ContainerActivity).startFragment(RoomNoticeFragment.create(channelInfo?.welcomingSpeech))
    }

    /**
     * 操作
     */
    private fun onOperationClick(view: View) {
        (requireActivity() as ContainerActivity).startFragment(RoomOperationFragment())
    }

    private fun onCloseClick(view: View) {
        requireActivity().finish()
    }

    /**
     * Leaves both inputs empty when channelInfo is null, and a null password is shown as empty.
     */
    override fun lazyLoadData() {
        channelInfo?.apply {
            mBinding.nameInput.setText(channelName)
            mBinding.passwordInput.setText(channelPwd ?: "")
        }
    }

    private fun onSaveClick(view: View) {
        // saveRoomInfo shows its own toast on bad input. The same check is repeated here only to
        // decide whether to close, so the screen stays open after a rejected entry, for example
        // the password "123".
        saveRoomInfo()
        val pass = mBinding.passwordInput.text.toString()
        if (mBinding.nameInput.text.toString().isNotBlank() && (pass.isBlank() || pass.length == 4)) {
            requireActivity().finish()
        }
    }

    /**
     * 保存房间信息
     * @param coverUrl 房间背景图地址
     */
    fun saveRoomInfo(coverUrl: String = "", welcomingSpeech: String = "") {
        // Hides the keyboard first, so it is also closed when a toast rejects the input.
        KeyboardUtils.hideSoftInput(requireActivity())
        val name = mBinding.nameInput.text.toString()
        if (name.isBlank()) {
            ToastUtils.showShort(getString(R.string.string_room_name))
            return
        }
        val pass = mBinding.passwordInput.text.toString()
        // Accepts a blank password, sent as typed, or one of exactly 4 characters. For example
        // "1234" is sent and reported, "" is sent without a report, and "12345" is rejected with a
        // toast.
        if (pass.isBlank() || pass.length == 4) {
            if (pass.length == 4) report("娱乐房管理_输入房间密码")
            // Name and password are always sent. Cover and speech are added only when non-blank,
            // so a call using the defaults sends just these two fields.
            val map = mutableMapOf<String, Any>(
                "channelName" to name,
                "channelPwd" to pass,
            )
            if (coverUrl.isNotBlank()) {
                map["coverUrl"] = coverUrl
            }
            if (welcomingSpeech.isNotBlank()) {
                map["welcomingSpeech"] = welcomingSpeech
            }
            // The "CHANNEL_INFO" string is passed as the update kind together with the field map.
            mViewModel.updateChannel("CHANNEL_INFO", map)
        } else {
            ToastUtils.showShort(getString(R.string.string_room_code))
        }

    }

    private fun onBackgroundClick(view: View) {
        // Reads the channel info again rather than using the snapshot, so the background page
        // opens with the latest cover URL.
        report("娱乐房管理_点击更换房间背景")
        (requireActivity() as ContainerActivity).startFragment(RoomBgFragment.create(RoomManager.instance.getChannelInfo()?.coverUrl))
    }

}
