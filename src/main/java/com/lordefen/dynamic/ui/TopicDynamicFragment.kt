/*
 * Shows a topic's header and its paged list of posts, with sort tabs, a follow toggle, a publish
 * button and a collapsing app bar. lazyData puts a skeleton over the list, then requests the topic
 * detail and the first page together. The topicDetail observer stores topicBean and fills the
 * header, and the topicFollow observer updates the follow button and topicBean.isFollow. Refresh,
 * tab switches and unpinned set-top events reload through getSquareData(true), while load-more
 * calls getSquareData() with its defaults. topicBean stays null until the detail arrives, so
 * follow clicks do nothing before then.
 */
package com.lordefen.dynamic.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.appbar.AppBarLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import app.storage.UIResult
import com.lordefen.common.base.old.ContainerActivity
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.bean.TopicBean
import com.lordefen.common.ext.FragmentBindingDelegate
import app.image.load
import app.rennevia.PreferenceDef
import com.lordefen.common.utils.ScrollDirectionListener
import com.lordefen.common.util.reportClick as report
import com.lordefen.dynamic.R
import com.lordefen.dynamic.base.BaseDynamicFragment
import app.dynamic.square.vm.SquareViewModel
import com.lordefen.dynamic.databinding.FragmentTopicDynamicBinding
import com.lordefen.lib_base.net.Page
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.ethanhua.skeleton.Skeleton
import kotlin.math.absoluteValue
import com.lordefen.common.R as CommonR

/**
 * @describe 话题详情
 */
class TopicDynamicFragment : BaseDynamicFragment(R.layout.fragment_topic_dynamic) {

    /**
     * The inflater binds to the view already inflated from R.layout.fragment_topic_dynamic, so
     * binding can only be read while that view exists.
     */
    private val binding by FragmentBindingDelegate<FragmentTopicDynamicBinding>(
        FragmentBindingInflater(this)
    )

    /**
     * Set only by the topicDetail observer. The follow click is ignored while this is null, and
     * the publish click passes it on as it stands.
     */
    private var topicBean: TopicBean? = null

    override fun lazyData() {
        // Shows non-shimmering placeholder rows from the popular skeleton layout in the recycler,
        // attached through mAdapter.
        skeletonScreen = Skeleton.bind(binding.popularRecycler)
            .adapter(mAdapter)
            .load(R.layout.layout_recycle_item_popular_skeleton)
            .color(CommonR.color.color_white)
            .shimmer(false)
            .show()
        // Topic detail and the post list load together; getSquareData(true) is the same call
        // pull-to-refresh makes.
        viewModel.topicDetail(topicId)
        getSquareData(true)
    }

    /**
     * On a successful page load, only the pull-to-refresh indicator is stopped here.
     */
    override fun loadSuccess(data: UIResult<Page<SquareBean>>) {
        binding.refreshLayout.finishRefresh()
    }

    override fun scrollToTop() {
        // The scroll is posted so it runs after any pending layout. The app bar is expanded as
        // well, so the header shows again at the top.
        binding.popularRecycler.post {
            binding.popularRecycler.scrollToPosition(0)
        }
        binding.appBarTopic.setExpanded(true)
    }

