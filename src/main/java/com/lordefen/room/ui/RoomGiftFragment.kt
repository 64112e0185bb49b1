/*
 * Shows the room gift panel, where the user picks gift receivers from the seated users, a gift in
 * one of five tabbed pages and a send count, then sends the gift through the shared GiftViewModel.
 * lazyLoadData builds the receiver list from RoomManager's seats and pre-checks one user. Each
 * tab's RoomGiftItemFragment reports its selected gift, which decides the bottom bar through
 * changeBottomUI. The view model's giftUiState and two LiveEventBus channels push the diamond
 * balance, low-balance prompts and gift-selection changes back into the views.
 */
package com.lordefen.room.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus
import app.lifecycle.ext.launch
import com.lordefen.common.R
import common.adapter.TabPagerAdapter
import com.lordefen.common.bean.CheckGiftBean
import com.lordefen.common.bean.FansGift
import com.lordefen.common.bean.NobleUserBo
import com.lordefen.common.bean.SeatUser
import com.lordefen.common.bean.WalletBean
import app.router.RouterCenter
import app.storage.AppConfig
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.common.web.BrowserActivity
import app.ui.tipdialog.TipsDialog
import com.lordefen.lib_base.base.BaseVmFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.room.bean.SeatBean
import com.lordefen.room.databinding.RoomFragmentRoomGiftBinding
import com.lordefen.room.manager.RoomManager
import room.ui.adapter.GiftNumAdapter
import room.ui.adapter.GiftTopUserAdapter
import com.lordefen.room.ui.dialog.DiamondsRechargeDialog
import com.lordefen.room.ui.dialog.FullBroadcastDialog
import com.lordefen.room.vm.GiftUIState
import app.music.vm.GiftViewModel
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.flow.collect

class RoomGiftFragment : BaseVmFragment<GiftViewModel, RoomFragmentRoomGiftBinding>() {
    /**
     * 默认需要选中的mic Position
     */
    private var defaultSeat = -1
    private val giftNumAdapter by lazy { GiftNumAdapter() }

    /**
     * 用户选择adapter
     */
    private val giftSendUserAdapter by lazy { GiftTopUserAdapter() }

    /**
     * 当前选中的送礼数量
     */
    private var sendGiftNum = 1
    /**
     * Index i holds the page shown at pager position i, so code that reads
     * giftFragments[tlRoomGift.selectedTabPosition] gets the current page's fragment.
     */
    private val giftFragments = arrayListOf<RoomGiftItemFragment>()

    /**
     * When hosted inside a parent fragment, mViewModel comes from the parent's store, so this
     * fragment and its parent get the same GiftViewModel for the same key; with no parent it falls
     * back to this fragment's own store.
     */
    override val viewModelStore: ViewModelStore
        get() = parentFragment?.viewModelStore ?: super.viewModelStore

    override fun initObserver() {
        launch {
            // DiamondsChanged and PriceChanged both write into giftRechargePrice; the last one to
            // arrive is what shows.
            mViewModel.giftUiState.collect {
                when (it) {
                    is GiftUIState.DiamondsChanged -> {
                        /**钻石更新*/
                        mBinding.giftRechargePrice.text = it.value
                    }

                    is GiftUIState.NotEnough -> {
                        /**钻石不足*/
                        showDiamondsNotEnoughDialog()
                    }

                    is GiftUIState.GiftSelected -> {
                        /**底部UI视图切换*/
                        changeBottomUI(it.value)
                    }

                    is GiftUIState.PriceChanged -> {
                        /**金额改变*/
                        mBinding.giftRechargePrice.text = it.value
                    }

                    else -> {}
                }
            }
        }

        //更新钻石数量
        LiveEventBus.get("Wallet_Info", WalletBean::class.java)
            .observe(viewLifecycleOwner) {
                // Negative amounts are ignored so the current balance stays on screen; valid
                // amounts are formatted with zero fractional digits.
                if (it.diamondsAmount >= 0) {
                    mBinding.giftRechargePrice.text = NumberUtils.format(it.diamondsAmount, 0)
                }
            }

        // The event payload is not used; any successful noble opening triggers a refetch, because
        // fans-gift lock states may have changed.
        LiveEventBus.get("event_noble_open_success", NobleUserBo::class.java).observe(viewLifecycleOwner) {
            // 开通成功重新拉取粉丝团礼物列表
            mViewModel.getFansGiftData()
        }
    }

