/*
 * Shows the user's badges in a paged two-column grid, with a footer for the selected badge's owner
 * and a button to wear or remove it. initView puts a skeleton over the grid and asks the view
 * model for the first page. The view model's myBadgeList, wearBadge and unWearBadge results come
 * back through observers into onBadgesLoaded and onWearStateChanged. currentBadge and curIndex
 * hold the selection that the click handlers, the footer and the wear handling all share. Stored
 * new-badge ids mark items as new, and they are cleared when the view is destroyed.
 */
package com.lordefen.room.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.lordefen.common.R
import com.lordefen.common.bean.BadgeBean
import app.image.load
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.badge.viewmodel.BadgeViewModel
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.lib_base.net.Page
import com.lordefen.room.databinding.RoomDlFmMyBadgeBinding
import com.lordefen.room.manager.RoomManager
import room.ui.adapter.MyBadgeDialogAdapter
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter as r

class MyBadgeDialog : BaseVmDialogFragment<BadgeViewModel, RoomDlFmMyBadgeBinding>() {

    /**
     * Placeholder rows shown over the grid until the first page arrives. onBadgesLoaded hides it
     * only while the adapter holds no data.
     */
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    /**
     * Badge shown in the footer, set only by showBottomView. While it is null, the owner click and
     * the wear button do nothing.
     */
    private var currentBadge: BadgeBean? = null

    /**
     * Position of the selected item. It starts at 0, so the first refresh shows the first record
     * in the footer.
     */
    private var curIndex: Int = 0

    /**
     * A single adapter instance, handed to both the skeleton and the grid.
     */
    private val adapter: MyBadgeDialogAdapter by lazy {
        MyBadgeDialogAdapter()
    }

    /**
     * Each result feeds one handler. The wear and unwear observers ignore the emitted value and
     * only use which stream fired.
     */
    override fun initObserver() {
        mViewModel.myBadgeList.observe(viewLifecycleOwner) {
            onBadgesLoaded(it)
        }
        mViewModel.wearBadge.observe(viewLifecycleOwner) {
            onWearStateChanged(true)
        }
        mViewModel.unWearBadge.observe(viewLifecycleOwner) {
            onWearStateChanged(false)
        }
    }

    /**
     * Wear copies the badge's seal fields onto the self user from RoomManager and marks the badge
     * as on. Unwear resets those fields to empty and zero values. Both branches then redraw the
     * row at curIndex.
     */
    private fun onWearStateChanged(wear: Boolean) {
        if (wear) {
            currentBadge?.let {
                RoomManager.instance.getSelfUser()?.let { user ->
                    user.fansSealName = it.fansSealName
                    user.fansSealLevel = it.sealLevel
                    user.fansSealCustomUrl = it.customMadeUrl
                    user.userFansSealId = it.id
                }
            }
            ToastUtils.showShort(R.string.my_badge_wear_success)
            mBinding.wearText.text = StringUtils.getString(R.string.my_badge_weared)
            mBinding.wearText.helper.setBackgroundColorNormal(ColorUtils.getColor(R.color.color_666666))

            // Keeps at most one badge marked as on: every item with isOn 1 is reset and redrawn
            // before currentBadge gets 1.
            adapter.data.forEachIndexed { index, badgeBean ->
                if (badgeBean.isOn == 1) {
                    badgeBean.isOn = 0
                    adapter.notifyItemChanged(index, 0)
                }
            }
            currentBadge?.isOn = 1
        } else {
            ToastUtils.showShort(R.string.my_badge_unwear_success)
            RoomManager.instance.getSelfUser()?.let { user ->
                user.fansSealName = ""
                user.fansSealLevel = 0
                user.fansSealCustomUrl = ""
                user.userFansSealId = 0
            }

            mBinding.wearText.text = StringUtils.getString(R.string.my_badge_wear)
            mBinding.wearText.helper.setBackgroundColorNormal(ColorUtils.getColor(R.color.color_52CCC4))
            currentBadge?.isOn = 0
        }
        // Redraws the selected row so it shows the new isOn value.
        adapter.notifyItemChanged(curIndex)
    }

