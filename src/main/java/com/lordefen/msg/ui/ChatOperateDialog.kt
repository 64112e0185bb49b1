/*
 * Shows a menu of actions toward one other user, whose id arrives in the fragment arguments:
 * follow or unfollow, block or unblock, report, and cancel. initView reads the id, asks the view
 * model for the follow and blacklist state, and wires debounced clicks. initObserver fills in each
 * menu item's text and an Int tag once that state arrives. The click handlers read those tags to
 * choose which view model call to make, so the menus only carry meaning after the state has been
 * delivered. Each completed follow or block action posts the new status on a LiveEventBus key and
 * dismisses the dialog.
 */
package com.lordefen.msg.ui

import android.os.Bundle
import android.view.View
import app.log.SmileLog
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.provider.IChannelProvider
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.lib_base.base.BaseVmDialogFragment
import app.lifecycle.ext.launch
import com.lordefen.msg.databinding.DialogChatOperateBinding
import app.message.viewmodel.MessageViewModel
import com.tencent.qcloud.tuikit.tuichat.app.IMManager
import com.tencent.qcloud.tuikit.tuichat.model.MsgManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

class ChatOperateDialog : BaseVmDialogFragment<MessageViewModel, DialogChatOperateBinding>() {

    /**
     * Target user id; stays empty when the arguments lack it.
     */
    private var atUserId: String = ""
    /**
     * Last known follow status, taken from the state response or from a follow or unfollow result.
     */
    private var followStatus = 0
    private lateinit var channelProvider: IChannelProvider

    override fun initView(savedInstanceState: Bundle?) {
        // Resolved through ARouter by interface; the report click depends on this having run
        // first.
        channelProvider = ARouter.getInstance().navigation(IChannelProvider::class.java)

        binding.rlRoomUserView.helper.setBackgroundColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_white))

        arguments?.let {
            // A missing key yields an empty id, which the follow click then ignores.
            atUserId = it.getString(AT_ID, "")
        }

        mViewModel.requestUserFlagState(atUserId)

        ClickUtils.applySingleDebouncing(binding.menuFollow) {
            // Tag 0 means the menu currently offers following; any other value takes the unfollow
            // branch.
            val followState = binding.menuFollow.tag
            if (atUserId.isBlank()) return@applySingleDebouncing
            // Following oneself is refused, so the click does nothing for the logged-in user's own
            // id.
            if (atUserId == PreferenceDef.loginUserId) return@applySingleDebouncing
            if (followState == 0) {
                launch {
                    mViewModel.follow(atUserId).observe(viewLifecycleOwner) {
                        ToastUtils.showShort(com.lordefen.common.R.string.chat_follow_tip)
                        SmileLog.error("ChatOperateDialog -> followLiveData success <<<<<< FollowStatus = $it ,targetId = $atUserId")
                        followStatus = it
                        // Only a follow sends an IM follow message; the unfollow branch just posts
                        // the status.
                        MsgManager.getInstance().sendFollowMsg(followStatus, atUserId)
                        LiveEventBus.get<Int>("follow_status").post(followStatus)
                        dismiss()
                    }
                }
            } else {
                launch {
                    mViewModel.unfollow(atUserId).observe(viewLifecycleOwner) { it ->
                        ToastUtils.showShort(com.lordefen.common.R.string.unfollow_successfully)
                        SmileLog.error("ChatOperateDialog -> unFollowLiveData success <<<<<< FollowStatus = $it ,targetId = $atUserId")
                        followStatus = it
                        LiveEventBus.get<Int>("follow_status").post(followStatus)
                        dismiss()
                    }
                }
            }
        }

        ClickUtils.applySingleDebouncing(binding.menuBlock) {
            val isBlock = binding.menuBlock.tag
            // Tag 0 means the user is already blocked, so the click unblocks; results come back
            // through the observers in initObserver, which also dismiss the dialog.
            if (isBlock == 0) {
                mViewModel.unblock(atUserId, 0)
            } else {
                mViewModel.block(atUserId)
            }
        }

        ClickUtils.applySingleDebouncing(binding.menuReport) {
            ReportUtils.report("娱乐房_个人举报")
            // The report dialog is shown on the parent's fragment manager, since this dialog
            // dismisses right after.
            channelProvider.navigateReportDialog(
                "ACCUSE",
                atUserId,
                parentFragmentManager
            )
            dismiss()
        }

        ClickUtils.applySingleDebouncing(binding.menuCancel) {
            dismiss()
        }
    }

    override fun initObserver() {
        mViewModel.userFlagStateLiveData.observe(viewLifecycleOwner) { userFlagResponse ->
            userFlagResponse?.let {
                it.userBlacklistState?.let { state ->
                    binding.menuBlock.visibility = View.VISIBLE
                    // tag 1 offers blocking, tag 0 offers unblocking
                    if (state == 0 || state == 2) {
                        binding.menuBlock.tag = 1
                        binding.menuBlock.text = StringUtils.getString(com.lordefen.common.R.string.block)
                    } else {
                        binding.menuBlock.tag = 0
                        binding.menuBlock.text = StringUtils.getString(com.lordefen.common.R.string.unBlock)
                    }
                }
                it.userFollowState?.let { state ->
                    binding.menuFollow.visibility = View.VISIBLE
                    // tag 0 offers following, tag 1 offers unfollowing
                    followStatus = state
                    // Follow states 0 and 3 offer following; any other, e.g. 1, sets tag 1 so the
                    // click unfollows.
                    if (state == 0 || state == 3) {
                        binding.menuFollow.tag = 0
                        binding.menuFollow.text =
                            StringUtils.getString(com.lordefen.common.R.string.follow)
                    } else {
                        binding.menuFollow.tag = 1
                        binding.menuFollow.text =
                            StringUtils.getString(com.lordefen.common.R.string.chat_unfollow)
                    }
                }
            }
        }

        mViewModel.unblockLiveData.observe(viewLifecycleOwner) {
            val key = LiveEventBus.get<Int>("block_status")
            // The cast expects the view model to emit an Int; any other type throws
            // ClassCastException.
            key.post(it as Int)
            // Mirrors the unblock in the IM blacklist through IMManager.
            IMManager.getInstance().deleteFromBlackList(atUserId)
            ToastUtils.showShort(StringUtils.getString(com.lordefen.common.R.string.chat_block_delete_tip))
            dismiss()
        }

        mViewModel.blockLiveData.observe(viewLifecycleOwner) {
            val key = LiveEventBus.get<Int>("block_status")
            key.post(it as Int)
            // Mirrors the block in the IM blacklist through IMManager.
            IMManager.getInstance().add2Black(atUserId)
            ToastUtils.showShort(StringUtils.getString(com.lordefen.common.R.string.chat_block_add_tip))
            dismiss()
        }
    }

    companion object {
        private const val AT_ID = "at_id"

        /**
         * Stores the id in the fragment arguments, so it is restored when the system re-creates
         * the dialog.
         */
        fun newInstance(atId: String): ChatOperateDialog =
            ChatOperateDialog().apply {
                arguments = Bundle().apply {
                    putString(AT_ID, atId)
                }
            }
    }
}
