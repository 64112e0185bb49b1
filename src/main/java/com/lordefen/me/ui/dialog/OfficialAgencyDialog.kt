/*
 * Lists agents that PayViewModel loads, in one of two looks chosen by the entrance string passed
 * to newInstance. When the entrance is the room, the dialog is a dark sheet with rounded top
 * corners and 60% of the screen height. Any other entrance gives a light page as tall as the
 * screen minus the status bar. initView styles the views, binds the adapter and a skeleton
 * placeholder, then starts loading. The observer hides the skeleton and replaces the list when
 * data arrives, and item clicks lead to a user's detail page or a chat.
 */
package com.lordefen.me.ui.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import app.router.RouterCenter
import app.storage.AppConfig
import app.badge.viewmodel.PayViewModel
import com.lordefen.common.web.BrowserActivity
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.me.R
import app.me.adapter.OfficialAgencyAdapter
import com.lordefen.me.databinding.DialogOfficialAgencyBinding

class OfficialAgencyDialog : BaseVmDialogFragment<PayViewModel, DialogOfficialAgencyBinding>() {
    companion object {
        fun newInstance(entrance: String): OfficialAgencyDialog {
            return OfficialAgencyDialog().apply {
                arguments = Bundle().apply {
                    putString(ENTRANCE_TYPE, entrance)
                }
            }
        }

        private const val ENTRANCE_TYPE = "entrance_type"
        const val ENTRANCE_ROOM = "entrance_room"
        const val ENTRANCE_MINE = "entrance_mine"
    }

    private var mEntranceType = ""
    /**
     * This is true for every entrance except ENTRANCE_ROOM. It picks the colours, the empty layout
     * and the adapter's full state.
     */
    private var showFull = false
    /**
     * This is set only in initView and is used by the observer to remove the placeholder rows.
     */
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    private val mAdapter by lazy { OfficialAgencyAdapter() }

    /**
     * This reads mEntranceType, which only initView assigns; while it is still empty, the else
     * branch applies. The room entrance uses 60% of ScreenUtils.getScreenHeight(), truncated: 2000 gives 1200.
     */
    override fun getHeight(): Int {
        return if (mEntranceType == ENTRANCE_ROOM)  {
            (ScreenUtils.getScreenHeight() * 0.6).toInt()
        }else{
            ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight()
        }
    }

    override fun initObserver() {
        mViewModel.agentList.observe(viewLifecycleOwner) {
            // The ?. skips hide while skeletonScreen is still null. Each later emission calls hide
            // again and replaces the whole list.
            skeletonScreen?.hide()
            mAdapter.setList(it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing argument becomes the text "null" through toString(). That is not
        // ENTRANCE_ROOM, so the full style applies.
        mEntranceType = arguments?.getString(ENTRANCE_TYPE).toString()
        showFull = mEntranceType != ENTRANCE_ROOM

        if (showFull) {
            mBinding.icBack.visibility = View.VISIBLE
            val black = com.lordefen.common.R.color.color_black
            mBinding.tvTitle.setTextColor(ColorUtils.getColor(black))
            mBinding.ivMore.imageTintList = ColorStateList.valueOf(ColorUtils.getColor(black))

            mBinding.container.helper.setBackgroundColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_F2F5F5))
            mBinding.toolbar.setBackgroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_white))
        } else {
            mBinding.icBack.visibility = View.GONE
            val white = com.lordefen.common.R.color.color_white
            mBinding.tvTitle.setTextColor(ColorUtils.getColor(white))
            mBinding.ivMore.imageTintList = ColorStateList.valueOf(ColorUtils.getColor(white))
            mBinding.container.helper.setBackgroundColorNormal(ColorUtils.getColor(com.lordefen.common.R.color.color_2E2E2E))
            // Only the room style rounds corners, 20 dp on the top two, because it is a sheet
            // rising from below.
            mBinding.container.helper.setCornerRadiusTopLeft(ConvertUtils.dp2px(20f).toFloat())
            mBinding.container.helper.setCornerRadiusTopRight(ConvertUtils.dp2px(20f).toFloat())
            mBinding.toolbar.setBackgroundColor(ColorUtils.getColor(com.lordefen.common.R.color.color_2E2E2E))
        }

        // The single debouncing drops quick repeated taps, so one tap triggers a single dismiss or
        // a single browser launch.
        ClickUtils.applySingleDebouncing(mBinding.icBack) {
            dismiss()
        }

        ClickUtils.applySingleDebouncing(mBinding.ivMore) {
            BrowserActivity.start(requireContext(), AppConfig.getHelpUrl())
        }

        // The full state is given to the adapter before it is attached, so rows bind in the right
        // style from the start.
        mAdapter.setFullState(showFull)
        mBinding.mRecycler.layoutManager = SafeLinearLayoutManager(requireContext())
        mBinding.mRecycler.adapter = mAdapter
        if (showFull) {
            mAdapter.setEmptyView(com.lordefen.me.R.layout.empty_star_layout)
        }else{
            mAdapter.setEmptyView(com.lordefen.me.R.layout.empty_layout_dark)
        }

        // Ten placeholder rows are bound before loadAgentList is called, so they cover the wait
        // until agentList first emits.
        skeletonScreen = Skeleton.bind(mBinding.mRecycler)
            .adapter(mAdapter)
            .load(com.lordefen.me.R.layout.layout_skeleton_agent_item)
            .color(com.lordefen.common.R.color.color_white)
            .count(10)
            .shimmer(false)
            .show()

        mViewModel.loadAgentList()

        // The two child ids open different targets. item.userId goes to the detail route
        // unchanged, while the chat route gets empty strings in place of a null id or nickname.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            when (view.id) {
                com.lordefen.me.R.id.iv_icon -> {
                    RouterCenter.navigateUserDetail(item.userId)
                }

                com.lordefen.me.R.id.tv_flow -> {
                    RouterCenter.navigateChat(item.userId ?: "", item.nickname ?: "")
                }
            }
        }
    }

    /**
     * This runs after the dialog window exists. It clears the window background so the container's
     * own colour and corners show, and sets dimAmount to 0 so nothing behind the dialog is
     * darkened.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(it.context, android.R.color.transparent)
            )
            val params: WindowManager.LayoutParams? = it.window?.attributes
            params?.dimAmount = 0f
            it.window?.attributes = params
        }
    }

}
