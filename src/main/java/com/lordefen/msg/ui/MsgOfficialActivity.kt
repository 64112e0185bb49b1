/*
 * Shows locally stored official notices. initView clears unread flags and trims the table to the
 * 150 rows with the highest ids. It then observes officialList, which replaces the adapter data on
 * each emission and scrolls to the last item. An item click dispatches on linkType to one of
 * several actions: switching to home, joining a channel over the event bus, a detail page, the
 * browser, or the noble page. A tap on the tv_noble_open child navigates to the noble page.
 */
package com.lordefen.msg.ui

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.RoomBean
import app.database.proxy.DatabaseProxy
import app.push.link.PushLinkType
import app.router.RouterCenter
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.common.web.BrowserActivity
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.msg.R
import app.message.adapter.MsgOfficialAdapter
import com.lordefen.msg.databinding.ActivityMsgOfficialBinding
import app.music.vm.ConversationViewModel

@Route(path = "/Msg/Official")
class MsgOfficialActivity : BaseVmActivity<ConversationViewModel, ActivityMsgOfficialBinding>() {

    /**
     * This offset is passed with the last position so that the list is pushed to its end rather
     * than showing the item's top.
     */
    private val SCROLL_TO_END_OFFSET = -999999
    private val mAdapter by lazy { MsgOfficialAdapter() }

    override fun isWhiteStatusBar(): Boolean {
        return true
    }

    private fun scrollToEnd() {
        val layoutManager = mBinding.recyclerView.layoutManager
        val itemCount = mAdapter.itemCount
        // The guard skips other layout managers and an empty list, so the position itemCount - 1
        // is never -1.
        if (layoutManager is SafeLinearLayoutManager && itemCount > 0) {
            layoutManager.scrollToPositionWithOffset(itemCount - 1, SCROLL_TO_END_OFFSET)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        DatabaseProxy.officialDao.clearUnread()
        // Rows are sorted by id, highest first, and drop(150) leaves only the rest for deletion;
        // with 200 rows, the 50 lowest ids are deleted, and with 150 or fewer, nothing is.
        val query = DatabaseProxy.officialDao.getAll().sortedByDescending { it.id }.drop(150)
        query.forEach {
            DatabaseProxy.officialDao.delete(it.id)
        }
        mViewModel.attach(this)
        mBinding.titleBar.ivLeftBack.setOnClickListener { finish() }
        mBinding.titleBar.tvTitle.text = getString(com.lordefen.common.R.string.msg_active_announcement)
        mBinding.recyclerView.apply {
            layoutManager = SafeLinearLayoutManager(context)
            adapter = mAdapter
        }
        // Every emission replaces the whole list and then jumps to the last item, so the view ends
        // at the bottom after each update.
        mViewModel.officialList().observe(this) {
            mAdapter.setList(it)
            scrollToEnd()
        }
        mAdapter.setEmptyView(com.lordefen.common.R.layout.empty_party_list)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_noble_open) {
                // A null link parameter becomes "0", and 0 means no navigation. Any other must be a
                // decimal integer for toInt.
                val type = mAdapter.getItem(position).linkParam ?: "0"
                val id = type.toInt()
                // For example, linkParam "12" reports and opens navigateNoble(12), while a null
                // linkParam becomes 0 and nothing happens.
                if (id != 0) {
                    ReportUtils.report("\u7cfb\u7edf\u901a\u77e5-\u53bb\u7eed\u8d39")
                    RouterCenter.navigateNoble(id)
                }
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            kotlin.runCatching {
                val file = mAdapter.data[position]
                // linkType selects the target and linkParam carries its argument: a channel id, blog
                // id, URL or noble id. Unmatched types do nothing.
                when (file.linkType) {
                    PushLinkType.HOME_LINK.type -> {
                        //去首页
                        LiveEventBus.get<Int>("switch_main").post(0)
                        finish()
                    }
                    PushLinkType.CHANNEL_LINK.type -> {
                        //跳转对应频道
                        val channelId = file.linkParam ?: ""
                        val instanceId = file.instanceId ?: ""
                        // Both channelId and instanceId must be non-blank; if either is missing, a
                        // toast is shown instead of posting a RoomBean with roomType 0 on
                        // "Join_Room".
                        if (!channelId.isBlank() && !instanceId.isBlank()) {
                            val roomBean = RoomBean(
                                channelId = channelId,
                                instanceId = instanceId,
                                roomType = 0,
                            )
                            LiveEventBus.get<RoomBean>("Join_Room").post(roomBean)
                        } else {
                            ToastUtils.showShort("channelId or InstanceId is empty")
                        }
                    }
                    PushLinkType.BLOG_DETAIL_LINK.type -> {
                        //动态详情
                        file.linkParam?.let { RouterCenter.navigateDynamicDetail(it.toInt()) }
                    }
                    PushLinkType.H5_LINK.type -> {
                        // The link parameter is opened as a URL in BrowserActivity; a null
                        // parameter does nothing.
                        file.linkParam?.let { BrowserActivity.start(this, it) }
                    }
                    PushLinkType.NOBLE_INFO_LINK.type -> {
                        //贵族详情页面
                        file.linkParam?.let {
                            ReportUtils.report("\u7cfb\u7edf\u901a\u77e5-\u6211\u4e5f\u53bb\u5f00\u901a")
                            RouterCenter.navigateNoble(it.toInt())
                        }
                    }
                    // Renewal navigates to the same noble page as NOBLE_INFO_LINK but sends no
                    // report.
                    PushLinkType.NOBLE_RENEWAL_LINK.type -> {
                        //续费
                        file.linkParam?.let { RouterCenter.navigateNoble(it.toInt()) }
                    }
                }
            }
        }
    }
}
