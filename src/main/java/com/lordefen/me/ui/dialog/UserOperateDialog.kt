/*
 * Shows a menu of moderation actions for one target user: block or unblock, muting their moments,
 * banning the account, restricting full-server broadcast, and reporting. initView resolves the
 * user, channel and message providers through ARouter, reads the target id from the arguments,
 * requests that user's flag state from MineViewModel, and wires the click handlers. initObserver
 * rebuilds labels, visibility and tags whenever that state arrives, and it reacts to block
 * results. Each menu view's tag carries the current state from the observer to its click handler.
 */
package com.lordefen.me.ui.dialog

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import app.rennevia.ChoiceHelper
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.common.R
import com.lordefen.common.provider.IChannelProvider
import com.lordefen.common.provider.IMsgProvider
import com.lordefen.common.provider.IUserProvider
import app.lifecycle.ext.launch
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.me.databinding.DialogUserOperateBinding
import com.lordefen.me.vm.MineViewModel

class UserOperateDialog:BaseVmDialogFragment<MineViewModel,DialogUserOperateBinding>() {
    /**
     * Assigned in initView. The observer callbacks and click handlers below read them.
     */
    private lateinit var userProvider: IUserProvider
    private lateinit var channelProvider: IChannelProvider
    private lateinit var msgProvider: IMsgProvider
    override fun initObserver() {
        mViewModel.userStateData.observe(viewLifecycleOwner) {
            // A null blacklist state leaves the block menu untouched. States 0 and 2 set tag 1, so
            // a click calls add2Black. Any other value sets tag 0, so a click calls deleteBlack.
            // For example, state 1 gives the label unBlock and a click runs deleteBlack(atUserId,
            // 0).
            it.userBlacklistState?.toInt()?.let { blackState: Int ->
                mBinding.menuBlock.visibility = View.VISIBLE
                if (blackState == 0 || blackState == 2) {
                    mBinding.menuBlock.tag = 1
                    mBinding.menuBlock.text = StringUtils.getString(R.string.block)
                } else {
                    mBinding.menuBlock.tag = 0
                    mBinding.menuBlock.text = StringUtils.getString(R.string.unBlock)
                }
            }
            //是否是动态管理员
            if (userProvider.isDynamicAdmin()) {
                mBinding.menuBanMoment.visibility = View.VISIBLE
                // Tag 1 means the user's moments are already muted, so the menuBanMoment handler
                // calls cancelMute instead of offering durations.
                if (it.isMute() == 1) {
                    mBinding.menuBanMoment.tag = 1
                    mBinding.menuBanMoment.text = StringUtils.getString(R.string.square_block_c)
                } else {
                    mBinding.menuBanMoment.tag = 0
                    mBinding.menuBanMoment.text = StringUtils.getString(R.string.square_block)
                }
            } else {
                mBinding.menuBanMoment.visibility = View.GONE
            }

            //是否有权限封禁
            mBinding.menuSealNumber.visibility =
                if (userProvider.canBanUser()) View.VISIBLE else View.GONE


            //是否有权限 禁用 全服广播
            mBinding.tvBanBroadcast.visibility = if (userProvider.canBanUser() || (it.canBanBroadcast() && !it.isBroadCasted)) View.VISIBLE else View.GONE
            // The count suffix is added only for users who can restrict broadcast but cannot ban.
            // For example, broadcastBanSurplusNum 2 and broadcastBanTotalNum 5 give the label
            // ending "(2/5)".
            mBinding.tvBanBroadcast.text = if (it.isBroadCasted) {
                "解除全服广播限制"
            } else {
                var resource = ""
                if (!userProvider.canBanUser() && it.canBanBroadcast()) {
                    resource ="(${it.broadcastBanSurplusNum}/${it.broadcastBanTotalNum})"
                }
                "禁止使用全服广播${resource}"
            }
            // This handler is registered again on every state emission, so it always checks the
            // latest isBroadCasted value.
            ClickUtils.applySingleDebouncing(mBinding.tvBanBroadcast) { _ ->
                if (it.isBroadCasted) {
                    //解除广播
                    launch {
                        // The toast and dismiss run each time the returned LiveData emits.
                        mViewModel.unBanProps(atUserId).observe(viewLifecycleOwner) {
                            mBinding.tvBanBroadcast.visibility = View.VISIBLE
                            ToastUtils.showShort(StringUtils.getString(R.string.success))
                            dismiss()
                        }
                    }
                } else {
                    //添加广播
                    if (userProvider.canBanUser()){
                        val day = StringUtils.getString(R.string.date_day)
                        val data = listOf<Pair<Int, String>>(
                                1 to "1 $day",
                                2 to "2 $day",
                                3 to "3 $day",
                                7 to "7 $day",
                        )
                        // The pair key is passed to banProps as the number of days: 1, 2, 3 or 7.
                        // A key of zero or less only dismisses.
                        ChoiceHelper.createChoiceDialog(requireActivity(), data) { v ->
                            if (v.first > 0) {
                                mViewModel.banProps(atUserId, v.first)
                            } else {
                                dismiss()
                            }
                        }.show()
                    } else {
                        if (it.canBanBroadcast()) {
                            // Users with limited permission pass 0 instead of a chosen duration.
                            mViewModel.banProps(atUserId, 0)
                        }
                    }
                    // The fragment closes as soon as the choice is shown or the limited ban is
                    // sent.
                    dismiss()
                }

            }



        }
        // Emits after deleteBlack. The removal is mirrored in the message provider before the
        // toast.
        mViewModel.deleteBlackData.observe(viewLifecycleOwner) {
            msgProvider.deleteFromBlackList(atUserId)
            ToastUtils.showShort(StringUtils.getString(R.string.chat_block_delete_tip))
            dismiss()
        }
        // Emits after add2Black. The target is added to the message provider's blacklist, then the
        // toast shows and the fragment closes.
        mViewModel.addBlackData.observe(viewLifecycleOwner) {
            msgProvider.add2Black(atUserId)
            ToastUtils.showShort(StringUtils.getString(R.string.chat_block_add_tip))
            dismiss()
        }
    }
    /**
     * 被at人的id
     */
    private var atUserId = ""

