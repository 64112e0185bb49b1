/*
 * Shows a paged feed of square posts in a DynamicAdapter list and keeps its rows in step with
 * app-wide events and SquareViewModel results. onViewCreated reads the arguments, then subscribes
 * to LiveEventBus channels and view-model LiveData, then wires the adapter's click listeners.
 * Subclasses start loads through getSquareData and receive each load result through loadSuccess.
 * Handlers find a row by post id, change its SquareBean in place and redraw only that row with a
 * payload. A locally published post carries a non-zero status while pending or failed, and a
 * failed one is kept as JSON in PreferenceDef.failStateInfo so it can be shown again, resent or
 * deleted.
 */
package com.lordefen.dynamic.base

import app.image.showDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.jeremyliao.liveeventbus.LiveEventBus
import app.storage.UIResult
import com.lordefen.common.base.old.BaseFragment
import com.lordefen.common.base.old.ContainerActivity
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.bean.TopicBean
import com.lordefen.common.bean.UserStaticBean
import app.push.link.PopularType
import app.ui.tipdialog.TipsDialog
import com.lordefen.common.provider.IUserProvider
import app.router.RouterCenter
import app.storage.AppConfig
import app.rennevia.ChoiceHelper
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.common.util.ShareBean
import app.rennevia.VoicePlayManager
import com.lordefen.dynamic.R
import app.dynamic.adapter.DynamicAdapter
import com.lordefen.dynamic.dialog.ReportSquareDialog
import com.lordefen.dynamic.service.PublishManager
import com.lordefen.dynamic.ui.SelectTopicBottomSheetFragment
import com.lordefen.dynamic.ui.TopicDynamicFragment
import com.lordefen.dynamic.util.PopupHelper
import app.dynamic.square.vm.SquareViewModel
import app.lifecycle.ext.launch as launchCoroutine
import com.lordefen.lib_base.net.Page
import com.blankj.utilcode.util.FileUtils

/**
 * Subclasses supply the layout and implement loadSuccess; pageType only decides whether onPause
 * releases the voice player.
 */
