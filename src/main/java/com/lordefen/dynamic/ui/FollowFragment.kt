/*
 * Displays a horizontal strip of topics above a vertical list of square posts, inside a collapsing
 * app bar with pull-to-refresh. Topics are requested through viewModel.topicList and arrive
 * through the topicData observer, which fills topicAdapter and hides the strip when it is empty.
 * Posts go through the base class's getSquareData and mAdapter. lazyData makes the first load and
 * the refresh listener makes later ones. loadSuccess ends the refresh spinner whatever the topic
 * result was.
 */
package com.lordefen.dynamic.ui

import android.os.Bundle
import android.view.View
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
import com.lordefen.dynamic.databinding.FragmentFollowBinding
import com.lordefen.lib_base.net.Page
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout

class FollowFragment : BaseDynamicFragment(DynamicR.layout.fragment_follow) {

    private val bindingDelegate = FragmentBindingDelegate {
        FragmentFollowBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, requireView()) as FragmentFollowBinding
    }

    private val binding: FragmentFollowBinding by bindingDelegate

    companion object {
        /**
         * Puts square_type 1 in the arguments; topic screens opened from this fragment are given 0
         * instead.
         */
        fun newInstance(): FollowFragment {
            val fragment = FollowFragment()
            val bundle = Bundle()
            bundle.putInt("square_type", 1)
            fragment.arguments = bundle
            return fragment
        }
    }



    private fun scrollListToTop() {
        binding.rvPopular.scrollToPosition(0)
    }

    /**
     * Created on first use in initView; LazyThreadSafetyMode.NONE skips locking, which is sound
     * only while the adapter is touched on the main thread alone.
     */
    private val topicAdapter: BaseQuickAdapter<TopicBean, BaseViewHolder> by lazy(LazyThreadSafetyMode.NONE) {
        object :
            BaseQuickAdapter<TopicBean, BaseViewHolder>(DynamicR.layout.recycler_item_follow_topic) {
            override fun convert(holder: BaseViewHolder, item: TopicBean) {
                holder.setText(DynamicR.id.tv_topic_name, item.title)
            }
        }
    }

    /**
     * Only a Success result changes anything. The topic list is replaced with the page's records,
     * and llFollow is shown only when there is at least one record, so other results leave the
     * previous strip as it was.
     */
    private fun applyPageResult(result: UIResult<Page<TopicBean>>) {
        if (result is UIResult.Success) {
            topicAdapter.setList(result.data.records)
            binding.llFollow.isVisible = !result.data.records.isNullOrEmpty()
        }
    }

    private fun refreshTopics(
        it: RefreshLayout
    ) {
        // Reloads both the first topic page and the first post page; only loadSuccess for posts
        // stops the spinner.
        viewModel.topicList(1, true)
        getSquareData(true)
    }

    private fun onTopicClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position comes from topicAdapter's own click listener, so it indexes that adapter's
        // current list.
        val topicBean = topicAdapter.getItem(position)
        ContainerActivity.startContainerActivity(
            requireContext(),
            TopicDynamicFragment::class.java.canonicalName!!,
            bundleOf("square_type" to 0,
            "topic_id" to  topicBean.id)
        )
    }

    private fun openTopicList(view: View) {
        TopicListActivity.start(requireContext(), 1)
    }

    override fun lazyData() {
        skeletonScreen = (
            Skeleton.bind(
            binding.rvPopular).adapter(mAdapter)
            .load(DynamicR.layout.layout_recycle_item_popular_skeleton)
            .color(R.color.color_white)
            .count(4)
            .shimmer(false)
            .show()
        )
        // Requests the first topic page without the extra argument that refreshTopics passes.
        viewModel.topicList(1)
        getSquareData(true)
    }

    override fun initObserver() {
        super.initObserver()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // applyPageResult does not reach a released binding.
        viewModel.topicData.observe(viewLifecycleOwner) {
            applyPageResult(it)
        }
    }

    override fun loadSuccess(data: UIResult<Page<SquareBean>>) {
        binding.smartRefreshPopular.finishRefresh()
    }

    override fun scrollToTop() {
        // Posting defers the scroll until after pending layout, and expanding the app bar brings
        // the topic strip back into view.
        binding.rvPopular.post {
            scrollListToTop()
        }
        binding.appBarLayout.setExpanded(true)
    }

    override fun initView() {
        super.initView()
        binding.smartRefreshPopular.setOnRefreshListener {
            refreshTopics(it)
        }
        binding.rvFollowTopic.apply {
            layoutManager = SafeLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = topicAdapter
            topicAdapter.setOnItemClickListener { adapter, view, position ->
                onTopicClick(adapter, view, position)
            }
        }
        binding.rvPopular.apply {
            layoutManager = SafeLinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        binding.tvMoreTopic.setOnClickListener {
            openTopicList(it)
        }
        // Downward scrolling posts true and upward scrolling posts false under
        // square_scroll_state, the same key DynamicFragment uses.
        binding.rvPopular.addOnScrollListener(object : ScrollDirectionListener() {
            override fun onScrollDown() {
                LiveEventBus.get("square_scroll_state", Boolean::class.java).post(true)
            }

            override fun onScrollUp() {
                LiveEventBus.get("square_scroll_state", Boolean::class.java).post(false)
            }
        })
        // The empty view depends on type: 0 shows the star layout, and any other value shows
        // the follow layout.
        when (type) {
            0 -> {
                mAdapter.setEmptyView(R.layout.empty_star_layout)
            }
            else -> {
                mAdapter.setEmptyView(R.layout.empty_follow_layout)
            }
        }

        // Each load-more request calls getSquareData without the true argument used for first
        // loads and refreshes.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            requestNextPage()
        }
    }

    private fun requestNextPage() {
        getSquareData()
    }
}