    override fun initView(savedInstanceState: Bundle?) {
        userProvider =
                ARouter.getInstance().navigation(IUserProvider::class.java)
        channelProvider =
                ARouter.getInstance().navigation(IChannelProvider::class.java)
        msgProvider =
                ARouter.getInstance().navigation(IMsgProvider::class.java)
        //白色背景
        mBinding.rlRoomUserView.helper.setBackgroundColorNormal(ColorUtils.getColor(R.color.color_white))
        arguments?.let {
            // Missing arguments or a missing key leave atUserId as "".
            atUserId = it.getString(AT_ID, "")
        }
        // The result comes back through userStateData in initObserver. That fills in the menu tags
        // and labels.
        mViewModel.getUserFlagState(atUserId)
        ClickUtils.applySingleDebouncing(mBinding.menuBanMoment) {
            if (mBinding.menuBanMoment.tag == 1) {
                launch {
                    mViewModel.cancelMute(atUserId).observe(viewLifecycleOwner) {
                        ToastUtils.showShort(StringUtils.getString(R.string.success))
                        dismiss()
                    }
                }
            } else {
                // The keys 1, 2 and 3 map to the ban_1, ban_7 and ban_forever labels. The chosen
                // key is passed unchanged to mute.
                val data = listOf<Pair<Int, String>>(
                        1 to StringUtils.getString(R.string.ban_1),
                        2 to StringUtils.getString(R.string.ban_7),
                        3 to StringUtils.getString(R.string.ban_forever),
                )
                ChoiceHelper.createChoiceDialog(requireActivity(), data) { v ->
                    if (v.first > 0) {
                        mViewModel.mute(atUserId, v.first)
                    } else {
                        dismiss()
                    }
                }.show()
                dismiss()
            }

        }

        ClickUtils.applySingleDebouncing(mBinding.menuBlock) {
            // The tag is the Int that initObserver set from the blacklist state. 0 means the user
            // is currently blocked.
            if (mBinding.menuBlock.tag == 0){
                mViewModel.deleteBlack(atUserId, 0)
            }else{
                mViewModel.add2Black(atUserId)
            }
        }

        ClickUtils.applySingleDebouncing(mBinding.menuSealNumber) {
            //封号
            BanDialogFragment.instance(atUserId).display(parentFragmentManager)
            dismiss()
        }
        ClickUtils.applySingleDebouncing(mBinding.menuReport) {
            ReportUtils.report("娱乐房_个人举报")
            // Opens the report dialog with type "ACCUSE" for the target user, after logging the
            // report event.
            channelProvider.navigateReportDialog("ACCUSE",atUserId,parentFragmentManager)
            dismiss()
        }

        ClickUtils.applySingleDebouncing(mBinding.menuCancel) {
            dismiss()
        }
    }



    companion object {
        private const val AT_ID = "at_id"

        /**
         * Stores atId under AT_ID. initView reads it back to decide which user every action
         * targets.
         */
        fun newInstance(atId: String): UserOperateDialog {
            val fragment = UserOperateDialog()
            val bundle = Bundle()
            bundle.putString(AT_ID, atId)
            fragment.arguments = bundle
            return fragment
        }

    }

}
