/*
 * Shows the square's Hot tab: a horizontal strip of hot topics above a vertical list of posts,
 * with a new post / new reply sort toggle. lazyData covers the list with a skeleton and starts
 * loading both topics and posts. Pull-to-refresh repeats those two loads, and load-more asks for
 * the next page in the current order. Topic results arrive through viewModel.topicData; post
 * results reach loadSuccess from the base class. orderBy is the only state kept here: sortBy sets
 * it and every later load reuses it.
 */
package com.lordefen.dynamic.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R
import app.storage.UIResult
import com.lordefen.common.base.old.ContainerActivity
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.bean.TopicBean
import com.lordefen.common.ext.FragmentBindingDelegate
import com.lordefen.common.utils.ScrollDirectionListener
import com.lordefen.dynamic.R as DynamicR
import com.lordefen.dynamic.base.BaseDynamicFragment
import com.lordefen.dynamic.databinding.FragmentRecommendBinding
import com.lordefen.lib_base.net.Page
import com.lordefen.lib_base.view.SafeLinearLayoutManager

/** The Hot tab of the square: the hot topics, then everyone's posts, newest posts or newest replies first. */
class RecommendFragment : BaseDynamicFragment(DynamicR.layout.fragment_recommend) {

    /**
     * The binding is built from the view that is already inflated, so it can only be read once
     * requireView has a view.
     */
    private val binding: FragmentRecommendBinding by FragmentBindingDelegate {
        FragmentRecommendBinding.bind(requireView())
    }

    private var orderBy = 0

    /**
     * Built on first use without locking; every use here is inside a view callback or an observer.
     */
    private val topicAdapter by lazy(LazyThreadSafetyMode.NONE) {
        object : BaseQuickAdapter<TopicBean, BaseViewHolder>(DynamicR.layout.recycler_item_hot_topic) {
            override fun convert(holder: BaseViewHolder, item: TopicBean) {
                holder.setText(DynamicR.id.tv_topic_name, item.title)
            }
        }
    }

    override fun lazyData() {
        // Four placeholder rows cover rvPopular. The screen is kept in skeletonScreen so it can be
        // hidden later.
        skeletonScreen = Skeleton.bind(binding.rvPopular).adapter(mAdapter)
            .load(DynamicR.layout.layout_recycle_item_popular_skeleton)
            .color(R.color.color_white)
            .count(4)
            .shimmer(false)
            .show()
        // Topics and posts load independently, and either may answer first.
        viewModel.topicList(0, true)
        getSquareData(true, orderBy)
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.topicData.observe(viewLifecycleOwner) {
            if (it is UIResult.Success) {
                topicAdapter.setList(it.data.records)
                // The header is hidden when there are no topics. A result that is not Success
                // leaves the strip as it was.
                binding.llHotTopic.isVisible = it.data.records.isNotEmpty()
            }
        }
    }

    override fun loadSuccess(data: UIResult<Page<SquareBean>>) {
        // Only stops the pull-to-refresh animation; the page data is not read here.
        binding.smartRefreshPopular.finishRefresh()
    }

    override fun scrollToTop() {
        // The scroll is posted so it runs after any pending layout of the list. The app bar is
        // expanded as well, so the top is fully in view.
        binding.rvPopular.post { binding.rvPopular.scrollToPosition(0) }
        binding.appBarLayout.setExpanded(true)
    }

    override fun initView() {
        super.initView()
        binding.smartRefreshPopular.setOnRefreshListener {
            viewModel.topicList(0, true)
            getSquareData(true, orderBy)
        }
        binding.rvRecommend.apply {
            layoutManager = SafeLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = topicAdapter
        }
        // Opens the tapped topic's posts in a container activity, passing its id with square_type
        // 0, the same type this fragment stores in its arguments.
        topicAdapter.setOnItemClickListener { _, _, position ->
            ContainerActivity.startContainerActivity(
                requireContext(),
                TopicDynamicFragment::class.java.canonicalName!!,
                bundleOf("square_type" to 0, "topic_id" to topicAdapter.getItem(position).id)
            )
        }
        binding.tvMoreTopic.setOnClickListener { TopicListActivity.start(requireContext(), 0) }
        // New post starts as the selected sort, matching the initial orderBy of 0.
        binding.tvNewPost.isSelected = true
        binding.tvNewPost.setOnClickListener { sortBy(0) }
        binding.tvNewReply.setOnClickListener { sortBy(1) }
        binding.rvPopular.apply {
            layoutManager = SafeLinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        // Scrolling down posts true and scrolling up posts false on square_scroll_state, for other
        // screens that observe it.
        binding.rvPopular.addOnScrollListener(object : ScrollDirectionListener() {
            override fun onScrollDown() {
                LiveEventBus.get("square_scroll_state", Boolean::class.java).post(true)
            }

            override fun onScrollUp() {
                LiveEventBus.get("square_scroll_state", Boolean::class.java).post(false)
            }
        })
        mAdapter.setEmptyView(R.layout.empty_dynamic_layout)
        // Load-more passes only the order and no refresh flag, unlike the refresh and sort calls,
        // which pass true.
        mAdapter.loadMoreModule.setOnLoadMoreListener { getSquareData(orderBy = orderBy) }
    }

    /**
     * Sort values are 0 and 1 only, so exactly one toggle ends up selected. The list then reloads
     * from the start in the new order.
     */
    private fun sortBy(order: Int) {
        orderBy = order
        binding.tvNewPost.isSelected = order == 0
        binding.tvNewReply.isSelected = order == 1
        getSquareData(true, orderBy)
    }

    companion object {
        fun newInstance() = RecommendFragment().apply {
            // Stores type 0 under SQUARE_TYPE, the same value used when opening topic screens from
            // here.
            arguments = Bundle().apply { putInt(SQUARE_TYPE, 0) }
        }
    }
}
