/*
 * Shows a feed of square posts backed by SquareViewModel, with pull-to-refresh, paging, a hot/new
 * sort toggle and per-row actions: follow, like, comment, share, report, pin, delete, and delete
 * or resend for a pending post. onViewCreated reads the arguments first, then wires the views,
 * then attaches the observers. Observers and click handlers change the beans in the adapter's data
 * in place and then notify the changed row. LiveEventBus events from other screens keep like
 * counts, comment counts, follow state and newly published posts in sync. On a refresh, a pending
 * post stored in AppCache as JSON is put back at the top of the list.
 */
package com.almefen.chat.ui.main.square

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen
import com.ethanhua.skeleton.Skeleton
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.dino.R
import com.lordefen.dino.databinding.FragmentPopularBinding
import com.almefen.base.cache.AppCache
import com.almefen.chat.app.base.BaseFragment
import com.almefen.chat.extend.FragmentBindingDelegate
import com.almefen.chat.service.StatePublishService
import com.almefen.chat.ui.common.report.ReportDialog
import com.almefen.chat.ui.dialog.SquareDialogs
import com.almefen.chat.ui.main.square.adapter.PopularAdapter
import com.almefen.chat.ui.main.square.vm.SquareViewModel
import com.almefen.chat.ui.share.ShareBean
import com.almefen.chat.util.MusicPlayer
import com.almefen.chat.util.RVScrollListener
import com.almefen.chat.util.ShareLinkUtil
import com.almefen.chat.util.UserPageLauncher
import com.almefen.chat.util.trackEvent
import com.almefen.chat.widget.TipDialog
import com.almefen.netframe.JsonReceivingFormat.Result
import com.almefen.netframe.enuminfo.SquareType
import com.almefen.netframe.pojo.SquareBean
import com.almefen.netframe.pojo.UserStaticBean
import f.d.a.c.c0
import f.d.a.c.f0
import f.d.a.c.i1

class PopularFragment : BaseFragment(R.layout.fragment_popular) {
    /**
     * Read once from the arguments. Type 0 enables the sort bar (when no user is targeted), the
     * star empty layout and re-insertion of the pending post.
     */
    private var squareType = 0

    /**
     * A blank value means the feed is not scoped to one user.
     */
    private var targetUserId: String = ""

    // 通过反射调用 ViewBinding 的绑定方法
    private val binding: FragmentPopularBinding by FragmentBindingDelegate {
        // Calls the static method "b" with the fragment's root view, so the binding may only be
        // used once the view exists.
        FragmentPopularBinding::class.java.getMethod("b", View::class.java)
            .invoke(null, requireView()) as FragmentPopularBinding
    }

    /**
     * Kept so that the first list result can hide it.
     */
    private var skeletonScreen: RecyclerViewSkeletonScreen? = null

