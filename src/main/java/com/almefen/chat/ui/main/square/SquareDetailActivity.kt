/*
 * Shows one square post, looked up by id, together with its comment thread. onCreate reads the id
 * and the open-comment flag from the intent, then builds the post card and a comment-count label
 * and hands both to mAdapter. It shows a skeleton over the card, registers the observers and asks
 * SquareViewModel for the detail. Results for the detail, comment pages, new comments, new
 * replies, follow, like, top and delete come back through LiveData or LiveEventBus observers,
 * which update squareBean, the card and the list. squareBean is the shared state: several handlers
 * return early while it is null, and upCommentNum keeps its replyNum, both count labels and the
 * "square_comment_num" event in step.
 */
package com.almefen.chat.ui.main.square

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.dino.R
import com.lordefen.dino.databinding.ActivitySquareDetailBinding
import com.lordefen.dino.databinding.LayoutRecycleItemPopularAllBinding
import com.almefen.chat.app.base.BaseActivity
import com.almefen.chat.common.DateHelper
import com.almefen.chat.common.TextSpanHelper
import com.almefen.chat.common.TipDialog
import com.almefen.chat.ext.loadImage
import com.almefen.chat.ui.main.square.adapter.ChildCommentAdapter
import com.almefen.chat.ui.main.square.adapter.CommentAdapter
import com.almefen.chat.ui.main.square.vm.SquareViewModel
import com.almefen.chat.ui.share.ShareBean
import com.almefen.chat.ui.share.ShareDialog
import com.almefen.chat.ui.user.dialog.ReportDialog
import com.almefen.chat.util.AudioPlayManager
import com.almefen.chat.util.ShareLinkHelper
import com.almefen.chat.util.UserPageRouter
import com.almefen.chat.util.reportEvent
import com.almefen.chat.widget.ninegrid.ImageInfo
import com.almefen.chat.widget.ninegrid.NineGridImageAdapter
import com.almefen.model.Models
import com.almefen.netframe.JsonReceivingFormat.Page
import com.almefen.netframe.JsonReceivingFormat.Result
import com.almefen.netframe.enuminfo.Gender
import com.almefen.netframe.enuminfo.SquareType
import com.almefen.netframe.pojo.Comment
import com.almefen.netframe.pojo.SimpleReplyChild
import com.almefen.netframe.pojo.SquareBean
import com.almefen.netframe.pojo.UserStaticBean
import com.xujiaji.happybubble.BubbleLayout

import f.d.a.c.f0
import f.d.a.c.h1
import f.d.a.c.k0
import f.d.a.c.k1
import f.d.a.c.v
import f.d.a.c.w0

/**
 * Screen for a single post; open it through startSquareDetail so the id and open-comment extras
 * are set.
 */
