/*
 * Shows a room's star-host task panel: initView sets up the task list with an empty view, wires
 * the rules button and asks the shared RoomViewModel for task data, while initObserver turns each
 * InfoAndTask answer into a header, an optional footer and a task list. The bean decides
 * everything shown. hasSettlement empties the list, baseTaskFlag and hideTaskFlag choose the
 * title, the experience row and which task list fills the adapter, and anchorVo fills the
 * star-level progress. The adapter is the only state kept between calls; the view model holds the
 * rest.
 */
package com.lordefen.room.ui.dialog

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.R
import com.lordefen.common.bean.LevelElementConf
import app.storage.AppConfig
import app.image.load
import app.me.adapter.HostTaskAdapter
import com.lordefen.common.web.BrowserActivity
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import app.lifecycle.ext.launch
import com.lordefen.room.databinding.RoomDlFmStarAnchorBinding
import app.music.vm.RoomUiEvent
import app.me.adapter.LevelElementAdapter
import app.music.vm.RoomViewModel
import com.ruffian.library.widget.RFrameLayout
import com.ruffian.library.widget.RLinearLayout
import kotlinx.coroutines.flow.mapNotNull

class StarHostDialog : BaseVmDialogFragment<RoomViewModel, RoomDlFmStarAnchorBinding>() {

    /**
     * Created on first use without locking, which relies on initView and the collector both
     * touching it from one thread.
     */
    private val mAdapter: HostTaskAdapter by lazy(LazyThreadSafetyMode.NONE) { HostTaskAdapter() }

    /**
     * Returning the Activity's store makes this dialog share the Activity's RoomViewModel, so the
     * result of getStarTaskInfo() arrives through the room model's one-off answers (mutableRoomUIStateOf).
     */
    override val viewModelStore: ViewModelStore
        //这里共享Activity的ViewModelStore
        get() = requireActivity().viewModelStore