    /**
     * Every seated user's check flag is cleared first, so exactly one user ends up checked
     * whenever any seat is occupied. Example: users on seats 2 and 5 with defaultSeat 5 check the
     * seat-5 user, while defaultSeat -1 checks the seat-2 user. With no seated users nothing is
     * checked and the all button is unselected.
     */
    override fun lazyLoadData() {
        //获取当前坐上的用户
        val roomSeat: List<SeatBean<SeatUser>> = RoomManager.instance.getSeatList()
        val seatUserList = arrayListOf<SeatUser>()
        roomSeat.forEach {
            val seatInfo = it.seatInfo as SeatUser?
            if (seatInfo != null) {
                seatInfo.isCheck = false
                seatUserList.add(seatInfo)
            }
        }
        //如果没有匹配的麦位 则默认选择第一个
        (seatUserList.firstOrNull { it.seat == defaultSeat } ?: seatUserList.firstOrNull())?.isCheck = true
        giftSendUserAdapter.setList(seatUserList)
        //同时获取钱包数据初始化
        mViewModel.getWalletBean()
        //全部按钮
        mBinding.tvRoomGiftAll.isSelected = isAllChecked()
    }

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            // newInstance always stores this key, so the value here is either the caller's seat or
            // the -1 default.
            defaultSeat = this.getInt(DEFAULT_SEAT_KEY)
        }
        //点击消费
        mBinding.rllRoomGift.setOnClickListener { }
        mBinding.missView.setOnClickListener {
            requireActivity().onBackPressed()
        }
        //按钮杆
        initTopUserList()
        //礼物内容
        initGiftPager()
        //下方按钮
        initBottom()
    }

    /**
     * 用户选择数量等
     */
    private fun initBottom() {
        mBinding.giftNumTv.text = sendGiftNum.toString()
        mBinding.giftNumList.layoutManager = SafeLinearLayoutManager(requireContext())
        mBinding.giftNumList.adapter = giftNumAdapter
        giftNumAdapter.setOnItemClickListener { _, _, position ->
            selectGiftItem(position)
        }
        mBinding.ivRoomGiftRectangle.setOnClickListener {
            BrowserActivity.start(
                requireContext(),
                url = AppConfig.roomHelpUrl
            )
        }
        //点击充值
        ClickUtils.applySingleDebouncing(mBinding.giftRecharge) {
            ReportUtils.report("娱乐房_充值")
            //新建一个充值弹窗
            DiamondsRechargeDialog().display(parentFragmentManager)
        }
        // Pager positions 1 and 3 are the lucky box and props tabs, where the count list is not
        // toggled; on the other tabs each tap flips giftOther between shown and hidden.
        mBinding.giftNumLl.setOnClickListener {
            if (mBinding.tlRoomGift.selectedTabPosition == 1 ||
                mBinding.tlRoomGift.selectedTabPosition == 3
            ) {
                //幸运 || 道具 的时候不显示数量选择
            } else {
                mBinding.giftOther.visibility =
                    if (mBinding.giftOther.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
        ClickUtils.applySingleDebouncing(mBinding.giftSend) {
            ReportUtils.report("点击送礼")
            sendGift()
        }
        // Only a FansGift with exclusiveType 2 navigates, using its nobleId; any other selection
        // makes the tap do nothing.
        ClickUtils.applySingleDebouncing(mBinding.llNobleOpen) {
            val checkGift =
                giftFragments[mBinding.tlRoomGift.selectedTabPosition].getSelectedGift()
            if (checkGift is FansGift) {
                if (checkGift.exclusiveType == 2) {
                    //去开通
                    RouterCenter.navigateNoble(checkGift.nobleId)
                }
            }
        }
    }

    /**
     * 选择送礼数量
     */
    private fun selectGiftItem(position: Int) {
        // Page-change callbacks can arrive before the fragment is resumed; those calls leave the
        // count unchanged.
        if (!isResumed) {
            return
        }
        if (mBinding != null) {
            giftNumAdapter.checkPosition = position
            giftNumAdapter.notifyDataSetChanged()
            mBinding.giftOther.visibility = View.GONE
            // The tapped item is parsed as an Int and becomes the count passed to sendGift; a
            // count of 0 is rejected there.
            sendGiftNum = giftNumAdapter.getItem(position).toInt()
            mBinding.giftNumTv.text = "$sendGiftNum"
        }
    }


    private fun initGiftPager() {
        // Pager positions 0 to 4 get item fragments built with 0, 1, 3, 4 and 2, so a position and
        // its fragment argument differ for positions 2 to 4, and the tab titles below are keyed by
        // position.
        giftFragments.clear()
        giftFragments.add(RoomGiftItemFragment.newInstance(0))
        giftFragments.add(RoomGiftItemFragment.newInstance(1))
        giftFragments.add(RoomGiftItemFragment.newInstance(3))
        giftFragments.add(RoomGiftItemFragment.newInstance(4))
        giftFragments.add(RoomGiftItemFragment.newInstance(2))
        //列表
        val adapter = TabPagerAdapter(this, giftFragments)
        mBinding.vp2RoomGift.adapter = adapter
        // With five pages, a limit of 5 keeps every page in range of any current page, so no page
        // is torn down while tabs switch.
        mBinding.vp2RoomGift.offscreenPageLimit = 5
        mBinding.vp2RoomGift.currentItem = 0
        //tab
        TabLayoutMediator(mBinding.tlRoomGift, mBinding.vp2RoomGift, true) { tab, position ->
            tab.text = StringUtils.getString(
                when (position) {
                    0 -> R.string.tip_gift
                    1 -> R.string.lucky_box
                    2 -> R.string.fan_gift
                    3 -> R.string.props
                    4 -> R.string.me_package
                    else -> 0
                }
            )
        }.attach()

        mBinding.vp2RoomGift.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Every page change resets the bottom bar for the new tab and then reselects count
            // item 6.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (!isResumed) {
                    return
                }
                if (mBinding == null) {
                    return
                }
                //统计背包点击
                if (position == 4) {
                    ReportUtils.report("语音房_礼物_背包点击")
                }
                //矩形
                mBinding.ivRoomGiftRectangle.visibility =
                    if (position == 1) View.VISIBLE else View.INVISIBLE
                //使用
                if (position == 3) {
                    // The props tab switches to use mode: the send button reads string_use, and
                    // the receiver list and all button are hidden.
                    mBinding.llSend.visibility = View.VISIBLE
                    mBinding.llNobleOpen.visibility = View.GONE
                    mBinding.giftSend.text = StringUtils.getString(R.string.string_use)
                    mBinding.rvRoomGiftIcon.visibility = View.GONE
                    mBinding.tvRoomGiftAll.visibility = View.GONE
                } else {
                    //获取选中状态初始化bottom视图
                    val checkBean =
                        giftFragments[mBinding.tlRoomGift.selectedTabPosition].getSelectedGift()
                    changeBottomUI(checkBean)
                    mBinding.rvRoomGiftIcon.visibility = View.VISIBLE
                    mBinding.tvRoomGiftAll.visibility = View.VISIBLE
                }
                selectGiftItem(6)
            }
        })
    }

    /**
     * 改变不同选中状态下的bottom视图UI
     */
    private fun changeBottomUI(bean: CheckGiftBean?) {
        //判断粉丝礼物是否开通贵族
        if (bean is FansGift && bean.exclusiveType == 2 && bean.lockedStatus == 1) {
            mBinding.llNobleOpen.visibility = View.VISIBLE
            mBinding.llSend.visibility = View.GONE
            mBinding.tvNoble.text =
                getString(R.string.nobility_open_conditional, bean.nobleName)
        } else {
            mBinding.llNobleOpen.visibility = View.GONE
            mBinding.llSend.visibility = View.VISIBLE
            mBinding.giftSend.text = StringUtils.getString(R.string.string_send_gift)
        }
    }


    /**
     * 礼物赠予列表，添加事件点击
     */
    private fun initTopUserList() {
        mBinding.rvRoomGiftIcon.layoutManager = SafeLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        mBinding.rvRoomGiftIcon.adapter = giftSendUserAdapter
        giftSendUserAdapter.setOnItemClickListener { _, _, position ->
            //修改选中
            val isCheck = giftSendUserAdapter.getItem(position).isCheck
            giftSendUserAdapter.getItem(position).isCheck = !isCheck
            // The payload 0 marks this as a partial change for this one item.
            giftSendUserAdapter.notifyItemChanged(position, 0)
            //判断全部是否选中(如果选中,切换文字颜色)
            mBinding.tvRoomGiftAll.isSelected = isAllChecked()
        }

        mBinding.tvRoomGiftAll.setOnClickListener {
            ReportUtils.report("娱乐房_全部送礼")
            if (giftSendUserAdapter.data.size <= 0) return@setOnClickListener
            //取当前选中状态，全部设置成另一种选中态
            mBinding.tvRoomGiftAll.isSelected = !mBinding.tvRoomGiftAll.isSelected
            if (isAllChecked()) {
                giftSendUserAdapter.data.forEach { it.isCheck = false }
            } else {
                giftSendUserAdapter.data.forEach { it.isCheck = true }
            }
            giftSendUserAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 判断用户是否全部选中
     */
    private fun isAllChecked(): Boolean {
        val checkList = giftSendUserAdapter.data
        val checkCount = checkList.size
        return checkCount > 0 && checkList.count { it.isCheck } == checkCount
    }

    /**
     * 执行真实的送礼逻辑
     */
    private fun sendGift() {
        try {
            val sendSeatUser = giftSendUserAdapter.data.filter { it.isCheck }
            val checkBean =
                giftFragments[mBinding.tlRoomGift.selectedTabPosition].getSelectedGift()
            if (checkBean == null) {
                ToastUtils.showShort(R.string.choose_your_gift)
                return
            }
            if (sendGiftNum == 0) {
                ToastUtils.showShort(R.string.choose_your_quan)
                return
            }
            //播放全服广播
            if (checkBean.giftType == 4) {
                showFullBroadcastDialog(checkBean)
                return
            }

            if (sendSeatUser.isEmpty()) {
                ToastUtils.showShort(R.string.choose_gift_receiver)
                return
            }
            val channelInfo = RoomManager.instance.getChannelInfo()
            if (channelInfo?.channelId == null) {
                ToastUtils.showShort("房间ID不存在")
                return
            }
            mViewModel.sendGift(checkBean, sendSeatUser.map { it.userId }, sendGiftNum)
        } catch (e: Exception) {
            // Any exception is logged by its message only, and nothing is shown to the user.
            LogUtils.e(e.message)
        }
    }


    private fun showDiamondsNotEnoughDialog() {
        // The confirm slot holds the tip_cancel text and the cancel slot holds tip_confirm, so the
        // listener below runs for the button labelled with tip_confirm.
        val tipsDialog = TipsDialog(requireContext())
            .setTitleText(getString(R.string.tips))
            .setContentText(
                StringUtils.getString(R.string.string_dimond_enough)
            )
            .setConfirmText(StringUtils.getString(R.string.tip_cancel))
            .setCancelText(StringUtils.getString(R.string.tip_confirm))
        //显示对话框
        tipsDialog.show()
        //设置点击事件
        tipsDialog.setCancelListener {
            //跳转充值
            DiamondsRechargeDialog().display(parentFragmentManager)
            // The recharge dialog is shown first; the pop of parentFragmentManager is skipped once
            // this fragment is no longer added.
            if (isAdded) {
                FragmentUtils.pop(parentFragmentManager)
            }
        }
    }

    companion object {
        private const val DEFAULT_SEAT_KEY = "default_seat"

        /**
         * @param defSeat 默认需要选中
         */
        fun newInstance(defSeat: Int = -1) = RoomGiftFragment().apply {
            val bundle = Bundle()
            bundle.putInt(DEFAULT_SEAT_KEY, defSeat)
            arguments = bundle
        }
    }

    private fun showFullBroadcastDialog(res: CheckGiftBean) {
        // Only the gift's price and id reach the dialog, which is shown on this fragment's child
        // manager.
        FullBroadcastDialog.newInstance(res.price, res.id).show(childFragmentManager, FullBroadcastDialog::class.simpleName)
    }

}