class SquareDetailActivity : BaseActivity() {
    /**
     * The first access inflates the layout and calls setContentView, so the content view is set
     * when initView first touches binding.
     */
    private val binding: ActivitySquareDetailBinding by lazy {
        ActivitySquareDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * The post card, inflated separately from the list; lateinit, so it must not be read before
     * initView runs.
     */
    private lateinit var bindingSquareItem: LayoutRecycleItemPopularAllBinding
    /**
     * Stays -1 when the extra is missing, and that value is still passed to getSquareDetail.
     */
    private var blogId: Int = -1
    /**
     * Used once: onPageResult opens the comment input and then clears this flag, so later pages do
     * not reopen it.
     */
    private var openComment: Boolean = false
    /**
     * Null until onDetailResult receives a successful result; the card, counters and most click
     * handlers read from it.
     */
    private var squareBean: SquareBean? = null
    private var skeletonScreen: ViewSkeletonScreen? = null
    private val viewModel by viewModels<SquareViewModel>()
    /**
     * NONE is enough because the adapter is only touched from main-thread UI callbacks.
     */
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { CommentAdapter() }

    /**
     * Created on first access, which happens when initView hands it to mAdapter; setInfo and
     * upCommentNum later set its text.
     */
    private val commentNumView: TextView by lazy(LazyThreadSafetyMode.NONE) {
        createCommentNumView()
    }

    /**
     * initParam must run before initData so blogId is set. initView must run before initObserver
     * because an observer can fire as soon as it is registered if the LiveData already holds a
     * value, and those handlers use bindingSquareItem.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
        initView()
        initObserver()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any voice clip started from this screen's voice view so it does not keep playing
        // after the screen closes.
        AudioPlayManager.instance.stop()
    }

    private fun initParam() {
        blogId = intent.getIntExtra(BLOG_ID, -1)
        openComment = intent.getBooleanExtra(OPEN_COMMENT, false)
    }

    private fun initData() {
        // The result arrives through squareDetailData and is handled in onDetailResult.
        viewModel.getSquareDetail(blogId)
    }

    override fun initConfig() {
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun initView() {
        reportEvent("进入动态详情页")
        //加载动态
        binding.rvSquareDetail.apply {
            layoutManager = LinearLayoutManager(this@SquareDetailActivity)
            adapter = mAdapter
        }
        // The card is inflated with rvSquareDetail as parent so it gets list layout params, but it
        // is not attached; it is passed to mAdapter.O below instead.
        bindingSquareItem = LayoutRecycleItemPopularAllBinding.bind(
            LayoutInflater.from(this)
                .inflate(R.layout.layout_recycle_item_popular_all, binding.rvSquareDetail, false)
        )
        // On the detail page the card hides its operation icon and shows the post time.
        bindingSquareItem.ivRecycleItemPopularOperation.isVisible = false
        bindingSquareItem.tvRecycleItemPopularTime.isVisible = true
        //加载底部
        bindingSquareItem.tvRecycleItemPopularShare.setOnClickListener { onShareClick(it) }
        bindingSquareItem.tvRecycleItemPopularComment.setOnClickListener { onCommentBarClick(it) }
        binding.srlSquareDetail.z { onRefresh() }
        binding.ivSquareDetailBack.setOnClickListener { onBackClick(it) }
        binding.ivSquareDetailMore.setOnClickListener { onMoreClick(it) }
        mAdapter.w0().a { refreshCommentsLoadMore() }
        // Clicking a reply inside a comment's child list opens a type 2 input that shows that
        // reply's nickname. Both parentPos and the reply are passed on, so addComment can address
        // both levels.
        mAdapter.setOnChildItemClickListener { adapter, parentPos, currentPos, _ ->
            val child = adapter.t0(currentPos)
            val dialog = CommentInputDialog.newInstance(2, child.nickname)
            dialog.setOnSendListener { comment, type ->
                addComment(comment, type, parentPos, child)
                dialog.dismiss()
            }
            dialog.show(supportFragmentManager, dialog::class.simpleName)
        }
        //删除评论
        mAdapter.setOnChildItemLongClickListener { childCommentAdapter, parentPos, currentPos, itemView ->
            val comment = mAdapter.t0(parentPos)
            val child = childCommentAdapter.t0(currentPos)
            val userModel = Models.userModel
            val isAdmin = (userModel.userRole?.isAdmin() ?: 0) == 1
            val isSelf = (userModel.loggedUser?.userId ?: "") == child.userId
            val isPublisher = squareBean?.userId == child.userId
            getBubbleDialog(itemView, isSelf || isPublisher || isAdmin) { select ->
                if (select == 0) { //举报
                    ReportDialog.newInstance(child.userId, "1")
                        .show(supportFragmentManager, ReportDialog::class.simpleName)
                } else if (select == 1) { //删除
                    showDeleteAgainDialog(
                        h1.d(R.string.continue_to_delete_this_comment),
                        agreeWarn = {
                            viewModel.deleteComment(child.id, 2) {
                                // After the server deletes the reply, the row leaves the child
                                // list, the parent comment's replyNum drops by one and the post
                                // total drops by one.
                                childCommentAdapter.X0(currentPos)
                                comment.replyNum -= 1
                                upCommentNum(-1)
                            }
                        }
                    )
                }
            }.show()
        }
        // Toggles a comment's reply list between the two-reply preview and the full list. It
        // returns silently when the footer has no label or arrow view.
        mAdapter.setOnFooterClickListener { adapter, position ->
            val comment = mAdapter.t0(position)
            // 查看更多量是2
            val tv: TextView =
                adapter.i0()?.findViewById(R.id.tv_open_or_close) ?: return@setOnFooterClickListener
            val ivArrow =
                adapter.i0()?.findViewById<ImageView>(R.id.iv_comment_footer_arrow)
                    ?: return@setOnFooterClickListener
            // When the list already holds at least replyNum entries it collapses back to the first
            // two replies. For example, with replyNum 5 the label reads show-more, then 3, then
            // reply.
            if (adapter.data.size >= comment.replyNum) {
                //收缩
                adapter.B1(comment.simpleReplyChild?.take(2))
                tv.text =
                    "" + h1.d(R.string.show_more) + (comment.replyNum - 2) + h1.d(R.string.reply)
                ivArrow.rotation = 0f
            } else {
                // Otherwise it fetches the replies, with a second argument of true when only the
                // two-reply preview is shown. The label and arrow change only when the result is
                // Success.
                viewModel.getReplyList(comment.id, adapter.data.size == 2) {
                    if (it is Result.Success) {
                        adapter.F(it.data)
                        tv.text = h1.d(R.string.recover)
                        ivArrow.rotation = 180f
                    }
                }
            }
        }
        // The bottom comment bar opens a type 0 input, which posts a top-level comment on this
        // post.
        binding.tvSquareDetailComment.setOnClickListener {
            val fragment = CommentInputDialog.newInstance(0).apply {
                setOnSendListener { comment, type ->
                    addComment(comment, type)
                    dismiss()
                }
            }
            fragment.show(supportFragmentManager, fragment::class.simpleName)
        }
        // The card goes in first and the count label second, so the card stays above the label.
        mAdapter.O(bindingSquareItem.root)
        mAdapter.O(commentNumView)
        // The skeleton covers the card until onDetailResult hides it on a successful load.
        skeletonScreen = Skeleton.bind(bindingSquareItem.root)
            .load(R.layout.layout_recycle_item_popular_skeleton) //设置骨架屏样式资源文件
            .color(R.color.white) //设置骨架屏背景色
            .show() //显示骨架屏，调用该方法后开始显示骨架屏。
        mAdapter.m1(R.layout.layout_empty_square_comment)
        mAdapter.A1(true)
        //点击评论条目
        mAdapter.e { _, _, i -> onCommentItemClick(i) }
        //点赞
        mAdapter.m { _, view, i -> onCommentLikeClick(view, i) }
        //删除评论
        mAdapter.n { _, view, i -> onCommentLongClick(view, i) }
        bindingSquareItem.tvRecycleItemPopularLike.setOnClickListener { onLikeClick(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun initObserver() {
        // Each observer forwards to a named handler below; the follow and like events come from
        // the app-wide LiveEventBus rather than the view model.
        viewModel.tipData.observe(this) { showTipDialog(it) }
        //接收第一请求
        viewModel.squareDetailData.observe(this) { onDetailResult(it) }
        //回复列表
        viewModel.commentPageData.observe(this) { onPageResult(it) }
        //回复评论
        viewModel.addCommentData.observe(this) { onCommentAdded(it) }
        //回复列表返回
        viewModel.addReplyData
            .observe(this) { onChildCommentsLoaded(it) }
        //关注结果回调
        LiveEventBus.get<Any>("follow_state")
            .observe(this) { onFollowStateChanged(it) }
        LiveEventBus.get<Any>("like_state")
            .observe(this) { onLikeStateChanged(it) }
        viewModel.topData.observe(this) { onTopStateChanged(it) }
        viewModel.deleteData.observe(this) { onDeleteSuccess(it) }
    }

    private fun onLikeClick(view: View) {
        val squareBean = squareBean ?: return
        viewModel.like(squareBean)
    }


    /**
     * Pull-to-refresh needs the post id, so before the detail loads it only shows a toast. Passing
     * true makes onPageResult receive a first flag of true.
     */
    private fun onRefresh() {
        if (squareBean == null) {
            ToastUtils.W("动态信息有误")
            return
        }
        viewModel.getCommentList(squareBean!!.id, true)
    }


    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onMoreClick(view: View) {
        val squareBean = squareBean ?: return
        ShareDialog.showMore(this, squareBean) { text ->
            onMoreSelect(squareBean, text)
        }
    }

    private fun onMoreSelect(squareBean: SquareBean, text: String?) {
        // Matches the chosen option by its displayed string, so the labels ShareDialog shows must
        // equal these resources. Both the set-top and cancel-top labels call setTop, and
        // onTopStateChanged then flips isTop.
        when (text) {
            h1.d(R.string.square_report) -> {
                reportEvent("动态_举报")
                ReportDialog.newInstance(squareBean.id.toString(), "0")
                    .show(supportFragmentManager, ReportDialog::class.simpleName)
            }

            h1.d(R.string.square_set_top), h1.d(R.string.square_set_top_c) -> {
                viewModel.setTop(squareBean)
            }

            h1.d(R.string.square_delete) -> {
                showDeleteAgainDialog(
                    h1.d(R.string.continue_to_delete_this_moment),
                    agreeWarn = { viewModel.deleteSquare(squareBean) }
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun createCommentNumView(): TextView {
        return TextView(this).apply {
            textSize = 14f
            setTextColor(Color.parseColor("#3F396A"))
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, v.w(20f), 0, v.w(10f))
            }
        }
    }

    /**
     * Builds the long-press popup anchored to showView, with no pointer arrow (look length and
     * width 0). Choosing report calls select with 0 and choosing delete calls it with 1. Any
     * option click dismisses the popup, and isShowDel is passed to CommentOperateDialog.
     */
    private fun getBubbleDialog(
        showView: View,
        isShowDel: Boolean = false,
        select: (Int) -> Unit
    ): CommentOperateDialog {
        val bubbleLayout = BubbleLayout(this).apply {
            setBubbleColor(Color.WHITE)
            setLookLength(0)
            setLookWidth(0)
            setBubbleRadius(v.w(8f))
            setShadowColor(Color.parseColor("#21000000"))
            setShadowX(0)
            setShadowRadius(v.w(6f))
            setBubblePadding(v.w(2f))
        }
        val bubbleDialog = CommentOperateDialog(this, isShowDel)
            .p<CommentOperateDialog>(showView)
            .n<CommentOperateDialog>(bubbleLayout)
        bubbleDialog.setOnOptionClickListener {
            when (it?.id) {
                R.id.tv_opo_comment_report -> {
                    select.invoke(0)
                }

                R.id.tv_opo_comment_delete -> {
                    select.invoke(1)
                }
            }
            bubbleDialog.dismiss()
        }
        return bubbleDialog
    }

    /**
     * Posts text from CommentInputDialog. type 0 is a comment on the post, type 1 replies to the
     * comment at position, and type 2 replies to childItem under that comment. position keeps its
     * default of -1 only for type 0.
     */
    private fun addComment(
        content: String,
        type: Int,
        position: Int = -1,
        childItem: SimpleReplyChild? = null
    ) {
        k0.l(content)
        // Without a logged-in user's nickname nothing is sent.
        val loggedUser = Models.userModel.loggedUser?.nickName
            ?: return

        when (type) {
            0 -> {
                //主评论
                squareBean?.apply {
                    viewModel.addComment(id, userId, content, loggedUser)
                }
            }

            1 -> {
                //发表回复
                val parentComment = mAdapter.t0(position)
                // parentPosition is forwarded so the returned reply (the first value of
                // addReplyData's pair) can be matched to its row in onChildCommentsLoaded.
                viewModel.addComment(parentComment.blogId,
                    parentComment.blogUserId,
                    content,
                    loggedUser,
                    1,
                    parentComment.id.toString(),
                    parentComment.userInfoVo.userId,
                    replyNickname = parentComment.userInfoVo.nickname,
                    parentPosition = position
                )
            }

            2 -> {

                //回复别人的回复
                val parentComment = mAdapter.t0(position)
                // This check comes after the parent lookup, so the parent is read even when no
                // reply was given.
                childItem ?: return
                viewModel.addComment(childItem.blogId,
                    childItem.blogUserId,
                    content,
                    loggedUser,
                    2,
                    parentComment.id.toString(),
                    parentComment.userInfoVo.userId,
                    childItem.id.toString(),
                    childItem.nickname,
                    childItem.userId,
                    parentPosition = position
                )
            }
        }
    }

    /**
     * Fills the card from squareBean. Because userInfoVo is read with !!, a post without user info
     * throws here.
     */
    private fun setInfo() {
        val squareBean = squareBean ?: return
        val userInfo = squareBean.userInfoVo!!
        bindingSquareItem.ivRecycleItemPopularAvatar.apply {
            loadImage(userInfo.avatarUrl, R.drawable.not_loaded)
            setOnClickListener {
                // The click reads the field again instead of the local copy, so it sees whatever
                // post is current when tapped.
                UserPageRouter.open(
                    this@SquareDetailActivity,
                    this@SquareDetailActivity.squareBean!!.userId
                )
            }
        }

        //昵称
        bindingSquareItem.tvRecycleItemPopularName.text = userInfo.nickname

        //年龄
        bindingSquareItem.tvRecycleItemPopularAge.text =
            DateHelper.getAge(userInfo.birthday ?: "").toString()
        // 非关注也非自己
        val myUserId = Models.userModel.loggedUser?.userId
        // The follow button is hidden for a post already followed (isFollow 1) or for the
        // logged-in user's own post.
        bindingSquareItem.ivPopularFollow.isGone =
            squareBean.isFollow == 1 || myUserId == squareBean.userId
        bindingSquareItem.ivPopularFollow.setOnClickListener {
            viewModel.follow(squareBean)
        }
        //置顶
        bindingSquareItem.llRecycleItemPopularTopping.isGone = squareBean.isTop == 0
        //性别
        bindingSquareItem.tvRecycleItemPopularAge.isSelected = userInfo.gender == Gender.Male
        //富豪等级
        if (userInfo.level == 0) {
            // Level 0 hides the icon; otherwise the resource name is built from the level, so
            // level 3 gives "ic_wealth_level_3".
            bindingSquareItem.ivRecycleItemPopularLevel.isGone = true
        } else {
            bindingSquareItem.ivRecycleItemPopularLevel.setImageResource(
                w0.g(
                    "ic_wealth_level_${userInfo.level}"
                )
            )
            bindingSquareItem.ivRecycleItemPopularLevel.isVisible = true
        }
        val content = squareBean.content                             //文字内容
        if (content.isNullOrBlank()) {
            bindingSquareItem.tvRecycleItemPopularContent.visibility = View.GONE
        } else {
            bindingSquareItem.tvRecycleItemPopularContent.visibility = View.VISIBLE

            bindingSquareItem.tvRecycleItemPopularContent.text = TextSpanHelper.format(
                this,
                bindingSquareItem.tvRecycleItemPopularContent,
                content
            )
        }
        //认证
        val officialText = userInfo.content
        if (officialText.isNullOrBlank()) {
            bindingSquareItem.tvRecycleItemPopularOfficial.isGone = true
        } else {
            bindingSquareItem.tvRecycleItemPopularOfficial.isVisible = true
            bindingSquareItem.tvRecycleItemPopularOfficial.text = userInfo.content
            bindingSquareItem.tvRecycleItemPopularOfficial.helper.p2(
                w0.f(w0.g("ic_authentication_${userInfo.type}"))
            )
        }
        //地址
        val place = squareBean.address
        // There is no else branch, so for a blank address the location view keeps its layout
        // visibility.
        if (!place.isNullOrBlank()) {
            bindingSquareItem.tvRecycleItemPopularLocation.isVisible = true
            bindingSquareItem.tvRecycleItemPopularLocation.text = squareBean.address
        }


        bindingSquareItem.tvRecycleItemPopularShare.text = squareBean.shareNum.toString()
        bindingSquareItem.tvRecycleItemPopularLike.isSelected = squareBean.isLike == 1
        bindingSquareItem.tvRecycleItemPopularLike.text = squareBean.likeNum.toString()
        bindingSquareItem.tvRecycleItemPopularComment.text = squareBean.replyNum.toString()
        // The same replyNum feeds the card counter and the "comment(N)" label; upCommentNum later
        // keeps both in step.
        commentNumView.text = h1.d(R.string.comment) + "(${squareBean.replyNum})"
        //时间
        bindingSquareItem.tvRecycleItemPopularTime.text =
            DateHelper.formatTime(k1.W0(squareBean.createTime))
        val nineGridView = bindingSquareItem.nineGridRecycleItemPopularPhoto
        if (squareBean.type == SquareType.PHOTO || squareBean.type == SquareType.TEXT_AND_PHOTO) {
            nineGridView.isVisible = true

            // statics is read with a TypeToken for List<ImageInfo>. Each image's id is then set to
            // its index, so the preview can tell the images apart.
            val imageInfos: List<ImageInfo>? =
                f0.i(
                    squareBean.statics,
                    object : TypeToken<List<ImageInfo>>() {}.type
                )
            imageInfos?.forEachIndexed { index, imageInfo ->
                imageInfo.id = index
            }
            if (imageInfos != null && imageInfos.isNotEmpty()) {
                val mAdapter = NineGridImageAdapter(this, imageInfos)
                if (imageInfos.size == 1) {
                    imageInfos[0].run {
                        // A single image sets its own aspect ratio, for example 1080 by 720 gives
                        // 1.5. The 1f makes the division floating point.
                        nineGridView.setSingleImageRatio(imageWidth * 1f / imageHeight)
                    }
                }
                nineGridView.setAdapter(mAdapter)
                mAdapter.setOnImageClickListener { _, position ->
                    SquareImagePreviewActivity.start(
                        this,
                        imageInfos,
                        this@SquareDetailActivity.squareBean!!,
                        position
                    )
                }
            }
        } else {
            nineGridView.isGone = true
        }
        // 语音
        if (squareBean.type == SquareType.VOICE) {
            // A voice post needs both duration and url in statics; if either is missing the voice
            // view stays hidden.
            val userStaticBean: UserStaticBean? =
                f0.h(
                    squareBean.statics,
                    UserStaticBean::class.java
                )
            val duration = userStaticBean?.duration
            val url = userStaticBean?.url
            if (duration != null && url != null) {
                bindingSquareItem.voiceViewSquareDetail.setVoiceData(
                    duration.toInt(),
                    url.toString()
                )
                bindingSquareItem.voiceViewSquareDetail.isVisible = true
            } else {
                bindingSquareItem.voiceViewSquareDetail.isGone = true
            }
        } else {
            bindingSquareItem.voiceViewSquareDetail.isGone = true
        }
    }

    private fun refreshCommentsLoadMore() {
        // Loads the next page of comments without the refresh flag, so onPageResult gets a first
        // flag of false.
        viewModel.getCommentList(squareBean!!.id)
    }

    private fun onCommentBarClick(view: View) {
        val fragment =
            CommentInputDialog.newInstance(0).apply {
                setOnSendListener { comment, type ->
                    addComment(comment, type)
                    dismiss()
                }
            }
        fragment.show(supportFragmentManager, fragment::class.simpleName)
    }

    /**
     * Shares a link to this post, with the same publisher text plus URL as both title and content.
     */
    private fun onShareClick(view: View) {
        val squareBean = squareBean ?: return
        val shareUrl = ShareLinkHelper.getSquareShareUrl(squareBean.id)
        val shareBean = ShareBean().apply {
            title = h1.e(R.string.dynamics_were_released, squareBean.userInfoVo?.nickname)
                .toString() + '\n' + shareUrl
            content = h1.e(R.string.dynamics_were_released, squareBean.userInfoVo?.nickname)
                .toString() + '\n' + shareUrl
            this.shareUrl = shareUrl
        }
        ShareDialog.create(this, shareBean) { success, tip ->
            if (success) {
                //增加分享量
                viewModel.addShareNum(this@SquareDetailActivity.squareBean!!.id) {
                    this@SquareDetailActivity.squareBean?.let { bean ->
                        bean.shareNum += 1
                        bindingSquareItem.tvRecycleItemPopularShare.text = bean.shareNum.toString()
                    }
                }
            } else {
                ToastUtils.W(tip)
            }
        }
            .show()
    }

    /**
     * Tapping a comment opens a type 1 reply input showing the author's nickname, or an empty
     * string when it is null.
     */
    private fun onCommentItemClick(position: Int) {
        val replyContent = mAdapter.t0(position)
        val dialog =
            CommentInputDialog.newInstance(
                1,
                replyContent.userInfoVo.nickname ?: ""
            ).apply {
                setOnSendListener { comment, type ->
                    addComment(comment, type, position)
                    dismiss()
                }
            }

        dialog.show(supportFragmentManager, dialog::class.simpleName)
    }

    private fun onCommentLikeClick(view: View, i: Int) {
        val item = mAdapter.t0(i)
        when (view.id) {
            R.id.tv_recycle_item_comment_like -> {
                // After the like call, the row at i plus mAdapter.o0() is notified. The non-null
                // payload 0 asks RecyclerView for a partial rebind of that row.
                viewModel.likeComment(item) {
                    mAdapter.notifyItemChanged(
                        i + mAdapter.o0(),
                        0
                    )
                }
            }
        }
    }

    /**
     * Long-press on a top-level comment anchors the popup to its content text. Delete is offered
     * under the same author, publisher or admin rule used for replies.
     */
    private fun onCommentLongClick(
        view: View,
        position: Int
    ): Boolean {
        val item = mAdapter.t0(position)
        // 自己或者发布的
        val loggedUser = Models.userModel
        val myUserId = loggedUser.loggedUser?.userId ?: ""
        val contentView =
            view.findViewById<View>(R.id.tv_recycle_item_comment_content)
        getBubbleDialog(
            contentView,
            myUserId == item.userId || squareBean?.userId == item.userId
                    || (loggedUser.userRole?.isAdmin() ?: 0) == 1
        ) {
            if (it == 0) { //举报
                val f = ReportDialog.newInstance(item.userId, "1")
                f.show(supportFragmentManager, ReportDialog::class.simpleName)
            } else if (it == 1) { //删除
                TipDialog(this)
                    .title(getString(R.string.tips))
                    .message(h1.d(R.string.continue_to_delete_this_comment))
                    .cancelText(h1.d(R.string.tip_cancel))
                    .confirmText(h1.d(R.string.tip_confirm))
                    .onConfirm {
                        viewModel.deleteComment(item.id, 1) {
                            mAdapter.X0(position)
                            // Deleting a comment also removes its replies from the total. For
                            // example, a comment with 3 replies lowers replyNum by 4.
                            upCommentNum(-(item.replyNum + 1))
                        }
                    }
                    .show()
            }
        }
            .show()

        // Returning true consumes the long press.
        return true
    }

    private fun showTipDialog(message: String?) {
        // A null message is shown as an empty string.
        TipDialog(this, false, true)
            .message(message ?: "")
            .confirmText(getString(R.string.tip_confirm))
            .show()
    }

    /**
     * Confirm runs agreeWarn. dismiss runs on every dismissal, including after confirm, and
     * defaults to doing nothing.
     */
    private fun showDeleteAgainDialog(warnText: String, agreeWarn: () -> Unit, dismiss: () -> Unit = {}) {
        val dialog: Dialog = TipDialog(f.d.a.c.a.P())
            .title(getString(R.string.tips))
            .message(warnText)
            .cancelText(getString(R.string.tip_cancel))
            .confirmText(getString(R.string.tip_confirm))
            .onConfirm { agreeWarn() }
        dialog.setOnDismissListener { dismiss() }
        dialog.show()
    }

    /*动态详情数据*/
    private fun onDetailResult(result: Result<SquareBean>) {
        // Any result other than Success closes the screen. On success the skeleton is hidden
        // before setInfo fills the real card.
        if (result is Result.Success) {
            this@SquareDetailActivity.squareBean = result.data
            skeletonScreen?.hide()
            setInfo()
        } else {
            finish()
        }
    }

    /*回复列表数据*/
    private fun onPageResult(t1: Pair<Boolean, Page<Comment>>) {
        // Each page result first ends a pull-to-refresh still in progress on srlSquareDetail.
        if (binding.srlSquareDetail.c0()) {
            binding.srlSquareDetail.s()
        }
        // The input opens with the first page result, not on create, and the flag is cleared so it
        // opens only once.
        if (openComment) {
            val fragment = CommentInputDialog.newInstance(0).apply {
                setOnSendListener { comment, type ->
                    addComment(comment, type)
                    dismiss()
                }
            }
            fragment.show(supportFragmentManager, fragment::class.simpleName)
            openComment = false
        }
        val page = t1.second
        // The first flag is true for a refresh from onRefresh and false for a load-more page, and
        // it picks B1 or G for the records.
        if (t1.first) {
            mAdapter.B1(page.records)
        } else {
            mAdapter.G(page.records)
        }
        // An empty or null page and a non-empty page take different w0 calls.
        if (page.records.isNullOrEmpty()) {
            mAdapter.w0().C(true)
        } else {
            mAdapter.w0().A()
        }
    }

    /*新增评论*/
    private fun onCommentAdded(comment: Comment) {
        // A new top-level comment goes in at index 0, the total rises by one and the list scrolls
        // to the top so it is visible.
        mAdapter.D(0, comment)
        upCommentNum(1)
        binding.rvSquareDetail.scrollToPosition(0)
    }

    /*新增二级回复*/
    private fun onChildCommentsLoaded(t1: Pair<Int, SimpleReplyChild>) {
        // Looks up the child list of the parent row at the reply's parent position shifted by
        // o0(). When that lookup is not a RecyclerView the list is left alone, but the counts
        // below still rise.
        val lineRv =
            mAdapter.F0(
                t1.first + mAdapter.o0(),
                R.id.rv_recycle_item_child_comment
            )

        if (lineRv is RecyclerView) {
            (lineRv.adapter as ChildCommentAdapter)
                .apply {
                    // A parent that had no replies has its child list container hidden, so it is
                    // made visible before the reply is handed to F.
                    if (data.size == 0) {
                        (lineRv.parent as? View)?.isVisible = true
                    }
                }.F(t1.second)
        }

        val comment = mAdapter.t0(t1.first)
        comment.replyNum += 1
        upCommentNum(1)
    }

    /*关注状态改变*/
    @Suppress("UNCHECKED_CAST")
    private fun onFollowStateChanged(value: Any?) {
        // Only Pair is checked at runtime; a non-Boolean second value throws on the next line. The
        // first element is compared with this post's user, so only that user's follow events
        // update this card.
        val t1 = value as Pair<String, Boolean>
        if (squareBean?.userId != t1.first) return
        squareBean?.isFollow = if (t1.second) 1 else 0
        bindingSquareItem.ivPopularFollow.isGone = t1.second
    }

    /*喜欢状态改变*/
    private fun onLikeStateChanged(value: Any?) {
        squareBean?.run {
            // Flips isLike between 0 and 1, so 0+1 mod 2 gives 1 and 1+1 mod 2 gives 0; likeNum
            // moves one step in the same direction. The event value is ignored, so any like_state
            // post flips this card.
            this.isLike = (this.isLike + 1) % 2
            this.likeNum = if (this.isLike == 1) {
                this.likeNum + 1
            } else {
                this.likeNum - 1
            }
            bindingSquareItem.tvRecycleItemPopularLike.isSelected = this.isLike == 1

            bindingSquareItem.tvRecycleItemPopularLike.text = this.likeNum.toString()
        }
    }

    /*置顶状态改变*/
    private fun onTopStateChanged(t1: Pair<*, *>?) {
        // Flips isTop locally after a set-top result and posts blog_refresh so list screens
        // reload.
        ToastUtils.T(R.string.success)
        squareBean?.run {
            this.isTop = if (this.isTop == 1) 0 else 1
            bindingSquareItem.llRecycleItemPopularTopping.isGone = this.isTop == 0
            LiveEventBus.get<Boolean>("blog_refresh").post(true)
        }
    }

    /*删除状态改变*/
    private fun onDeleteSuccess(t1: Pair<*, *>?) {
        // After a post is deleted, list screens are told to refresh with blog_refresh and this
        // screen closes.
        ToastUtils.T(R.string.success)
        LiveEventBus.get<Boolean>("blog_refresh").post(true)
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun upCommentNum(num: Int) {
        val squareBean = squareBean ?: return
        squareBean.replyNum += num
        bindingSquareItem.tvRecycleItemPopularComment.text = squareBean.replyNum.toString()
        commentNumView.text = h1.d(R.string.comment) + "(${squareBean.replyNum})"
        LiveEventBus.get<Pair<Int, Int>>("square_comment_num").post(
            squareBean.id to squareBean.replyNum
        )
    }

    companion object {
        private const val BLOG_ID = "blog_id"
        private const val OPEN_COMMENT = "open_comment"

        /**
         * openComment defaults to false; when it is true the comment input opens as soon as the
         * first comment page arrives.
         */
        fun startSquareDetail(context: Context, blogId: Int, openComment: Boolean = false) {
            context.startActivity(
                Intent(context, SquareDetailActivity::class.java)
                    .putExtra(BLOG_ID, blogId)
                    .putExtra(OPEN_COMMENT, openComment)
            )
        }
    }
}
