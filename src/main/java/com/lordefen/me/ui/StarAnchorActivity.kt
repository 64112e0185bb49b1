/*
 * Shows the star anchor task page. initView wires debounced close and rules buttons, a collapsing
 * app bar that fades in the toolbar, a horizontal star row and a vertical task list, then asks the
 * view model to load data. Each value emitted by infoAndTaskBean goes to renderAnchorInfo. It
 * fills the list header, an optional level-element footer, the star row, the level texts, the
 * progress bar and the task rows. Both adapters are created once and kept for the activity's
 * lifetime, so later emissions reuse them.
 */
package com.lordefen.me.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.lordefen.common.R
import com.lordefen.common.bean.InfoAndTaskBean
import com.lordefen.common.web.BrowserActivity
import com.lordefen.lib_base.base.BaseVmActivity
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.me.databinding.ActivityStarAnchorBinding
import app.storage.AppConfig
import app.badge.viewmodel.StarAnchorViewModel
import app.me.adapter.HostTaskAdapter
import app.me.adapter.LevelElementAdapter
import app.me.adapter.StarAnchorAdapter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import kotlin.math.abs

class StarAnchorActivity : BaseVmActivity<StarAnchorViewModel, ActivityStarAnchorBinding>() {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization. It relies on the adapter first being
     * touched from the main thread in initView.
     */
    private val mStarAnchorAdapter: StarAnchorAdapter by lazy(mode = LazyThreadSafetyMode.NONE) {
        StarAnchorAdapter()
    }
    private val mAdapter: HostTaskAdapter by lazy(mode = LazyThreadSafetyMode.NONE) { HostTaskAdapter() }

    /**
     * 更新星主主播数据
     */
    override fun initObserver() {
        mViewModel.infoAndTaskBean.observe(this) { bean -> renderAnchorInfo(bean) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.transparentStatusBar(this)
        // Both the header button and the collapsed-toolbar button share one debounced handler, so
        // quick repeated taps close the page only once.
        ClickUtils.applySingleDebouncing(arrayOf(mBinding.leftBack, mBinding.toolbarLeft)) {
            onCloseClicked(it)
        }

        ClickUtils.applySingleDebouncing(arrayOf(mBinding.titleRight, mBinding.toolbarRight)) {
            openRulesPage(it)
        }

        // The offset is zero when the bar is fully expanded and grows negative as it collapses, so
        // onAppBarOffsetChanged uses its absolute value.
        mBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, offset ->
            onAppBarOffsetChanged(appBar, offset)
        })

        mBinding.startRecycler.layoutManager = SafeLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        mBinding.startRecycler.adapter = mStarAnchorAdapter
        mBinding.recycler.layoutManager = SafeLinearLayoutManager(this)
        mBinding.recycler.adapter = mAdapter

        // Keeps the header visible while the empty view is shown, so the mission title still
        // appears when the task list has no rows.
        mAdapter.headerWithEmptyEnable = true
        mAdapter.setShowRoom(false)
        mAdapter.setEmptyView(R.layout.common_empty_layout_star_host)
        // The empty layout exists only after setEmptyView, so this lookup must follow it. The safe
        // calls skip the recolor if the layout or text view is absent.
        val emptyLayout = mAdapter.emptyLayout
        emptyLayout?.findViewById<TextView>(R.id.tv_missions)?.apply {
            this.setTextColor(ColorUtils.getColor(R.color.color_2B2B2B))
        }