abstract class BaseDynamicFragment(layoutId: Int, private val pageType: Int = 0) :
    BaseFragment(layoutId) {

    companion object {

        /**
         * Argument key for the feed type passed to getSquareList; RECOMMEND and FOLLOW are values
         * for it.
         */
        const val SQUARE_TYPE = "square_type"
        const val RECOMMEND = 1
        const val FOLLOW = 0

        /**
         * Argument key for the user whose posts are listed; when it is blank, onSquareLoaded may
         * re-insert the stored failed post.
         */
        const val TARGET_USER_ID = "target_user_id"
        const val USERINFO = 3

        /**
         * Argument key for the topic id; TOPIC and FOLLOW share the value 0.
         */
        const val TOPIC_ID = "topic_id"
        const val TOPIC = 0


    }

    /**
     * Set by BaseDynamicFragmentARouterAutowired.inject; because it is lateinit, reading it before
     * injection throws. It is passed to likeSquare.
     */
    @Autowired
    lateinit var userProvider: IUserProvider

    /**
     * LazyThreadSafetyMode.NONE gives no synchronization; the first access creates the adapter
     * bound to this fragment.
     */
    val mAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DynamicAdapter(this)
    }

    /**
     * Filled from the arguments by initParam, where missing keys leave 0 or an empty string;
     * getSquareData forwards these three fields to every list request.
     */
    var type: Int = 0
    var targetUserId: String = ""
    var topicId: Int = 0

    /**
     * Scoped to this fragment, so each feed page keeps its own list state.
     */
    val viewModel: SquareViewModel by viewModels()

    /**
     * Hidden when a load result arrives while the list is empty; this class never assigns it, so
     * hide is skipped while it is null.
     */
    var skeletonScreen: RecyclerViewSkeletonScreen? = null





    override fun onPause() {
        super.onPause()
        // Unless pageType is 3, leaving the page releases the shared voice player.
        if (pageType != 3) {
            VoicePlayManager.getInstance().release()
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read first so the handlers registered next see the right type,
        // targetUserId and topicId.
        initParam()

        initObserver()
        initView()
    }

    open fun initParam() {
        // Bundle.getInt returns 0 for a missing key, and a null bundle also falls back to 0 or an
        // empty string.
        type = arguments?.getInt(SQUARE_TYPE) ?: 0
        targetUserId = arguments?.getString(TARGET_USER_ID) ?: ""
        topicId = arguments?.getInt(TOPIC_ID) ?: 0
    }

    /**
     * Every subscription is tied to viewLifecycleOwner, so events stop reaching this fragment once
     * its view is destroyed and are registered again when the view is recreated.
     */
    open fun initObserver() {
        LiveEventBus.get("square_scroll_top", Boolean::class.java)
            .observe(viewLifecycleOwner, Observer { onScrollTopEvent() })
        LiveEventBus.get("blog_publish", SquareBean::class.java)
            .observe(viewLifecycleOwner, Observer { bean -> onBlogPublished(bean) })
        LiveEventBus.get("blog_refresh", Boolean::class.java)
            .observe(viewLifecycleOwner, Observer { status -> onBlogRefresh(status) })
        // Each list load result, successful or not, goes through onSquareLoaded.
        viewModel.squareData.observe(viewLifecycleOwner, Observer { state ->
            onSquareLoaded(state)
        })
        LiveEventBus.get("like_state", Int::class.java)
            .observe(viewLifecycleOwner, Observer { id -> onLikeStateChanged(id) })
        LiveEventBus.get<Pair<Int, Int>>("square_comment_num")
            .observe(viewLifecycleOwner, Observer { pair -> onCommentNumChanged(pair) })
        LiveEventBus.get<Pair<String, Boolean>>("follow_state")
            .observe(viewLifecycleOwner, Observer { pair -> onFollowStateChanged(pair) })
        viewModel.isTopStatus.observe(viewLifecycleOwner, Observer { id ->
            onPostRefreshed(id)
        })
        viewModel.delSquareStatus.observe(viewLifecycleOwner, Observer { id -> onBlogDeleted(id) })
        LiveEventBus.get<Pair<Int, List<TopicBean>>>("topic_put")
            .observe(viewLifecycleOwner, Observer { pair -> onTopicPut(pair) })

        viewModel.topicOperate.observe(viewLifecycleOwner, Observer { code -> onSquareRefreshCode(code) })

    }

    /**
     * Several feed fragments can listen to the same bus key; only the resumed one scrolls.
     */
    private fun onScrollTopEvent() {
        if (isResumed) {
            scrollToTop()
        }
    }

    /**
     * Empty by default; subclasses that own the list view override it.
     */
    open fun scrollToTop() {

    }

    /**
     * A bean with status -1 is prepended as a new pending row. Status -2 instead turns the
     * existing top row back to -1, so that row is redrawn without adding a duplicate. Any other
     * status only scrolls to the top.
     */
    private fun onBlogPublished(bean: SquareBean) {
        if (bean.status == -1) {
            mAdapter.addData(0, bean)
        } else if (bean.status == -2) {
            mAdapter.data.firstOrNull()?.status = -1
            mAdapter.notifyItemChanged(0)
        }
        scrollToTop()
    }

    /**
     * true reloads the first page and scrolls up; false marks a top row that is still -1 as -2,
     * which the retry button then handles; null does nothing.
     */
    private fun onBlogRefresh(status: Boolean?) {
        if (status == true) {
            getSquareData(true)
            scrollToTop()
        } else if (status == false) {
            // A false event with no rows present is ignored.
            val bean = mAdapter.data.firstOrNull() ?: return
            if (bean.status == -1) {
                bean.status = -2
                mAdapter.notifyItemChanged(0)
            }
        }
    }

    private fun onSquareLoaded(result: UIResult<Page<SquareBean>>) {
        // The skeleton is hidden only while the list has no rows.
        if (mAdapter.data.size == 0) {
            skeletonScreen?.hide()
        }
        if (result is UIResult.Success) {
            val data = result.data
            // A refresh replaces all rows; otherwise the page's records are appended.
            if (data.isRefresh) {
                mAdapter.setList(data.records)
            } else {
                mAdapter.addData(data.records)
            }
            // Only a refresh of the type-0 feed with no target user re-shows the stored failed
            // post, so it appears at the top of that feed.
            if (data.isRefresh && type == 0 && targetUserId.isNullOrBlank()) {
                val failInfo = PreferenceDef.failStateInfo
                if (failInfo.isNotEmpty()) {
                    val bean = GsonUtils.fromJson(
                        failInfo,
                        SquareBean::class.java
                    )
                    // Skipped when the top row already has status -2, so the failed row is not
                    // doubled. Example: a top row with status -2 gets no insert, while a top row
                    // with status 0 lets the parsed bean become row 0.
                    if (mAdapter.data.firstOrNull()?.status != -2) {
                        mAdapter.addData(0, bean)
                    }
                }
            }
            // A null or empty page ends paging; loadMoreEnd(true) hides the end-of-list footer.
            if (data.records.isNullOrEmpty()) {
                mAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        } else {
            mAdapter.loadMoreModule.loadMoreComplete()
        }
        mAdapter.loadMoreModule.loadMoreComplete()
        // Subclasses get every result, after the adapter has been updated.
        loadSuccess(result)
    }

    abstract fun loadSuccess(data: UIResult<Page<SquareBean>>)

    /**
     * The event carries a post id; if no row has that id, nothing changes.
     */
    private fun onLikeStateChanged(id: Int?) {
        val position = mAdapter.data.indexOfFirst { bean -> bean.id == id }
        if (position != -1) {
            val bean = mAdapter.getItem(position) as SquareBean
            // Toggles between 0 and 1 and moves the count by one. For example, isLike 0 with
            // likeNum 5 becomes isLike 1 with likeNum 6, and a second event brings it back to 0
            // and 5.
            bean.isLike = (bean.isLike + 1) % 2
            bean.likeNum = if (bean.isLike == 1) {
                (bean.likeNum + 1)
            } else {
                bean.likeNum - 1
            }

            //局部刷新  仅改变点赞状态
            mAdapter.notifyItemChanged(position, 0)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Rows with a non-zero status, such as the -1 or -2 set by the publish events, only show a
        // toast; a row with status 0 opens the detail page with the current topicId.
        if ((mAdapter.getItem(position) as SquareBean).status != 0) {
            ToastUtils.showShort(com.lordefen.common.R.string.state_sending)
            return
        }
        RouterCenter.navigateDynamicDetail(
            (mAdapter.getItem(position) as SquareBean).id, topicId = topicId
        )
    }

    /**
     * Dispatches clicks on a row's child views by view id; bean is the row at the clicked
     * position.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val bean = mAdapter.getItem(position) as SquareBean
        when (view.id) {
            R.id.iv_recycle_item_popular_operation -> {
                // The popup callback receives a pair whose first value is the chosen action code;
                // codes not listed here are ignored.
                PopupHelper.showAdminDialog(requireContext(), bean) { topicAction ->
                    when (topicAction.first) {
                        2 -> {
                            //上报
                            ReportUtils.report("动态_举报")
                            ReportSquareDialog.newInstance(bean.id.toString(), "0")
                                .display(childFragmentManager)
                        }
                        6 -> {
                            //不感兴趣
                            viewModel.notInterestSquare(bean)
                        }
                        5 -> {
                            //删除
                            val content =
                                StringUtils.getString(com.lordefen.common.R.string.continue_to_delete_this_moment)
                            // The deletion runs only when the dialog's agree callback fires.
                            showDeleteAgainDialog(content, {
                                viewModel.deleteSquare(bean)
                            })
                        }

                        200 -> {
                            //添加话题
                            if ((bean.topicInfo?.size ?: 0) >= 3) {
                                ToastUtils.showShort(com.lordefen.common.R.string.maximum_add_to_3_topics)
                                return@showAdminDialog
                            }
                            SelectTopicBottomSheetFragment.newInstance(
                                bean.topicInfo?.toTypedArray(),
                                200
                            ).setSelectListener {
                                // The action code is passed through together with the picked topic
                                // ids, spread as varargs.
                                viewModel.removeOrPutTopic(
                                    topicAction.first, bean.id,
                                    *it.map { element -> element.id }.toIntArray()
                                )

                            }.show(
                                childFragmentManager,
                                SelectTopicBottomSheetFragment::class.simpleName
                            )
                        }
                        201 -> {
                            //移除话题
                            SelectTopicBottomSheetFragment.newInstance(
                                bean.topicInfo?.toTypedArray(),
                                201
                            ).setSelectListener {
                                viewModel.removeOrPutTopic(
                                    topicAction.first, bean.id,
                                    *it.map { element -> element.id }.toIntArray()
                                )
                            }.show(
                                childFragmentManager,
                                SelectTopicBottomSheetFragment::class.simpleName
                            )
                        }
                        // Codes 3 and 4 make the same call; topicTop receives the current topicId
                        // and the post.
                        3 -> {
                            viewModel.topicTop(topicId, bean)
                        }
                        4 -> {
                            viewModel.topicTop(topicId, bean)
                        }
                    }
                }
            }
            R.id.tv_recycle_item_popular_share -> {
                val shareUrl = AppConfig.getShareUrl(bean.id)
                val shareBean = ShareBean()
                // Title and content get the same text: the formatted release message, a newline,
                // then the share URL.
                shareBean.title =
                    StringUtils.getString(
                        com.lordefen.common.R.string.dynamics_were_released,
                        bean.userInfoVo?.nickname
                    ) + "\n" + shareUrl
                shareBean.content =
                    StringUtils.getString(
                        com.lordefen.common.R.string.dynamics_were_released,
                        bean.userInfoVo?.nickname
                    ) + "\n" + shareUrl
                shareBean.shareUrl = shareUrl
                ChoiceHelper.share(requireContext(), shareBean) { success, message ->
                    if (success) {
                        // Only a successful share bumps the count; each value the returned
                        // LiveData emits adds one to shareNum and redraws the row at the position
                        // captured at click time.
                        launchCoroutine {
                            viewModel.addShareNumLiveData(bean.id).observe(viewLifecycleOwner, Observer {
                                bean.shareNum++
                                mAdapter.notifyItemChanged(position, 0)
                            })
                        }
                        // 显示消息
                        ToastUtils.showShort(message)
                    } else {
                        ToastUtils.showShort(message)
                    }
                }.show()
            }

            // Sends the like request with the injected userProvider; this branch changes no row
            // itself.
            R.id.tv_recycle_item_popular_like -> {
                //点赞
                viewModel.likeSquare(userProvider, bean)
            }
            R.id.tv_recycle_item_popular_comment -> {
                //评论
                RouterCenter.navigateDynamicDetail(
                    (mAdapter.getItem(position) as SquareBean).id, true, topicId
                )
            }
            R.id.iv_recycle_item_popular_avatar -> {
                //跳转个人信息页
                ReportUtils.report("动态_进入个人资料")
                RouterCenter.navigateUserDetail(bean.userId)
            }

            R.id.iv_popular_follow -> {
                // On success, follow_state is posted, so onFollowStateChanged marks every row by
                // this user in every feed observing the bus; then a success popup is shown on the
                // top activity.
                launchCoroutine {
                    viewModel.followLiveData(bean.userId).observe(viewLifecycleOwner, Observer {
                        LiveEventBus.get<Pair<String, Boolean>>("follow_state").post(bean.userId to true)
                        PopupHelper.showSuccess(ActivityUtils.getTopActivity())
                    })
                }

            }
            R.id.tv_recycle_item_popular_location -> {


            }


            // The retry dialog offers either deleting or resending a failed post.
            R.id.iv_state_retry -> {

                val content = StringUtils.getString(com.lordefen.common.R.string.state_sigh_dialog_tip)
                showSighDialog(content, {
                    // For a voice post, the local file named by the statics JSON is deleted before
                    // the row is removed. The stored failed-post JSON is then cleared so later
                    // refreshes stop re-inserting it.
                    if (bean.type == PopularType.VOICE) {
                        val statics = GsonUtils.fromJson(
                            bean.statics,
                            UserStaticBean::class.java
                        )
                        FileUtils.delete(statics.url)
                    }
                    mAdapter.removeAt(position)
                    PreferenceDef.failStateInfo = ""
                }
                ) {//重发
                    // Resending hands the post to PublishManager and leaves the row in place.
                    PublishManager.instance.pushSquare(ActivityUtils.getTopActivity(), bean)
                }

            }

        }
    }

    /**
     * agreeWarn is bound to the cancel listener, whose button carries the tip_confirm text;
     * dismiss runs whenever the dialog closes.
     */
    private fun showDeleteAgainDialog(
        content: String,
        agreeWarn: () -> Unit,
        dismiss: () -> Unit = {}
    ) {
        val dialog = TipsDialog(ActivityUtils.getTopActivity())
            .setTitleText(getString(com.lordefen.common.R.string.tips))
            .setContentText(content)
            .setConfirmText(getString(com.lordefen.common.R.string.tip_cancel))
            .setCancelText(getString(com.lordefen.common.R.string.tip_confirm))
            .setCancelListener {
                agreeWarn()
            }
        dialog.setOnDismissListener {

            dismiss()
        }
        dialog.show()
    }

    /**
     * The confirm button, labelled with tip_delete, runs delete; the cancel button, labelled with
     * tip_resend, runs resend.
     */
    private fun showSighDialog(
        content: String,
        delete: () -> Unit = {},
        resend: () -> Unit
    ) {
        TipsDialog(ActivityUtils.getTopActivity())
            .setTitleText(getString(com.lordefen.common.R.string.tips))
            .setContentText(content)
            .setConfirmText(getString(com.lordefen.common.R.string.tip_delete))
            .setCancelText(getString(com.lordefen.common.R.string.tip_resend))
            .setConfirmListener {
                //删除
                delete()
            }
            .setCancelListener {//重发

                resend()

            }.show()
    }


    open fun initView() {

        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(
                adapter,
                view,
                position
            )
        }
        // Clicking the topic already shown does nothing; any other topic opens a new topic feed in
        // a ContainerActivity.
        mAdapter.setTopicClickListener {
            if (it == topicId) return@setTopicClickListener
            val canonicalName = TopicDynamicFragment::class.java.canonicalName!!
            val bundle = Bundle().apply {
                putInt(SQUARE_TYPE, 0)
                putInt(TOPIC_ID, it)

            }
            ContainerActivity.startContainerActivity(requireContext(), canonicalName, bundle)
            // When this page is itself inside a ContainerActivity, that activity is finished so
            // topic hops replace the screen instead of stacking.
            if (requireActivity() is ContainerActivity) {
                requireActivity().finish()
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(
                adapter,
                view,
                position
            )
        }


    }

    /**
     * Overwrites the reply count with the event's second value for the row whose id matches the
     * first value.
     */
    private fun onCommentNumChanged(pair: Pair<Int, Int>) {
        val position = mAdapter.data.indexOfFirst { bean -> bean.id == pair.first }
        if (position != -1) {
            val bean = mAdapter.getItem(position) as SquareBean
            bean.replyNum =
                pair.second
            //局部刷新
            mAdapter.notifyItemChanged(position, 0)
        }
    }

    /**
     * Only follow events (true) are applied; false leaves rows unchanged. Every row by that user
     * gets isFollow 1, not just the first.
     */
    private fun onFollowStateChanged(pair: Pair<String, Boolean>) {
        if (pair.second) {
            mAdapter.data.forEachIndexed { index, bean ->
                if (pair.first == bean.userId) {
                    bean.isFollow = 1
                    mAdapter.notifyItemChanged(index, 0)
                }
            }
        }
    }

    /**
     * Any pin result reloads the first page instead of patching a single row.
     */
    private fun onPostRefreshed(pair: Pair<Int, Boolean>) {
        mAdapter.data.indexOfFirst { bean -> bean.id == pair.first }
        getSquareData(true)

    }

    /**
     * Removes the row with the deleted post's id; a repeated event for the same id finds nothing
     * and does nothing.
     */
    private fun onBlogDeleted(pair: Pair<Int, Boolean>) {
        val position = mAdapter.data.indexOfFirst { bean -> bean.id == pair.first }
        if (position != -1) {
            mAdapter.removeAt(position)
        }
    }

    /**
     * Replaces the row's topic list in place with the event's list, creating the list first when
     * it is null.
     */
    private fun onTopicPut(pair: Pair<Int, List<TopicBean>>) {
        val position = mAdapter.data.indexOfFirst { bean -> bean.id == pair.first }
        if (position != -1) {
            (mAdapter.getItem(position) as SquareBean).let {
                if (it.topicInfo == null) {
                    it.topicInfo = ArrayList()
                }
                it.topicInfo?.clear()
                it.topicInfo?.addAll(pair.second)
                mAdapter.notifyItemChanged(position, 0)
            }
        }
    }

    /**
     * Only codes 202 and 203 from topicOperate trigger a first-page reload; the pair's second
     * value is ignored.
     */
    private fun onSquareRefreshCode(pair: Pair<Int, Any>) {
        if (
            pair.first == 202 ||
            pair.first == 203
        ) {
            getSquareData(true)
        }
    }

    /**
     * Loads with the fragment's current filter fields; with the defaults, it requests the next
     * page with orderBy 0.
     */
    fun getSquareData(isRefresh: Boolean = false, orderBy: Int = 0) {
        viewModel.getSquareList(type, targetUserId, topicId, isRefresh, orderBy)
    }
}