    private val viewModel by viewModels<SquareViewModel>()
    /**
     * The lazy is unsynchronized, so the adapter must only be touched from one thread.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { PopularAdapter(this) }

    companion object {
        private const val SQUARE_TYPE_KEY = "square_type"
        private const val TARGET_USER_ID_KEY = "target_user_id"

        /**
         * The values go into the fragment's arguments rather than fields, so they come back when
         * the framework recreates the fragment.
         */
        fun newInstance(type: Int, userId: String = ""): PopularFragment {
            return PopularFragment().apply {
                arguments = Bundle().apply {
                    putInt(SQUARE_TYPE_KEY, type)
                    putString(TARGET_USER_ID_KEY, userId)
                }
            }
        }
    }

    private fun readArguments() {
        // If there are no arguments, this falls back to type 0 and an unscoped feed.
        squareType = arguments?.getInt(SQUARE_TYPE_KEY) ?: 0
        targetUserId = arguments?.getString(TARGET_USER_ID_KEY) ?: ""
    }

    override fun lazyData() {
        viewModel.loadSquareList(squareType, targetUserId, true)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared player, so playback started from this list does not go on after the
        // fragment leaves the foreground.
        MusicPlayer.getInstance().pause()
    }

    private fun initView() {
        // For example, newInstance(0) shows the sort bar, while newInstance(0, "42") or
        // newInstance(1) hides it.
        binding.llPopularSort.isVisible = squareType == 0 && targetUserId.isBlank()

        binding.tvSortHot.isSelected = true
        binding.tvSortHot.setOnClickListener {
            binding.tvSortHot.isSelected = true
            binding.tvSortNew.isSelected = false
            // Both sort buttons reload from the first page, with 0 for hot and 1 for new.
            // Pull-to-refresh and paging pass no sort value.
            viewModel.loadSquareList(squareType, targetUserId, true,0)
        }

        binding.tvSortNew.setOnClickListener {
            binding.tvSortNew.isSelected = true
            binding.tvSortHot.isSelected = false
            viewModel.loadSquareList(squareType, targetUserId, true,1)
        }

        binding.srlPopular.z {
            viewModel.loadSquareList(squareType, targetUserId, true)
        }

        binding.rvPopular.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        // Posts false when the list reports onShow and true on onHide, for listeners on
        // "square_scroll_state".
        binding.rvPopular.addOnScrollListener(object : RVScrollListener() {
            override fun onShow() {
                LiveEventBus.get("square_scroll_state").post(false)
            }

            override fun onHide() {
                LiveEventBus.get("square_scroll_state").post(true)
            }
        })

        // Type 0 gets the star empty layout, and every other type gets the follow empty layout.
        if (squareType == 0) {
            mAdapter.m1(R.layout.empty_star_layout)
        } else {
            mAdapter.m1(R.layout.empty_follow_layout)
        }

        mAdapter.e { _, _, i ->
            if (mAdapter.t0(i).status != 0) {
                ToastUtils.T(R.string.state_sending)
                return@e
            }

            SquareDetailActivity.start(requireContext(), mAdapter.t0(i).id)
        }

        mAdapter.m { _, view, position ->
            val bean = mAdapter.t0(position)
            when (view.id) {
                R.id.iv_popular_follow -> {
                    viewModel.followUser(bean)
                }

                R.id.iv_recycle_item_popular_avatar -> {
                    UserPageLauncher.launch(requireContext(), bean.userId)
                }

                // The retry dialog's cancel button is labelled delete and its confirm button
                // resend.
                R.id.iv_state_retry -> {
                    val tip = StringUtils.getString(R.string.state_sigh_dialog_tip)

                    showSighDialog(tip, {
                        // For a voice post, the statics JSON is parsed into UserStaticBean and its
                        // url is passed to c0.p. After that, the cached pending post is set to
                        // empty, which the check at the refresh insert treats as none.
                        if (bean.type == SquareType.VOICE) {
                            val bgBean = f0.h(bean.statics, UserStaticBean::class.java)
                            c0.p(bgBean.url)
                        }
                        mAdapter.X0(position)
                        AppCache.setPendingSquare("")
                    }) {
                        // A first row marked -2 by a false blog_refresh event is set to -1 before
                        // the retry is pushed with the top activity.
                        i1.s0 {
                            if (mAdapter.data.first().status == -2) {
                                mAdapter.data.first().status = -1
                            }
                            mAdapter.notifyItemChanged(0)
                        }
                        StatePublishService.pushRetry(
                            ActivityUtils.getTopActivity(),
                            bean = bean
                        )
                    }
                }

                R.id.iv_recycle_item_popular_operation -> {
                    SquareDialogs.showOperationDialog(requireContext(), bean) { action ->
                        onMoreActionSelected(bean, action)
                    }
                }

                R.id.tv_recycle_item_popular_comment -> {
                    SquareDetailActivity.start(
                        requireContext(), mAdapter.t0(position).id, true
                    )
                }

                R.id.tv_recycle_item_popular_like -> {
                    viewModel.likeSquare(bean)
                }

                R.id.tv_recycle_item_popular_share -> {
                    val shareLink = ShareLinkUtil.squareLink(bean.id)
                    val shareBean = ShareBean()
                    // The title and the content are the same text: the formatted string with the
                    // author's nickname, a newline, then the link. The nickname is null when
                    // userInfoVo is null.
                    shareBean.title = StringUtils.getString(R.string.dynamics_were_released,bean.userInfoVo?.nickname) + "\n" + shareLink
                    shareBean.content = StringUtils.getString(R.string.dynamics_were_released,bean.userInfoVo?.nickname) + "\n" + shareLink
                    shareBean.shareUrl = shareLink
                    // Only after a successful share and the view model's shareSquare callback does
                    // the local share count go up by one and the row get a partial refresh with
                    // payload 0.
                    SquareDialogs.createShareDialog(requireContext(),shareBean) { success, errorMsg ->
                        if (success) {
                            viewModel.shareSquare(bean.id) {
                                bean.shareNum += 1
                                mAdapter.notifyItemChanged(position, 0)
                            }
                        }

                        ToastUtils.W(errorMsg)
                    }.show()
                }
            }
        }

        mAdapter.w0().a {
            // Load-more passes no refresh flag.
            viewModel.loadSquareList(squareType, targetUserId)
        }

        // The skeleton covers rvPopular using mAdapter and stays until the first list result
        // arrives while the adapter is empty.
        skeletonScreen = Skeleton.bind(binding.rvPopular)
            .adapter(mAdapter)
            .p(R.layout.layout_recycle_item_popular_skeleton)
            .l(R.color.white)
            .o(false)
            .show()
    }

    /**
     * Actions are matched against localized strings, so these must equal the labels the operation
     * dialog hands back. Both pin labels go to topSquare, and only delete asks for confirmation.
     */
    private fun onMoreActionSelected(bean: SquareBean, action: String) {
        if (action == StringUtils.getString(R.string.square_report)) {
            trackEvent("动态_举报")
            ReportDialog.newInstance(bean.id.toString(),"0")
                .show(childFragmentManager, ReportDialog::class.simpleName)
        } else if (action == StringUtils.getString(R.string.square_set_top) || action == StringUtils.getString(R.string.square_set_top_c)) {
            viewModel.topSquare(bean)
        } else if (action == StringUtils.getString(R.string.square_delete)) {
            val delTip = StringUtils.getString(R.string.continue_to_delete_this_moment)
            showDeleteAgainDialog(delTip, {
                viewModel.deleteSquare(bean)
            })
        }
    }

    /**
     * Confirm runs agreeWarn, and dismiss runs on any dismissal of the dialog, confirmed or not.
     */
    private fun showDeleteAgainDialog(
        warnText: String,
        agreeWarn: () -> Unit,
        dismiss: () -> Unit = {}
    ) {
        val dialog: Dialog = TipDialog(
            ActivityUtils.getTopActivity(),
        ).setTitleText(getString(R.string.tips))
            .setContentText(warnText)
            .setCancelText(getString(R.string.tip_cancel))
            .setConfirmText(getString(R.string.tip_confirm))
            .setConfirmClick {
                agreeWarn()
            }
        dialog.setOnDismissListener {
            dismiss()
        }
        dialog.show()
    }

    /**
     * The cancel slot runs delete and the confirm slot runs resend.
     */
    private fun showSighDialog(
        warnText: String,
        delete: () -> Unit = {},
        resend: () -> Unit
    ) {
        TipDialog(
            ActivityUtils.getTopActivity(),
        ).setTitleText(getString(R.string.tips))
            .setContentText(warnText)
            .setCancelText(getString(R.string.tip_delete))
            .setConfirmText(getString(R.string.tip_resend))
            .setCancelClick { delete() }
            .setConfirmClick { resend() }.show()
    }

    private fun initObserver() {
        LiveEventBus.get("square_scroll_top", Boolean::class.java).observe(viewLifecycleOwner) {
            // Posted, so the scroll runs after any layout already queued for the list.
            binding.rvPopular.post {
                binding.rvPopular.scrollToPosition(0)
            }
        }

        LiveEventBus.get("blog_publish", SquareBean::class.java).observe(viewLifecycleOwner) { bean ->
            mAdapter.D(0, bean)
            binding.rvPopular.post {
                binding.rvPopular.scrollToPosition(0)
            }
        }

        LiveEventBus.get("blog_refresh", Boolean::class.java).observe(viewLifecycleOwner) { refresh ->
            if (refresh == true) {
                // True reloads from the first page and scrolls up. False marks the first row with
                // -2 unless its status is 0.
                viewModel.loadSquareList(squareType, targetUserId, true)
                binding.rvPopular.post {
                    binding.rvPopular.scrollToPosition(0)
                }
            } else if (refresh == false) {
                // A false event with no rows present is ignored.
                if (mAdapter.data.isEmpty()) return@observe
                if (mAdapter.data.first().status != 0) {
                    mAdapter.data.first().status = -2
                }
                mAdapter.notifyItemChanged(0)
            }
        }

        viewModel.getListResult().observe(viewLifecycleOwner) {
            // The skeleton is hidden only while the adapter is still empty, which in practice is
            // the first result. srlPopular.s() runs on every result, whether or not it succeeded.
            if (mAdapter.data.size == 0) {
                skeletonScreen?.hide()
            }
            binding.srlPopular.s()
            if (it is Result.Success) {
                val result = it.data
                // Refresh results go to B1, and later pages go to G.
                if (result.isRefresh) {
                    mAdapter.B1(result.records)
                } else {
                    mAdapter.G(result.records)
                }

                // 刷新时把本地缓存的待发布动态插到列表顶部
                if (result.isRefresh && squareType == 0) {
                    if (targetUserId.isBlank()) {
                        val content = AppCache.getPendingSquare()
                        if (!content.isNullOrEmpty()) {
                            val bean = f0.h(content, SquareBean::class.java)
                            if (mAdapter.data.firstOrNull()?.status != -2) {
                                mAdapter.D(0, bean)
                            }
                        }
                    }
                }

                // A null or empty page calls C(true) on the load-more module, and any other page
                // calls A().
                if (result.records.isNullOrEmpty()) {
                    mAdapter.w0().C(true)
                } else {
                    mAdapter.w0().A()
                }
            }
        }

        LiveEventBus.get("like_state", Int::class.java).observe(viewLifecycleOwner) { id ->
            val index = mAdapter.data.indexOfFirst { it.id == id }.takeIf { it != -1 }
            if (index != null) {
                val bean = mAdapter.t0(index)
                // (isLike + 1) % 2 flips between 0 and 1. For example, isLike 0 with likeNum 5
                // becomes 1 and 6, and the next event returns it to 0 and 5. Ids not in the list
                // are ignored.
                bean.isLike = (bean.isLike + 1) % 2
                bean.likeNum =
                    if (bean.isLike == 1) bean.likeNum + 1 else bean.likeNum - 1
                mAdapter.notifyItemChanged(index, 0)
            }
        }

        LiveEventBus.get("square_comment_num").observe(viewLifecycleOwner) {
            // The payload is cast unchecked to Pair(post id, reply count), and the count replaces
            // the row's value instead of being added to it.
            val commentNum = it as Pair<Int, Int>
            val index =
                mAdapter.data.indexOfFirst { it.id == commentNum.first }
                    .takeIf { it != -1 }
            if (index != null) {
                mAdapter.t0(index).replyNum = commentNum.second
                mAdapter.notifyItemChanged(index, 0)
            }
        }

        LiveEventBus.get("follow_state").observe(viewLifecycleOwner) {
            // The payload is a Pair of user id and followed flag. Only true updates rows: every
            // row by that user gets follow 1, and false events change nothing.
            val followState = it as Pair<String, Boolean>
            if (followState.second) {
                mAdapter.data.forEachIndexed { index, bean ->
                    if (followState.first == bean.userId) {
                        bean.follow = 1
                        mAdapter.notifyItemChanged(index, 0)
                    }
                }
            }
        }

        viewModel.getTopResult().observe(viewLifecycleOwner) {
            mAdapter.data.any { data -> data.id == it.first }
            // After pinning, the whole list is reloaded from the first page and scrolled to the
            // top.
            viewModel.loadSquareList(squareType, targetUserId, true)
            binding.rvPopular.post {
                binding.rvPopular.scrollToPosition(0)
            }
        }

        viewModel.getDeleteResult().observe(viewLifecycleOwner) {
            // The id is matched against the first value of the delete result.
            val index = mAdapter.data.indexOfFirst { item -> item.id == it.first }
            mAdapter.X0(index)
        }
    }

    private fun initData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read before initView, because the sort bar visibility and the empty
        // layout depend on squareType and targetUserId.
        readArguments()
        initView()
        initObserver()
        initData()
    }
}