    /**
     * mapNotNull drops every room event other than InfoAndTask, and also an InfoAndTask whose
     * infoAndTask is null, so only real task beans reach the collector.
     */
    override fun initObserver() {
        launch {
            mViewModel.mutableRoomUIStateOf()
                .mapNotNull { (it as? RoomUiEvent.InfoAndTask)?.infoAndTask }
                .collect { bean ->
                    if (bean.hasSettlement == true) {
                        // Clearing with null leaves the adapter with no rows, so the empty layout
                        // appears; headerWithEmptyEnable, set in initView, keeps the header added
                        // below visible above it.
                        mAdapter.setList(null)
                    }
                    // header
                    val headerView = LayoutInflater.from(requireContext()).inflate(
                        R.layout.common_layout_anchor_task_header,
                        binding.mRecycler,
                        false
                    )
                    // both task flags set: hide the header row and show today's experience
                    if (bean.baseTaskFlag == true && bean.hideTaskFlag == true) {
                        headerView.findViewById<LinearLayout>(R.id.ll_header)!!.visibility =
                            View.GONE
                        headerView.findViewById<RLinearLayout>(R.id.item_header_task_experience)!!
                            .visibility =
                            View.VISIBLE
                        headerView.findViewById<TextView>(R.id.tv_task_experience)!!.apply {
                                text = StringUtils.getString(R.string.complete_exp, bean.todayObtainExp)
                                setTextColor(ColorUtils.getColor(R.color.color_FCE07F))
                                // The shader runs vertically from y 0 to y textSize in pixels, so
                                // the glyphs shade from the first colour at the top to the second
                                // at the bottom; CLAMP repeats the edge colours beyond that span.
                                getPaint().shader =
                                    LinearGradient(
                                        0f,
                                        0f,
                                        0f,
                                        textSize,
                                        ColorUtils.getColor(R.color.color_FCE07F),
                                        ColorUtils.getColor(R.color.color_F89E6C),
                                        Shader.TileMode.CLAMP
                                    )
                            }
                    }
                    // star level progress
                    bean.anchorVo?.let {
                        headerView.findViewById<View>(R.id.item_header_task_level)!!.visibility = View.VISIBLE
                        // From star level 5 upward the congratulation text is shown; below it the
                        // next level is named, for example starLevel 3 gives level_up_to_star
                        // filled with 4.
                        if (it.starLevel >= 5) {
                            headerView.findViewById<TextView>(R.id.tv_anchor_level_gap)!!.text = StringUtils.getString(R.string.bravo_you_have)
                        } else {
                            headerView.findViewById<TextView>(R.id.tv_anchor_level_gap)!!.text = StringUtils.getString(R.string.level_up_to_star, it.starLevel + 1)
                        }
                        // A null upLevelExp or nowExp becomes 0 for the bar; with nowExp 120 and
                        // upLevelExp 300 the bar is 40 percent full and the label reads 120/300.
                        headerView.findViewById<ProgressBar>(R.id.progress_bar_level)!!.max = it.upLevelExp ?: 0
                        headerView.findViewById<ProgressBar>(R.id.progress_bar_level)!!.progress = it.nowExp ?: 0
                        headerView.findViewById<TextView>(R.id.tv_anchor_level_total)!!.text = "${it.nowExp}/${it.upLevelExp}"
                    }

                    headerView.findViewById<TextView>(R.id.header_title)!!.setTextColor(
                        ColorUtils.getColor(R.color.color_white)
                    )
                    // Only an explicit false shows the basic-mission title with baseTaskExp; true
                    // or null falls to the extra-mission title with hideTaskExp.
                    if (bean.baseTaskFlag == false) {
                        headerView.findViewById<TextView>(R.id.header_title)!!.text = StringUtils.getString(R.string.daily_basic_mission)
                        headerView.findViewById<TextView>(R.id.header_title_state)!!.text =
                            StringUtils.getString(R.string.basic_mission_could_gain, bean.baseTaskExp)
                    } else {
                        headerView.findViewById<TextView>(R.id.header_title)!!.text = StringUtils.getString(R.string.daily_extra_mission)
                        headerView.findViewById<TextView>(R.id.header_title_state)!!.text =
                            StringUtils.getString(R.string.basic_extra_could_gain, bean.hideTaskExp)
                    }
                    // The header is added on every InfoAndTask event the collector receives.
                    mAdapter.addHeaderView(headerView)

                    // A footer of level elements is built only once base tasks are done and there
                    // is at least one element to show.
                    if (bean.baseTaskFlag == true && bean.levelElementConfList.isNotEmpty()) {
                        // footer
                        val footerView = LayoutInflater.from(requireContext()).inflate(
                            R.layout.common_layout_anchor_task_footer,
                            binding.mRecycler,
                            false
                        )
                        val adapterFooter = LevelElementAdapter()
                        adapterFooter.isShowRoom = true
                        footerView.findViewById<TextView>(R.id.tv_footer_title)!!.setTextColor(
                            ColorUtils.getColor(R.color.color_white)
                        )
                        val rv = footerView.findViewById<RecyclerView>(R.id.rv_footer)!!
                        // The footer list scrolls sideways in its own RecyclerView, separate from
                        // the vertical task list.
                        rv.layoutManager =
                            SafeLinearLayoutManager(rv.context, LinearLayoutManager.HORIZONTAL, false)
                        rv.adapter = adapterFooter
                        adapterFooter.setList(bean.levelElementConfList)
                        mAdapter.addFooterView(footerView)
                    }

                    // Unless settled, both flags false or null in baseTaskFlag means base tasks are listed. With
                    // base done and hidden not done, the hidden tasks are listed. With both done,
                    // the list is left as it is and the header shows today's experience instead.
                    if (bean.hasSettlement != true && bean.baseTaskFlag == false) {
                        // A null task list skips setList, so whatever the adapter held before
                        // stays on screen.
                        bean.baseAnchorTaskBoList?.let { mAdapter.setList(it) }
                    } else if (bean.hasSettlement != true && bean.hideTaskFlag == false) {
                        bean.hideAnchorTaskBoList?.let { mAdapter.setList(it) }
                    }
                }
        }
    }

    /**
     * The list, its empty view and the rules button are set up before getStarTaskInfo is called at
     * the end of this method.
     */
    override fun initView(savedInstanceState: Bundle?) {
        binding.mRecycler.apply {
            layoutManager = SafeLinearLayoutManager(requireContext())
            adapter = this@StarHostDialog.mAdapter
        }
        // Lets headers stay visible while the empty layout is showing, so a settled or taskless
        // state still shows level and title information.
        mAdapter.headerWithEmptyEnable = true
        mAdapter.setEmptyView(R.layout.common_empty_layout_star_host)
        // emptyLayout exists only after setEmptyView, hence the order; tv_missions is looked up
        // with a safe call, so a layout without it is left alone.
        mAdapter.emptyLayout?.let {
            it.findViewById<TextView>(R.id.tv_missions)?.setTextColor(
                ColorUtils.getColor(R.color.color_white)
            )
        }
        binding.ivTitleRight.setOnClickListener {
            openWebPage(it)
        }

        //获取数据
        mViewModel.getStarTaskInfo()
    }

    /**
     * The clicked view is not used; the page always comes from AppConfig.rulesUrl().
     */
    private fun openWebPage(view: View) {
        BrowserActivity.start(requireContext(), AppConfig.rulesUrl())
    }

    companion object {

        /**
         * Takes no arguments because the dialog reads all of its data from the Activity's
         * RoomViewModel.
         */
        fun newInstance(): StarHostDialog {
            return StarHostDialog()
        }
    }
}