    /**
     * Runs once for every page result, whether it is a refresh or a further page.
     */
    private fun onBadgesLoaded(it: Page<BadgeBean>?) {
        if (mBinding.refreshLayout.isRefreshing) {
            mBinding.refreshLayout.finishRefresh()
        }
        // An empty adapter means this is the first load, so the skeleton is still showing.
        if (adapter.data.size == 0) {
            skeletonScreen?.hide()
        }
        adapter.setEmptyView(com.lordefen.room.R.layout.room_empty_badge)

        // A null page still ends the refresh and sets the empty view, but leaves the list and
        // paging state untouched.
        if (it == null) {
            return
        }

        val records = it.records
        markNewBadges(records)

        // A refresh replaces the whole list, hides the footer when the page is empty, and
        // otherwise fills the footer from records[curIndex]. Any other page is appended to the
        // list.
        if (it.isRefresh) {
            mBinding.ownerLayout.visibility = if (records.isEmpty()) View.GONE else View.VISIBLE
            if (!records.isEmpty()) {
                showBottomView(records[curIndex])
            }
            adapter.setList(records)
        } else {
            adapter.addData(records)
        }


        // Paging stops once the page reports no more records.
        if (it.hasMore()) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd(true)
        }

    }

    override fun getHeight(): Int {
        // Half of ScreenUtils.getScreenHeight(), truncated; for example 1921 gives 960.
        return (ScreenUtils.getScreenHeight() * 0.5).toInt()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ClickUtils.applySingleDebouncing(mBinding.avatarImage) {
            onOwnerClick(it)
        }

        mBinding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        // Six white, non-shimmering placeholder items stand in for the adapter until hide is
        // called.
        skeletonScreen = Skeleton.bind(mBinding.recyclerView)
            .adapter(adapter)
            .load(com.lordefen.room.R.layout.room_recycler_skeleton_item_my_badge)
            .count(6).color(R.color.color_white).shimmer(false).show()

        // Each scroll to the end asks for the next page. Its result reaches onBadgesLoaded and is
        // appended.
        adapter.loadMoreModule.setOnLoadMoreListener {
            loadMoreBadges()
        }

        adapter.setOnItemClickListener { baseAdapter, view, position ->
            onBadgeItemClick(baseAdapter, view, position)
        }


        adapter.setOnItemChildClickListener { baseAdapter, v, position ->
            onBadgeChildClick(baseAdapter, v, position)

        }
        mBinding.wearText.setOnClickListener {
            onWearButtonClick(it)
        }

        mViewModel.getMyBadgeList(isRefresh = true)
    }

    private fun onOwnerClick(it: View?) {
        currentBadge?.let {
            UserInfoDialogFragment.newInstance(
                it.anchorUserId
            ).display(parentFragmentManager)
        }
    }

    private fun loadMoreBadges() {
        mViewModel.getMyBadgeList()
    }

    /**
     * Tapping the position that is already selected does nothing. Otherwise every checked item is
     * cleared and redrawn, showBottomView checks the new item, and that row is redrawn.
     */
    private fun onBadgeItemClick(
        baseAdapter: r<*, *>,
        view: View,
        position: Int
    ) {
        if (curIndex != position) {
            curIndex = position
            adapter.data.forEachIndexed { index, badgeBean ->
                if (badgeBean.isCheck) {
                    badgeBean.isCheck = false
                    adapter.notifyItemChanged(index, 0)
                }

            }
            showBottomView(adapter.getItem(position))
            adapter.notifyItemChanged(position, 0)
        }
    }

    /**
     * Only the badge owner icon is handled; it opens that anchor's user info dialog.
     */
    private fun onBadgeChildClick(baseAdapter: r<*, *>, v: View, position: Int) {
        val item = adapter.getItem(position)
        when (v.id) {
            com.lordefen.room.R.id.iv_badge_user -> {
                UserInfoDialogFragment.newInstance(
                    item.anchorUserId
                ).display(parentFragmentManager)
            }
        }
    }

    /**
     * The isOn value of the selected badge decides between wear and unwear. A report event is sent
     * first, and the result arrives through the observers set up in initObserver.
     */
    private fun onWearButtonClick(it: View?) {
        currentBadge?.let {
            if (it.isOn != 1) {
                ReportUtils.report("房内徽章_佩戴")
                mViewModel.wearBadge(it)
            } else {
                ReportUtils.report("房内徽章_取消佩戴")
                mViewModel.unWearBadge(it)

            }
        }
    }

    // Shows the owner and wear state of the selected badge below the list.
    private fun showBottomView(it: BadgeBean) {
        currentBadge = it
        it.isCheck = true
        mBinding.userNameText.text = it.userInfoBo?.nickname ?: ""
        mBinding.avatarImage.load(it.userInfoBo?.avatarUrl) {
            placeholder(R.drawable.common_placeholder_avatar)
        }


        // An isOn value of 1 means the badge is worn. The label and the background colour both
        // follow it.
        mBinding.wearText.text = if (it.isOn != 1) {
            StringUtils.getString(R.string.my_badge_wear)
        } else {
            StringUtils.getString(R.string.my_badge_weared)
        }

        if (it.isOn != 1) {
            mBinding.wearText.helper.setBackgroundColorNormal(ColorUtils.getColor(R.color.color_52CCC4))
        } else {
            mBinding.wearText.helper.setBackgroundColorNormal(ColorUtils.getColor(R.color.color_666666))
        }

    }

    // Flags the loaded badges whose ids are in the stored list of new badge ids.
    private fun markNewBadges(records: List<BadgeBean>?) {
        val newBadges = PreferenceDef.newBadgeList
        if (!newBadges.isNullOrEmpty() && !records.isNullOrEmpty()) {
            LogUtils.e(newBadges)
            val list = GsonUtils.fromJson<List<String>>(
                newBadges,
                object : com.google.gson.reflect.TypeToken<List<String>?>() {}.type
            )
            records.filter {
                list.contains(it.id.toString())
            }.forEach { it.isNew = true }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the stored ids, so these badges are not flagged as new the next time the dialog
        // opens.
        PreferenceDef.newBadgeList = ""
    }
}