    override fun initView() {
        super.initView()
        tabTitle()

        binding.topicToolbar.setOnClickListener {
            scrollToTop()
        }

        // AppBarLayout偏移
        binding.appBarTopic.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
            val alpha = i.toFloat() / layout.totalScrollRange
            // The offset i runs from 0 when expanded to -totalScrollRange when collapsed. For
            // example, with a range of 400 and i=-200, alpha is -0.5, so the toolbar gets opacity
            // 0.5 and an elevation of 2.5dp.
            binding.topicToolbar.alpha = alpha.absoluteValue
            binding.topicToolbar.elevation = ConvertUtils.dp2px(5 * alpha.absoluteValue).toFloat()
            // Pull-to-refresh is enabled only at offset 0, when the header is fully expanded.
            binding.refreshLayout.isEnabled = i >= 0
        })

        binding.popularRecycler.apply {
            layoutManager = SafeLinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        // 刷新加载监听
        binding.refreshLayout.setOnRefreshListener { getSquareData(true) }
        // A type of 0 gets the star empty view; any other value gets the follow one.
        if (type == 0) {
            mAdapter.setEmptyView(CommonR.layout.empty_star_layout)
        } else {
            mAdapter.setEmptyView(CommonR.layout.empty_follow_layout)
        }
        // 加载监听
        mAdapter.loadMoreModule.setOnLoadMoreListener { getSquareData() }

        // 选择话题调起发布
        binding.publishDynamicIcon.setOnClickListener {
            report("话题详情_发表按钮")
            // Publishing needs PreferenceDef.failStateInfo to be empty; otherwise only a toast is
            // shown.
            if (PreferenceDef.failStateInfo.isEmpty()) {
                PublishStateActivity.startPublish(requireContext(), topicBean)
            } else ToastUtils.showShort(CommonR.string.state_send_failure_first)
        }

        // recycle滑动监听
        binding.popularRecycler.addOnScrollListener(object : ScrollDirectionListener() {
            override fun onScrollUp() {
                // Both directions go through showHidePush. The false value resets the button's
                // translation, and true moves it down.
                showHidePush(false)
            }

            override fun onScrollDown() {
                showHidePush(true)
            }
        })

        // 头部返回点击事件
        binding.toolbarBackIcon.setOnClickListener {
            requireActivity().finish()
        }
        binding.topicBackIcon.setOnClickListener {
            requireActivity().finish()
        }
        binding.followStateText.setOnClickListener {
            topicBean?.let {
                val action = if (it.isFollow == 1) SquareViewModel.UN_FOLLOW_TOPIC else SquareViewModel.FOLLOW_TOPIC // 0 未关注 1：已关注
                // The action is the opposite of the current isFollow. The button changes only when
                // topicFollow reports back.
                viewModel.topicFollow(action, it.id)
                report("话题详情_关注话题")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (requireActivity() is ContainerActivity) {
            (requireActivity() as ContainerActivity).setFitsSystemWindows2()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Each detail result replaces topicBean and redraws the whole header.
        viewModel.topicDetail.observe(this@TopicDynamicFragment) {
            topicBean = it
            upTopicInfo(it)
        }
        viewModel.topicFollow.observe(this@TopicDynamicFragment) {
            binding.followStateText.isSelected = it
            if (it) {
                binding.followStateText.text = StringUtils.getString(CommonR.string.followed)
                // isFollow is updated locally, so the next click sends the opposite action without
                // reloading the detail.
                topicBean?.isFollow = 1
            } else {
                binding.followStateText.text = StringUtils.getString(CommonR.string.follow)
                topicBean?.isFollow = 0
            }
        }
        LiveEventBus
            .get<Any>("topic_set_top")
            .observe(viewLifecycleOwner) {
                if (it == null) return@observe
                // The payload must be a Pair: the post id to match, then the new isTop as an
                // Int. Any other shape throws on the cast.
                val data = it as Pair<*, *>
                // Finds the loaded post whose id equals the event's first value. If no loaded post
                // matches, the index is -1 and the event is ignored.
                val index = mAdapter.data.indexOfFirst { list ->
                    data.first == list.id
                }
                if (index > -1) {
                    val item = mAdapter.getItem(index)
                    item.isTop = data.second as Int
                    // An isTop of 1 moves the post to position 0 in place; any other value reloads
                    // the list from the first page.
                    if (item.isTop == 1) {
                        mAdapter.removeAt(index)
                        mAdapter.addData(0, item)
                    } else getSquareData(true)
                }
            }
    }

    private fun tabTitle() {
        // The sort tabs show only when type is 0 and the check on targetUserId passes.
        binding.llPopularSort.visibility =
            if (type == 0 && targetUserId.isBlank()) View.VISIBLE else View.GONE

        binding.newPostText.isSelected = true // 默认选中
        binding.newPostText.setOnClickListener {
            binding.newPostText.isSelected = true
            binding.newReplyText.isSelected = false
            // Each tab clears the other one, so exactly one is selected. orderBy is 0 for
            // newPostText and 1 for newReplyText, and each click reloads from the first page.
            getSquareData(true, orderBy = 0)
        }

        binding.newReplyText.setOnClickListener {
            binding.newPostText.isSelected = false
            binding.newReplyText.isSelected = true
            getSquareData(true, orderBy = 1)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun upTopicInfo(topicBean: TopicBean) {
        // Only an isFollow of 1 counts as followed; every other value shows the follow text.
        binding.followStateText.isSelected = topicBean.isFollow == 1
        binding.followStateText.text =
            StringUtils.getString(if (topicBean.isFollow == 1) CommonR.string.followed else CommonR.string.follow)

        // The title is wrapped in # in both the header and the toolbar, so "Cats" becomes
        // "#Cats#".
        binding.topicNameText.text = "#${topicBean.title}#"
        binding.toolbarTitleText.text = "#${topicBean.title}#"
        // The heat label, a space, then hotNum.
        binding.topicHotValueText.text = "${StringUtils.getString(CommonR.string.heat)} ${topicBean.hotNum}"

        // The introduction label is drawn in color_52CCC4 and the detail text in color_333. A null
        // detail becomes empty, leaving only the label.
        SpanUtils.with(binding.topicInfoText)
            .append("${StringUtils.getString(CommonR.string.introduction)}：")
            .setForegroundColor(ColorUtils.getColor(CommonR.color.color_52CCC4))
            .append(topicBean.detail.orEmpty())
            .setForegroundColor(ColorUtils.getColor(CommonR.color.color_333))
            .create()

        binding.ivTopicBg.load(topicBean.img)
    }

    /**
     * 显示隐藏发布按钮
     */
    private fun showHidePush(show: Boolean) {
        // When true, the button moves down by the screen height minus its own height. For example,
        // a 2000px screen and a 150px button give translationY 1850. When false, it returns to 0,
        // its laid-out place.
        val height = resources.displayMetrics.heightPixels
        if (show) {
            binding.publishDynamicIcon.animate().translationY(
                (height - binding.publishDynamicIcon.height).toFloat()
            ).setInterpolator(AccelerateInterpolator(2f)).start()
        } else {
            binding.publishDynamicIcon.animate().translationY(0f)
                .setInterpolator(DecelerateInterpolator(2f)).start()
        }
    }
}