        // Results arrive later through infoAndTaskBean, which renderAnchorInfo consumes.
        mViewModel.loadStarTaskInfo()
    }

    /**
     * 关闭页面
     */
    private fun onCloseClicked(view: View) {
        finish()
    }

    /**
     * 打开规则页面
     */
    private fun openRulesPage(view: View) {
        BrowserActivity.start(this, AppConfig.rulesUrl())
    }

    private fun onAppBarOffsetChanged(appBar: AppBarLayout, offset: Int) {
        // Opacity reaches 1 after scrolling 60% of the total range. With a range of 500 px, an
        // offset of -150 gives 150 / 300 = 0.5, and -300 or beyond is clamped to 1 on the next
        // line.
        val alpha = (abs(offset) / (appBar.totalScrollRange * 0.6)).toFloat()
        mBinding.toolbar.alpha = if (alpha > 1f) 1f else alpha
        // Elevation follows the opacity, so the value passed to ConvertUtils.dp2px runs from 0 to 5.
        mBinding.toolbar.setElevation(ConvertUtils.dp2px(5 * mBinding.toolbar.alpha).toFloat());
    }

    private fun renderAnchorInfo(bean: InfoAndTaskBean) {
        // Nothing is rendered when anchorVo is null, and the previously shown views stay as they
        // were.
        val anchorVo = bean.anchorVo ?: return
        // A null hasSettlement counts as not settled. When it is true, only the task list is
        // cleared, and the header, stars, level texts and progress are left untouched.
        if (bean.hasSettlement == true) {
            // 有结算的任务
            mAdapter.setList(null)
        } else {
            val inflater = LayoutInflater.from(this)
            val header = inflater.inflate(
                R.layout.common_layout_anchor_task_header,
                mBinding.recycler,
                false
            )
            // Comparing with false means a null flag takes the extra-mission branch here, while
            // the footer below needs an explicit true.
            if (bean.baseTaskFlag == false) { //  baseTaskFlag 基础任务完成标识，false：未完成，true：完成
                // 每日基础任务
                header.findViewById<TextView>(R.id.header_title)!!.text =
                    StringUtils.getString(R.string.daily_basic_mission)
                header.findViewById<TextView>(R.id.header_title_state)!!.text =
                    StringUtils.getString(R.string.basic_mission_could_gain, bean.baseTaskExp)
            } else {
                // 每日额外任务
                header.findViewById<TextView>(R.id.header_title)!!.text =
                    StringUtils.getString(R.string.daily_extra_mission)
                header.findViewById<TextView>(R.id.header_title_state)!!.text =
                    StringUtils.getString(R.string.basic_extra_could_gain, bean.hideTaskExp)
            }
            mAdapter.addHeaderView(header)
            // The level-element footer is added only when basic tasks are done and
            // levelElementConfList has at least one item.
            if (bean.baseTaskFlag == true) {
                bean.levelElementConfList?.apply {
                    if (this.isNullOrEmpty()) {
                        // return@apply leaves only this block, so the star row, level texts and
                        // progress below still render.
                        return@apply
                    }
                    val footer = LayoutInflater.from(this@StarAnchorActivity)
                        .inflate(R.layout.common_layout_anchor_task_footer, mBinding.recycler, false)
                    footer.findViewById<TextView>(R.id.tv_footer_title)!!.apply {
                        this.setTextColor(ColorUtils.getColor(R.color.color_white))
                    }
                    val adapter = LevelElementAdapter()
                    adapter.isShowRoom = false
                    footer.findViewById<RecyclerView>(R.id.rv_footer)!!.apply {
                        this.layoutManager = SafeLinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
                        this.adapter = adapter
                        // The nested adapter is filled from the same list that was checked for
                        // emptiness above.
                        adapter.setList(bean.levelElementConfList)
                    }
                    mAdapter.addFooterView(footer)
                }
            }

            // The row always has five entries, the indexes 0 to 4, while the star level is passed
            // to the adapter separately.
            val list = listOf(0, 1, 2, 3, 4)
            mStarAnchorAdapter.setStarLevel(anchorVo.starLevel)
            mStarAnchorAdapter.setList(list)

            // Level 0 hides the title. Level 3, for example, shows the become_star_host text
            // formatted with 3.
            if (anchorVo.starLevel >=1) {
                mBinding.anchorLevel.visibility = View.VISIBLE
                // 成为Lv.1星主主播
                mBinding.anchorLevel.text =
                    StringUtils.getString(R.string.become_star_host, anchorVo.starLevel)
            }else {
                mBinding.anchorLevel.visibility = View.GONE
            }
            // At level 5 or above, the bravo_you_have string replaces the next-level prompt.
            // Otherwise the prompt names starLevel + 1, so level 2 prompts for level 3.
            if (anchorVo.starLevel >= 5) {
                mBinding.anchorLevelGap.text = StringUtils.getString(R.string.bravo_you_have)
            } else {
                mBinding.anchorLevelGap.text =
                    StringUtils.getString(R.string.level_up_to_star, anchorVo.starLevel + 1)
            }
            // Missing exp values fall back to 0 for the bar, while the text below interpolates the
            // raw nullable values.
            mBinding.levelProgressBar.max = anchorVo.upLevelExp ?: 0
            mBinding.levelProgressBar.progress = anchorVo.nowExp ?: 0
            mBinding.anchorLevelTotal.text = "${anchorVo.nowExp}/${anchorVo.upLevelExp}"

            // Basic tasks are listed while they are unfinished. Once they are done, hidden tasks
            // are listed only while hideTaskFlag is false; otherwise the list keeps its current
            // rows.
            if (bean.baseTaskFlag == false) {
                bean.baseAnchorTaskBoList?.let {
                    mAdapter.setList(it)
                }
            } else if (bean.hideTaskFlag == false) {
                bean.hideAnchorTaskBoList?.let {
                    mAdapter.setList(it)
                }
            }
        }
    }
}
