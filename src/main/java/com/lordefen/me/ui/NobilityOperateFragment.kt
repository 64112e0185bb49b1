/*
 * Shows the current noble user's privilege switches in a list and lets the user flip them. When
 * the activity's noble user changes, the list is cleared and, for a non-null user, reloaded
 * through the view model. A tap on a type 1 row asks the view model to toggle that privilege. The
 * resulting (privilegeId, state) pair then updates provider state and the matching rows in place.
 */
package com.lordefen.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import app.lifecycle.ext.RecyclerViewUtils
import app.router.RouterCenter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ToastUtils
import com.lordefen.common.R
import com.lordefen.common.bean.NobilityPrivilegeBean
import com.lordefen.common.bean.NoblePrivilegeSwitchResultDto
import com.lordefen.common.bean.NobleUserBo
import com.lordefen.common.net.NetWorkClient
import com.lordefen.common.provider.IChannelProvider
import com.lordefen.common.provider.IUserProvider
import app.me.adapter.NobilityOperateAdapter
import com.lordefen.me.databinding.FragmentNobilityOperateBinding
import com.lordefen.me.databinding.LayoutNobilityEmptyBinding
import app.mine.vm.NobilityViewModel

class NobilityOperateFragment : BaseNobilityFragment<NobilityViewModel, FragmentNobilityOperateBinding>() {

    @Autowired
    lateinit var userProvider: IUserProvider

    @Autowired
    lateinit var channelProvider: IChannelProvider

    /**
     * Created on first use and shared by initView and every observer callback.
     */
    private val nobilityOperateAdapter by lazy { NobilityOperateAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding.operateList.run {
            adapter = nobilityOperateAdapter.apply {
                onClick = {
                    //type 1 切换特权开关，type 2 打开官方账号聊天
                    when (it.type) {
                        1 -> {
                            //在房间内时不能切换该特权
                            if (channelProvider.currentChannel != null && it.privilegeId == 1025) {
                                ToastUtils.showShort(getString(R.string.please_exit_the_current_room_first))
                            } else {
                                // Sends the opposite state: any non-zero onOffState becomes 0, and
                                // 0 becomes 1.
                                mViewModel.privilegeSwitch(it.privilegeId, if (it.onOffState != 0) 0 else 1)
                            }
                        }

                        2 -> {
                            RouterCenter.navigateChat(NetWorkClient.officialDinoId, "官方助手")
                        }
                    }
                }
            }
            RecyclerViewUtils.setup(this)
            // The inflated layout with the no-privilege text becomes the adapter's empty view,
            // shown while the list has no rows.
            LayoutNobilityEmptyBinding.inflate(
                LayoutInflater.from(requireContext())
            ).apply {
                text.setText(getString(R.string.nobility_no_operate_privilege))
            }.root.apply {
                nobilityOperateAdapter.setEmptyView(this)
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mActivityVM.nobleUserInfo.observe(viewLifecycleOwner, this::onUserChanged)
        mViewModel.privilegeSwitchList.observe(viewLifecycleOwner, this::onPrivilegesLoaded)
        mViewModel.privilegeSwitch.observe(viewLifecycleOwner, this::onPrivilegeUpdated)
    }

    private fun onUserChanged(bo: NobleUserBo?) {
        // Clears first, so a null user leaves an empty list rather than the previous user's rows.
        nobilityOperateAdapter.setList(emptyList())
        if (bo != null) {
            mViewModel.privilegeSwitchList()
        }
    }

    private fun onPrivilegesLoaded(list: List<NoblePrivilegeSwitchResultDto>) {
        // Highest weightType first, e.g. weights 1, 3, 2 become 3, 2, 1; each dto is wrapped
        // together with its weightType.
        nobilityOperateAdapter.setList(list.sortedByDescending { it.weightType }.map { NobilityPrivilegeBean(it.weightType, it) })
    }

    private fun onPrivilegeUpdated(u: Pair<Int, Int>) {
        // Privileges 1015 and 1018 also push the new state to the user or channel provider; any
        // other id only updates the list.
        if (u.first == 1015) {
            userProvider.updateNobleInfo(invisibleFlag = u.second)
        } else if (u.first == 1018) {
            channelProvider.updateAnonymousFlag(u.second)
        }
        nobilityOperateAdapter.run {
            // Every row with the matching privilegeId is changed in place; Unit is passed as a
            // payload so the adapter can rebind just that row.
            data.forEachIndexed { i, it ->
                if (it.dto.privilegeId == u.first) {
                    it.dto.onOffState = u.second
                    nobilityOperateAdapter.notifyItemChanged(i, Unit)
                }
            }
        }
    }

}
