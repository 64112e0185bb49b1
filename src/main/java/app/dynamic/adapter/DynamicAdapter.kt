/*
 * Adapter for a multi-type feed of SquareBean posts with load-more support. Three item providers
 * render the post bodies, and getItemType folds types 1 and 2 onto one provider. A full bind first
 * fills the shared bottom bar: up to three topics, the location, and the like, share and comment
 * counts. It then hands off to the provider for the body. A payload bind refreshes only the
 * counters, follow, topping and send-state views, and a topic tap is passed to the listener set
 * through setTopicClickListener.
 */
package app.dynamic.adapter

import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.bean.TopicBean
import com.lordefen.common.provider.IUserProvider
import com.lordefen.dynamic.R
import com.lordefen.dynamic.base.BaseDynamicFragment
import com.lordefen.dynamic.databinding.LayoutRecycleItemPopularBottomBinding
import com.lordefen.lib_base.view.SafeLinearLayoutManager

class DynamicAdapter(dynamicFragment: BaseDynamicFragment) :
    BaseProviderMultiAdapter<SquareBean>(), LoadMoreModule {
    /**
     * Stays null until setTopicClickListener is called; while null, a topic tap only sends the
     * report.
     */
    private var topicOnClickListener: ((topicId: Int) -> Unit)? = null

    fun setTopicClickListener(listener: (topicId: Int) -> Unit) {
        topicOnClickListener = listener
    }

    /**
     * The providers are registered here, and taps on the listed child views, including the retry
     * icon, go to the adapter's item-child click listener.
     */
    init {
        addItemProvider(OnlyTextProvider())
        addItemProvider(PhotoTextProvider(dynamicFragment))
        addItemProvider(VoiceProvider())
        addChildClickViewIds(
            R.id.iv_recycle_item_popular_operation,
            R.id.tv_recycle_item_popular_like,
            R.id.tv_recycle_item_popular_share,
            R.id.iv_popular_follow,
            R.id.tv_recycle_item_popular_location,
            R.id.iv_recycle_item_popular_avatar,
            R.id.tv_recycle_item_popular_comment,
            R.id.iv_state_retry
        )
    }

    // Item types 1 and 2 are both rendered by the provider for type 2
    override fun getItemType(data: List<SquareBean>, position: Int): Int {
        // Any other type passes through unchanged, so itemType 3 selects the provider registered
        // for type 3.
        return when (data[position].itemType) {
            1, 2 -> {
                2
            }

            else -> data[position].itemType
        }
    }

    /**
     * Full bind of a row. The bottom bar is bound from the include view here, before super.convert
     * lets the type's provider fill the body.
     */
    override fun convert(holder: BaseViewHolder, item: SquareBean) {
        val includeView = holder.getView<View>(R.id.include_bottom)
        val binding = LayoutRecycleItemPopularBottomBinding.bind(includeView)
        // A fresh topic adapter and layout manager are made on every bind, so a recycled row never
        // keeps the previous post's topics.
        val topicRecyclerAdapter = TopicAdapter2()
        binding.fblDynamicTopic.apply {
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = topicRecyclerAdapter
        }
        // At most the first three topics are shown; a null topicInfo leaves the new adapter empty.
        item.topicInfo?.take(3)?.let { topicRecyclerAdapter.setList(it) }
        topicRecyclerAdapter.setOnItemClickListener { adapter, view, position ->
            (topicRecyclerAdapter.data[position] as TopicBean).let {
                topicOnClickListener?.invoke(it.id)
                ReportUtils.report("动态_进入话题详情")
            }
        }

        // The location view is hidden when the address is null or blank and shown with the address
        // text otherwise.
        item.address.let {
            binding.tvRecycleItemPopularLocation.isGone = it.isNullOrBlank()
            if (!it.isNullOrBlank()) {
                binding.tvRecycleItemPopularLocation.text = item.address
            }
        }

        binding.tvRecycleItemPopularLike.isSelected = item.isLike() == 1
        binding.tvRecycleItemPopularShare.text = item.shareNum.toString()
        binding.tvRecycleItemPopularLike.text = item.likeNum.toString()
        binding.tvRecycleItemPopularComment.text = item.replyNum.toString()
        // This dispatches to the provider chosen by getItemType, so the body is bound after the
        // bottom bar.
        super.convert(holder, item)
    }

    /**
     * Partial bind for payload updates. It does not call super, so the provider-bound body is left
     * as it was, and only the views set here change.
     */
    override fun convert(holder: BaseViewHolder, item: SquareBean, payloads: List<Any>) {
        // The follow button is hidden once the post is followed or when the author is the
        // logged-in user. The sending label appears only for status -1 and the retry icon only for
        // status -2.
        holder.setGone(
            R.id.iv_popular_follow, item.isFollow() == 1 || mUserId == item.userId
        )
            .setGone(R.id.ll_recycle_item_popular_topping, item.isTop() != 1)
            .setText(R.id.tv_recycle_item_popular_share, item.shareNum.toString())
            .setText(R.id.tv_recycle_item_popular_like, item.likeNum.toString())
            .setText(R.id.tv_recycle_item_popular_comment, item.replyNum.toString())
            .setGone(R.id.tv_state_sending, item.status != -1)
            .setGone(R.id.iv_state_retry, item.status != -2)
        holder.getView<TextView>(R.id.tv_recycle_item_popular_like).isSelected =
            item.isLike() == 1
        // The topic list is rebuilt the same way as in the full bind, with a new adapter capped at
        // three topics.
        val flexboxLayout = holder.getView<RecyclerView>(R.id.fbl_dynamic_topic)

        val topicRecyclerAdapter = TopicAdapter2()
        flexboxLayout.apply {
            layoutManager = SafeLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = topicRecyclerAdapter
        }
        item.topicInfo?.take(3)?.let { topicRecyclerAdapter.setList(it) }
        topicRecyclerAdapter.setOnItemClickListener { adapter, view, position ->
            (topicRecyclerAdapter.data[position] as TopicBean).let {
                topicOnClickListener?.invoke(it.id)
                ReportUtils.report("动态_进入话题详情")
            }
        }

    }

    /**
     * Looked up through ARouter on first use and then reused for the life of the adapter.
     */
    private val mUserId: String by lazy {
        ARouter.getInstance().navigation(IUserProvider::class.java).getLoginUserId()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Reports once for every holder attach, so a row scrolled away and back counts again.
        ReportUtils.report("动态列表_查看条数")
    }

}
