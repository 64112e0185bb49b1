/*
 * Shows one post with its comment thread, and lets the user follow the author, like the post,
 * share it, manage its topics and write, reply to, like, report or delete comments. onCreate
 * builds the views, then registers the observers, then asks the view model for the post by blogId.
 * A successful result fills the header and loads the first comment page; any other result closes
 * the screen. The loaded post is cached in squareBean and its counters are changed in place.
 * Changes are broadcast, or picked up from other screens, through LiveEventBus keys such as
 * follow_state, like_state, topic_put, square_comment_num and blog_refresh.
 */
package com.lordefen.dynamic.ui

import app.image.showDialog
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.google.gson.reflect.TypeToken
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.R as CommonR
import com.lordefen.common.base.old.BaseActivity
import com.lordefen.common.base.old.ContainerActivity
import com.lordefen.common.bean.SimpleReplyChild
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.bean.TopicBean
import com.lordefen.common.bean.UserStaticBean
import app.push.link.Gender
import app.push.link.PopularType
import app.image.load
import com.lordefen.common.provider.IUserProvider
import app.router.RouterCenter
import app.storage.UIResult as UiResult
import app.emoji.model.AppInitHelper as RichTextHelper
import app.storage.AppConfig
import app.rennevia.ChoiceHelper
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.common.util.ShareBean
import app.rennevia.VoicePlayManager
import app.rennevia.getMeetItemTime
import app.rennevia.parseAge
import app.ui.tipdialog.TipsDialog
import com.lordefen.common.widget.ninegrid.ImageInfo
import com.lordefen.common.widget.ninegrid.NineGridImageAdapter
import com.lordefen.dynamic.R
import app.dynamic.adapter.ChildCommentAdapter
import app.dynamic.adapter.CommentAdapter
import app.dynamic.adapter.TopicAdapter2
import com.lordefen.dynamic.databinding.ActivitySquareDetailBinding
import com.lordefen.dynamic.databinding.LayoutRecycleItemPopularAllBinding
import com.lordefen.dynamic.dialog.CommentInputDialog
import app.dynamic.dialog.CommentOperateDialog
import com.lordefen.dynamic.dialog.ReportSquareDialog
import com.lordefen.dynamic.util.PopupHelper
import app.dynamic.square.vm.SquareViewModel
import app.lifecycle.ext.launch
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.xujiaji.happybubble.BubbleLayout

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils

@Route(path = "/Dynamic/Detail")
class SquareDetailActivity : BaseActivity() {


    /**
     * The first access inflates the layout and installs it as the content view, so the first touch
     * in initView is what sets the screen content.
     */
    private val binding by lazy { ActivitySquareDetailBinding.inflate(layoutInflater).apply { setContentView(root) } }

    /**
     * Passed unchanged to getSquareDetail. It stays -1 when the route carries no blog_id.
     */
    @Autowired(name = "blog_id")
    @JvmField
    var blogId: Int = -1

    @Autowired(name = "topic_id")
    @JvmField
    var topicId: Int = 0

    /**
     * One-shot flag. When set, the first comment page to arrive opens the post-level input dialog,
     * and then the flag is cleared so later pages do not open it again.
     */
    @Autowired(name = "open_comment")
    @JvmField
    var openComment: Boolean = false


    private val viewModel by viewModels<SquareViewModel>()
    private val mAdapter by lazy(LazyThreadSafetyMode.NONE) { CommentAdapter() }
    /**
     * Assigned in initView. The observers, setInfo and setTopicInfo all read it, so initView must
     * run before any of them.
     */
    private lateinit var bindingSquareItem: LayoutRecycleItemPopularAllBinding
    /**
     * Shown over the post header from initView until the detail result succeeds.
     */
    private var skeletonScreen: ViewSkeletonScreen? = null
    /**
     * Second list header, showing the localized "comment" word followed by the count in
     * parentheses. setInfo and upCommentNum keep its text in step with replyNum.
     */
    private val commentNumView by lazy(LazyThreadSafetyMode.NONE) { createCommentNumView() }
    /**
     * Null until getSquareDetail succeeds. Most handlers return early while it is null.
     */
    private var squareBean: SquareBean? = null

    /**
     * These accessors let other classes reach the view model, the post and the header binding.
     * getBindingSquareItem throws if it is called before initView has assigned the binding.
     */
    fun getViewModelOf() = viewModel
    fun getSquareBean() = squareBean
    fun getBindingSquareItem() = bindingSquareItem

    /**
     * Used for the login user id and admin flags, and passed into the view model's comment and
     * like calls.
     */
    @Autowired
    lateinit var userProvider: IUserProvider
    /**
     * Builds the count label as a 14sp text view with 20dp above it and 10dp below it. It has no
     * parent until initView adds it as a header.
     */
    private fun createCommentNumView() = TextView(this).apply {
        textSize = 14f
        setTextColor(Color.parseColor("#3F396A"))
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(
                0,
                ConvertUtils.dp2px(20f),
                0,
                ConvertUtils.dp2px(10f)
            )
        }
    }


    /**
     * Only the request is made here. The result is handled in the squareDetail observer.
     */
    private fun initData() {
        viewModel.getSquareDetail(blogId)

    }

    private fun initObserver() {


        // Shows the emitted message in a TipsDialog that has only a confirm button. A null message
        // is shown as empty text.
        viewModel.muteStatus.observe(this) { err ->
            TipsDialog(this, false, true).setContentText(err ?: "")
                .setConfirmText(getString(CommonR.string.tip_confirm))
                .show()

        }
        viewModel.squareDetail.observe(this) {
            if (it is UiResult.Success) {
                // A successful result is assumed to carry a SquareBean. The cast throws if the
                // data has any other type.
                squareBean = it.data as SquareBean
                skeletonScreen?.hide()
                setInfo()
                // The first page of comments loads with the post.
                onRefresh()

            } else {
                // Any result that is not a Success closes the screen, since nothing can be shown
                // without the post.
                finish()
            }
        }
        // Each emission is a pair. first chooses between replacing the list (true) and appending
        // to it (false), and second holds the page's records.
        viewModel.oneComment.observe(this) { pair ->
            if (binding.smartRefresh.isRefreshing)
                // Any arriving page ends a running pull-to-refresh.
                binding.smartRefresh.finishRefresh()
            if (openComment) {
                val commentInputDialog = CommentInputDialog.newInstance(0)
                commentInputDialog.setInputCallBack { text, status ->
                    addComment(text, status)
                    commentInputDialog.dismiss()
                }
                commentInputDialog.display(supportFragmentManager)
                openComment = false
            }
            val p = pair.second
            // setList replaces the rows on a refresh, and addData appends a further page after a
            // load-more.
            if (pair.first) mAdapter.setList(p.records)
            else
                mAdapter.addData(p.records)

            if (!p.records.isNullOrEmpty())
                // A page with records lets load-more fire again. An empty or null page calls
                // loadMoreEnd(true), which stops further load-more requests.
                mAdapter.loadMoreModule.loadMoreComplete()
            else mAdapter.loadMoreModule.loadMoreEnd(true)
        }

        //增加评论内容改变
        viewModel.squareComment.observe(this) {
            // Index 0 of the data list sits below the two header views, so a new top-level comment
            // shows first. The total count then goes up by one.
            mAdapter.addData(0, it)
            upCommentNum(1)
            binding.rvSquareDetail.scrollToPosition(0)


        }
        // pair.first is the parent comment's index in the data list, and pair.second is the new
        // reply to add under it.
        viewModel.childOneComment.observe(this) { pair ->
            val index = pair.first
            val adapter =
                mAdapter.getViewByPosition(mAdapter.headerLayoutCount + index, R.id.rv_recycle_item_child_comment) as? RecyclerView

            if (adapter != null) {
                (adapter.adapter as ChildCommentAdapter).run {
                    // An empty reply list means its container was hidden, so the container is
                    // shown before the first reply is added.
                    if (data.size == 0) {
                        (adapter.parent as? View)?.visibility = View.VISIBLE
                    }
                    addData(pair.second)
                }
            }

            val size = mAdapter.data.size
            // Bounds check before getItem, so a stale index only skips the counter update.
            if (size > 0 && index >= 0 && index < size) {
                mAdapter.getItem(index).run {
                    // The parent's own reply count and the post's total both go up by one. The
                    // parent's count is later read by the expand handler and by the delete
                    // handler.
                    this.replyNum++
                    upCommentNum(1)
                }
            }
        }


        //关注
        LiveEventBus.get<Pair<String?, Boolean>>("follow_state")
            .observe(this) {
                // This screen posts follow_state itself after a follow, so the local follow also
                // updates the button through this observer. Other users' follows are ignored.
                if (it.first != squareBean?.userId) return@observe
                // The post's follow flag and the button are updated together. The button is hidden
                // when following and shown again when not.
                squareBean?.isFollow = if (it.second) 1 else 0
                bindingSquareItem.apply {
                    ivPopularFollow.visibility = if (it.second) View.GONE else View.VISIBLE
                }
            }
        //点赞
        LiveEventBus.get<Int>("like_state")
            .observe(this) {
                val bean = squareBean ?: return@observe
                // The posted value is ignored, and each event flips the like state. For example,
                // isLike 0 with likeNum 5 becomes isLike 1 with likeNum 6, and the next event
                // brings it back to 0 and 5.
                bean.isLike = (bean.isLike + 1) % 2
                bean.likeNum = if (bean.isLike == 1) bean.likeNum + 1 else bean.likeNum - 1
                bindingSquareItem.apply {
                    tvRecycleItemPopularLike.isSelected = bean.isLike == 1
                    tvRecycleItemPopularLike.text = bean.likeNum.toString()
                }

            }
        viewModel.delSquareStatus.observe(this) {
            // After a successful delete, the list screens are told to refresh through
            // blog_refresh, and this screen closes.
            ToastUtils.showShort(CommonR.string.success)
            LiveEventBus.get<Boolean>("blog_refresh").post(true)
            finish()
        }

        LiveEventBus.get<Pair<Int, List<TopicBean>>>("topic_put")
            .observe(this) {
                val bean = squareBean
                // Only updates for this post's id are applied. The topic list is created if it is
                // missing, then its contents are replaced, and the topic row is rebuilt.
                if (bean != null && bean.id == it.first) {
                    if (bean.topicInfo == null) bean.topicInfo = arrayListOf()
                    bean.topicInfo?.clear()
                    bean.topicInfo?.addAll(it.second)
                    setTopicInfo()
                }
            }
    }

    //气泡弹窗
    private fun getBubbleDialog(
        showView: View,
        isShowDel: Boolean,
        select: (Int) -> Unit
    ): CommentOperateDialog {
        // White bubble with an 8dp radius, a 6dp shadow and no pointer, since the look length and
        // width are both 0.
        val bubbleLayout = BubbleLayout(this).apply {
            setBubbleColor(Color.WHITE)
            setLookLength(0)
            setLookWidth(0)
            setBubbleRadius(ConvertUtils.dp2px(8f))
            setShadowColor(Color.parseColor("#21000000"))
            setShadowX(0)
            setShadowRadius(ConvertUtils.dp2px(6f))
            setBubblePadding(ConvertUtils.dp2px(2f))
        }
        // The operation dialog is anchored to showView. isShowDel controls whether the dialog
        // shows its delete entry.
        val codDialog = CommentOperateDialog(this@SquareDetailActivity, isShowDel)
            .setClickedView<CommentOperateDialog>(showView)
            .setBubbleLayout<CommentOperateDialog>(bubbleLayout)    // 气泡

        codDialog.setClickListener {
            // The report entry maps to select(0) and the delete entry maps to select(1). The
            // dialog is dismissed after any click, even one on neither entry.
            when (it?.id) {
                R.id.tv_opo_comment_report -> {
                    select(0)
                }
                R.id.tv_opo_comment_delete -> {
                    select(1)
                }
            }
            codDialog.dismiss()


        }

        return codDialog

    }

    @SuppressLint("SetTextI18n")
    private fun setInfo() {
        // Needs the cached post. The author's userInfoVo is dereferenced with !!, so a post
        // without author info throws here.
        val bean = squareBean ?: return
        bindingSquareItem.apply {

            ivRecycleItemPopularAvatar.load(bean.userInfoVo!!.avatarUrl)
            ivRecycleItemPopularAvatar.setOnClickListener {
                RouterCenter.navigateUserDetail(bean.userId)
            }
            tvRecycleItemPopularName.text = bean.userInfoVo!!.nickname

            // A missing birthday is passed to parseAge as an empty string, and the result is shown
            // as text.
            tvRecycleItemPopularSexAge.text = parseAge(bean.userInfoVo!!.birthday ?: "").toString()

            val loginUserId = userProvider.getLoginUserId()
            // The follow button is shown only when the user does not already follow the author and
            // the author is not the logged-in user.
            ivPopularFollow.visibility = if (bean.isFollow != 1 && loginUserId != bean.userId) View.VISIBLE else View.GONE
            ivPopularFollow.setOnClickListener {
                launch {
                    // Each emission posts follow_state with the author id and true. The
                    // follow_state observer in initObserver then hides the button. A new observer
                    // is added on each click.
                    viewModel.followLiveData(bean.userId).observe(this@SquareDetailActivity) {
                        LiveEventBus.get<Pair<String?, Boolean>>("follow_state").post(bean.userId to true)
                        PopupHelper.showSuccess(ActivityUtils.getTopActivity())
                    }
                }
            }
            llRecycleItemPopularTopping.visibility = View.GONE


            // The selected state of the sex/age label marks a male author.
            tvRecycleItemPopularSexAge.isSelected = bean.userInfoVo!!.gender == Gender.Male
            // Level 0 hides the badge. Other levels pick a drawable by name, e.g. level 3 gives
            // "ic_wealth_level_3". isGrayLevel picks the ImageUtils.toGray form of the bitmap.
            if (bean.userInfoVo == null || bean.userInfoVo!!.level != 0) {
                val b = ImageUtils.getBitmap(
                    ResourceUtils.getDrawableIdByName("ic_wealth_level_${bean.userInfoVo!!.level}")
                )
                // The gray form of the bitmap is used when the user info asks for it, and the
                // plain bitmap otherwise.
                if (bean.userInfoVo!!.isGrayLevel) {
                    ivRecycleItemPopularLevel.setImageBitmap(ImageUtils.toGray(b))
                } else {
                    ivRecycleItemPopularLevel.setImageBitmap(b)
                }
                ivRecycleItemPopularLevel.visibility = View.VISIBLE
            } else {
                ivRecycleItemPopularLevel.visibility = View.GONE
            }

            // Blank or null content hides the text view. Otherwise the text is rendered with emoji
            // support.
            if (bean.content.isNullOrBlank()) {
                tvRecycleItemPopularContent.visibility = View.GONE
            } else {
                tvRecycleItemPopularContent.visibility = View.VISIBLE
                RichTextHelper.setEmojiText(tvRecycleItemPopularContent, bean.content ?: "", false)
            }

            if (bean.userInfoVo?.certContent.isNullOrBlank()) {
                tvRecycleItemPopularOfficial.visibility = View.GONE
            } else {
                tvRecycleItemPopularOfficial.visibility = View.VISIBLE
                tvRecycleItemPopularOfficial.text = bean.userInfoVo?.certContent
                // Only a non-negative certType sets an icon, looked up by name; for example, 2
                // gives "ic_authentication_2". A null or negative type keeps the view's existing
                // icon.
                bean.userInfoVo?.certType?.takeIf { it >= 0 }?.also {
                    tvRecycleItemPopularOfficial.helper.setIconNormal(ResourceUtils.getDrawable(ResourceUtils.getDrawableIdByName("ic_authentication_$it")))
                }
            }
            // The location is only ever made visible here. When the address is blank the view
            // keeps whatever visibility the layout gave it.
            if (!bean.address.isNullOrBlank()) {
                tvRecycleItemPopularLocation.visibility = View.VISIBLE
                tvRecycleItemPopularLocation.text = bean.address
            }
            tvRecycleItemPopularShare.text = bean.shareNum.toString()
            tvRecycleItemPopularLike.isSelected = bean.isLike == 1

            tvRecycleItemPopularLike.text = bean.likeNum.toString()

            tvRecycleItemPopularComment.text = bean.replyNum.toString()

            // Kept in the same format as upCommentNum, so that both code paths produce the same
            // label.
            commentNumView.text = StringUtils.getString(CommonR.string.comment) + "(${bean.replyNum})"
            // createTime is parsed with TimeUtils' default pattern, and the millis are turned into
            // display text by getMeetItemTime.
            tvRecycleItemPopularTime.text = getMeetItemTime(TimeUtils.string2Millis(bean.createTime))
            val grid = nineGridRecycleItemPopularPhoto
            if (bean.type == PopularType.PHOTO || bean.type == PopularType.TEXT_AND_PHOTO) {
                grid.visibility = View.VISIBLE

                // statics holds a JSON array of images. Each image's id is set to its index so
                // that the preview can address it.
                val photos = GsonUtils.fromJson<MutableList<ImageInfo>>(bean.statics,
                    object : TypeToken<MutableList<ImageInfo>>() {}.type)
                photos?.forEachIndexed { i, image ->
                    image.id = i
                }
                if (!photos.isNullOrEmpty()) {
                    val adapter = NineGridImageAdapter(this@SquareDetailActivity, photos) // 设置适配器

                    if (photos.size == 1) { // 设置单图的宽高比
                        val imageInfo = photos[0]
                        // A single image uses its own aspect ratio. For example, 1080 by 720 gives
                        // 1.5.
                        val scale = imageInfo.imageWidth.toFloat() / imageInfo.imageHeight
                        grid.setSingleImageRatio(scale)
                    }
                    grid.setAdapter(adapter)

                    // The preview opens on the tapped photo, with the full list and the post.
                    adapter.setOnPhotoClickListener { _, pos ->

                        SquareImagePreviewActivity.start(this@SquareDetailActivity, photos, bean, pos)

                    }
                }
            } else {
                grid.visibility = View.GONE
            }


            if (bean.type == PopularType.VOICE) { //语音

                // For voice posts, statics is parsed as one UserStaticBean. The voice view is
                // shown only when both a duration and a url are present.
                val staticBean: UserStaticBean? =
                    GsonUtils.fromJson<UserStaticBean>(bean.statics, UserStaticBean::class.java)
                val duration = staticBean?.duration
                val url = staticBean?.url
                if (duration != null && url != null) {
                    voiceViewSquareDetail.setVoicePath(duration.toInt(), url)
                    voiceViewSquareDetail.visibility = View.VISIBLE

                } else {
                    voiceViewSquareDetail.visibility = View.GONE
                }
            } else {
                voiceViewSquareDetail.visibility = View.GONE
            }

            setTopicInfo()
        }
    }

    /**
     * Builds a new adapter and layout manager on each call. It is called from setInfo and from the
     * topic_put observer, so a rebuild replaces the old row entirely.
     */
    private fun setTopicInfo() {
        val topicAdapter = TopicAdapter2()
        bindingSquareItem.fblDynamicTopic.run {
            layoutManager = SafeLinearLayoutManager(this.context, RecyclerView.HORIZONTAL, false)
            adapter = topicAdapter
        }
        squareBean?.topicInfo?.let { topicAdapter.setList(it) }
        topicAdapter.setOnItemClickListener { _, _, i ->
            topicAdapter.data[i].let { bean ->
                if (ActivityUtils.getTopActivity()::class != ContainerActivity::class) {
                    val name: String = TopicDynamicFragment::class.java.canonicalName!!
                    val bundle = Bundle().apply {
                        putInt("square_type", 0)
                        putInt("topic_id", bean.id)
                    }
                    ContainerActivity.startContainerActivity(this, name, bundle)
                }
                ReportUtils.onEvent("动态_进入话题详情")
            }
        }
    }


    /**
     * Builds the dialog on the current top activity. Confirm runs agreeWarn. dismiss is wired to
     * the dialog's dismiss listener, and it defaults to doing nothing.
     */
    private fun showDeleteAgainDialog(warnText: String, agreeWarn: () -> Unit, dismiss: () -> Unit = {}) {
        val dialog = TipsDialog(ActivityUtils.getTopActivity())
            .setTitleText(getString(CommonR.string.tips))
            .setContentText(warnText)
            .setCancelText(getString(CommonR.string.tip_cancel))
            .setConfirmText(getString(CommonR.string.tip_confirm))
            .setConfirmListener { _ ->
                agreeWarn()

            }
        dialog.setOnDismissListener { dismiss() }
        dialog.show()
    }

    /**
     * type picks the level of the comment: 0 comments on the post, 1 replies to the top-level
     * comment at position, and 2 replies to childItem under that comment. position is an index in
     * the data list, without the headers. The input dialogs pass their status straight through as
     * type.
     */
    private fun addComment(content: String, type: Int, position: Int = -1, childItem: SimpleReplyChild? = null) {
        LogUtils.d(content)
        when (type) {
            0 -> {
                //item
                val bean = squareBean ?: return
                viewModel.addComment(
                    bean.id,
                    bean.userId,
                    content,
                    userProvider,
                )
            }
            1 -> {
                //评论
                val bean = mAdapter.getItem(position)
                // The reply carries the parent comment's id and author, and position is passed so
                // that the view model can report which row it belongs to.
                viewModel.addComment(
                    bean.blogId,
                    bean.blogUserId,
                    content,
                    userProvider,
                    type,
                    bean.id.toString(),
                    bean.userInfoVo.userId,
                    parentNickname = bean.userInfoVo.nickname,
                    position = position
                )
            }
            2 -> {
                //子评论
                val bean = mAdapter.getItem(position)
                // A child reply cannot be built without the reply it answers, so the call is
                // skipped.
                if (childItem == null) return
                // The blog ids come from the child reply. The parent fields still come from the
                // top-level comment at position, and the reply target is the child's id, nickname
                // and user.
                viewModel.addComment(
                    childItem.blogId,
                    childItem.blogUserId,
                    content,
                    userProvider,
                    type,
                    bean.id.toString(),
                    bean.userInfoVo.userId,
                    childItem.id.toString(),
                    childItem.nickname,
                    childItem.userId,
                    position = position
                )

            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun upCommentNum(num: Int) {
        val bean = squareBean ?: return
        bean.replyNum = bean.replyNum + num
        bindingSquareItem.tvRecycleItemPopularComment.text = bean.replyNum.toString()
        commentNumView.text = StringUtils.getString(CommonR.string.comment) + "(${bean.replyNum})"
        LiveEventBus.get<Pair<Int, Int>>("square_comment_num").post(bean.id to bean.replyNum)
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    private fun initView() {
        // Sends the page-enter analytics event.
        ReportUtils.onEvent("进入动态详情页")
        binding.rvSquareDetail.run {
            layoutManager = SafeLinearLayoutManager(this@SquareDetailActivity)
            adapter = mAdapter
        }
        // Inflated against the RecyclerView without attaching it, so that it gets list layout
        // params before it is added as a header.
        bindingSquareItem = LayoutRecycleItemPopularAllBinding.bind(
            LayoutInflater.from(this)
                .inflate(R.layout.layout_recycle_item_popular_all, binding.rvSquareDetail, false)
        )
        bindingSquareItem.apply {
            // On this screen the header hides the item's operation button and always shows the
            // time.
            ivRecycleItemPopularOperation.visibility = View.GONE
            tvRecycleItemPopularTime.visibility = View.VISIBLE


            tvRecycleItemPopularShare.setOnClickListener {
                //分享
                shareSquare()
            }
            tvRecycleItemPopularComment.setOnClickListener {
                onCommentInputClick()
            }

        }
        binding.apply {
            smartRefresh.setOnRefreshListener {
                onRefresh()
            }
            ivNavBack.setOnClickListener {
                onBackClick(it)
            }
            ivLeftMore.setOnClickListener {
                onReportClick(it)
            }
        }

        // Next page request. Its result comes back through the oneComment observer.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }

        // A tap on a nested reply opens a type-2 input prefilled with that reply's nickname.
        // parentPos and the tapped child are kept for addComment.
        mAdapter.setRvChildItemClickListener { a, parentPos, currentPos, view ->
            val adapter = a as ChildCommentAdapter

            val child = adapter.getItem(currentPos)
            val commentInputDialog = CommentInputDialog.newInstance(2, child.nickname)
            commentInputDialog.setInputCallBack { text, status ->
                addComment(text, status, parentPos, child)
                commentInputDialog.dismiss()
            }
            commentInputDialog.display(supportFragmentManager)
        }

        mAdapter.setRvChildItemLongClickListener { a, parentPos, currentPos, view ->
            val com = mAdapter.getItem(parentPos)
            val adapter = a as ChildCommentAdapter
            val childItem = adapter.getItem(currentPos)
            // A null login user counts as not being an admin.
            val isAdmin = userProvider.getLoginUser()?.isBlogAdmin ?: 0
            val dynamicAdmin = isAdmin == 1
            val bean1 = userProvider.getLoginUserId() == childItem.userId
            val bean2 = squareBean?.userId == childItem.userId
            // Delete is offered when the reply was written by the logged-in user, or was written
            // by the post's author, or when the login user has isBlogAdmin set to 1.
            getBubbleDialog(
                view, bean1 || bean2 || dynamicAdmin
            ) {
                when (it) {
                    0 -> {
                        //举报
                        val dialog =
                            ReportSquareDialog.newInstance(childItem.userId, "1")
                        dialog.display(supportFragmentManager)
                    }
                    1 -> {
                        //删除
                        TipsDialog(this@SquareDetailActivity)
                            .setTitleText(getString(CommonR.string.tips))
                            .setContentText(StringUtils.getString(CommonR.string.continue_to_delete_this_comment))
                            .setCancelText(StringUtils.getString(CommonR.string.tip_cancel))
                            .setConfirmText(StringUtils.getString(CommonR.string.tip_confirm))
                            .setConfirmListener {
                                launch {
                                    // Deletes with level 2. On success the reply's row is removed,
                                    // and both the parent's reply count and the post's total drop
                                    // by one.
                                    viewModel.deleteCommentLiveData(childItem.id, 2).observe(this@SquareDetailActivity) {
                                        ToastUtils.showShort(CommonR.string.success)
                                        adapter.removeAt(currentPos)
                                        com.replyNum--
                                        upCommentNum(-1)
                                    }
                                }
                            }

                            .show()
                    }
                }
            }.show()

        }

        // Toggles a comment's nested replies. When every reply is already shown (size at least
        // replyNum), the list collapses to the first two. The footer then shows the remaining
        // count; for example, replyNum 7 gives 5. Otherwise more replies are requested.
        mAdapter.setExpandOrOpenListener { a, i ->
            val com = mAdapter.getItem(i)
            val adapter = a as ChildCommentAdapter
            // Both footer views must exist. Without them the tap does nothing.
            val footerView = adapter.footerLayout?.findViewById<TextView>(R.id.tv_open_or_close)
                ?: return@setExpandOrOpenListener
            val footerIcon = adapter.footerLayout?.findViewById<ImageView>(R.id.iv_comment_footer_arrow) ?: return@setExpandOrOpenListener

            if (adapter.data.size >= com.replyNum) {
                adapter.setList(com.simpleReplyChild?.take(2))
                footerView.text =
                    "${StringUtils.getString(CommonR.string.show_more)}${com.replyNum - 2}${StringUtils.getString(CommonR.string.reply)}"
                footerIcon.rotation = 0f
            } else {
                // isOpenMore is true only when exactly the two preview replies are shown.
                // ReplyListCallback receives the adapter and footer views to update them with the
                // result.
                val isOpenMore = adapter.data.size == 2
                viewModel.getTwoComment(com.id, isOpenMore, ReplyListCallback(adapter, com, footerView, footerIcon))
            }
        }
        binding.tvSquareComment.setOnClickListener {
            onCommentInputClick()
        }

        // The header order is the post first and then the count label. headerLayoutCount, used for
        // position offsets elsewhere, counts both.
        mAdapter.addHeaderView(bindingSquareItem.root)

        mAdapter.addHeaderView(commentNumView)

        // The skeleton covers the post header until the squareDetail observer hides it.
        skeletonScreen = Skeleton.bind(bindingSquareItem.root)
            .load(R.layout.layout_recycle_item_popular_skeleton)
            .color(CommonR.color.color_white).show()

        mAdapter.setEmptyView(R.layout.layout_empty_square_comment)
        mAdapter.run {
            // The headers stay visible while the empty view is shown, so a post without comments
            // still displays.
            headerWithEmptyEnable = true
            // A tap on a top-level comment opens a type-1 input addressed to that comment's
            // author.
            setOnItemClickListener { _, _, i ->
                val parentPos = i
                val item = mAdapter.getItem(parentPos)
                val commentInputDialog = CommentInputDialog.newInstance(1, item.userInfoVo.nickname)
                commentInputDialog.setInputCallBack { text, status ->
                    addComment(text, status, parentPos)
                    commentInputDialog.dismiss()
                }
                commentInputDialog.display(supportFragmentManager)
            }

            setOnItemChildClickListener { _, view, i ->
                val item = mAdapter.getItem(i)
                when (view.id) {

                    R.id.tv_recycle_item_comment_like -> {

                        viewModel.likeComment(userProvider, item) {
                            // The adapter position is the data index plus the header count. The
                            // payload 0 allows a partial rebind of the row.
                            mAdapter.notifyItemChanged(i + mAdapter.headerLayoutCount, 0)
                        }


                    }
                }
            }
            setOnItemLongClickListener { a, view, i ->
                val parentPos = i

                val com = mAdapter.getItem(parentPos)
                // Here the admin check is isDynamicAdmin. The nested-reply handler uses the
                // isBlogAdmin field instead.
                val dynamicAdmin = userProvider.isDynamicAdmin()
                val bean1 = userProvider.getLoginUserId() == com.userId
                val bean2 = squareBean?.userId == com.userId
                // The long-pressed row must contain the comment content view, because !! throws
                // otherwise. The bubble anchors to it.
                val showView = view.findViewById<View>(R.id.tv_recycle_item_comment_content)!!
                getBubbleDialog(
                    showView, bean1 || bean2 || dynamicAdmin
                ) {
                    when (it) {
                        0 -> {
                            //举报
                            val dialog =
                                ReportSquareDialog.newInstance(com.userId, "1")
                            dialog.display(supportFragmentManager)
                        }
                        1 -> {
                            //删除
                            TipsDialog(this@SquareDetailActivity)
                                .setTitleText(getString(CommonR.string.tips))
                                .setContentText(StringUtils.getString(CommonR.string.continue_to_delete_this_comment))
                                .setCancelText(StringUtils.getString(CommonR.string.tip_cancel))
                                .setConfirmText(StringUtils.getString(CommonR.string.tip_confirm))
                                .setConfirmListener {
                                    launch {
                                        // Deletes with level 1. The total drops by the comment
                                        // plus its replies; for example, a comment with 3 replies
                                        // subtracts 4.
                                        viewModel.deleteCommentLiveData(com.id, 1).observe(this@SquareDetailActivity) {
                                            ToastUtils.showShort(CommonR.string.success)
                                            a.removeAt(parentPos)
                                            upCommentNum(-(com.replyNum + 1))
                                        }
                                    }
                                }
                                .show()
                        }
                    }
                }.show()
                // Returning true consumes the long press, so no click follows it.
                true
            }
        }
        bindingSquareItem.tvRecycleItemPopularLike.setOnClickListener {
            onLikeButtonClick(it)
        }
    }

    /**
     * Opens a type-0 input for a comment on the post itself.
     */
    private fun onCommentInputClick() {
        val commentInputDialog = CommentInputDialog.newInstance(0)
        commentInputDialog.setInputCallBack { text, status ->
            addComment(text, status)
            commentInputDialog.dismiss()
        }
        commentInputDialog.display(supportFragmentManager)
    }

    private fun onLikeButtonClick(view: View) {
        val bean = squareBean ?: return
        // No view is changed here. In this class the like button and count change only in the
        // like_state observer.
        viewModel.likeSquare(userProvider, bean)
    }

    private fun onBackClick(it: View) = onBackPressed()

    /**
     * it.first is the action code from the admin popup. Codes with no branch here are ignored.
     */
    private fun onReportClick(view: View) {
        val bean = squareBean ?: return
        PopupHelper.showAdminDialog(this, bean) {
            when (it.first) {
                200 -> {
                    // For code 200, a post that already has three or more topics is refused with a
                    // toast before the picker opens.
                    if ((bean.topicInfo?.size ?: 0) >= 3) {
                        ToastUtils.showShort(CommonR.string.maximum_add_to_3_topics)
                        return@showAdminDialog
                    }
                    // The picker starts from the current topics. The chosen topic ids are sent
                    // with the same code, and the list is rebuilt when topic_put arrives.
                    SelectTopicBottomSheetFragment.newInstance(bean.topicInfo?.toTypedArray(), 200)
                        .setSelectListener { topics -> viewModel.removeOrPutTopic(200, bean.id, *topics.map { t -> t.id }.toIntArray()) }
                        .show(supportFragmentManager, SelectTopicBottomSheetFragment::class.simpleName)
                }
                201 -> {
                    SelectTopicBottomSheetFragment.newInstance(bean.topicInfo?.toTypedArray(), 201)
                        .setSelectListener { topics -> viewModel.removeOrPutTopic(201, bean.id, *topics.map { t -> t.id }.toIntArray()) }
                        .show(supportFragmentManager, SelectTopicBottomSheetFragment::class.simpleName)
                }
                //删除
                5 -> {
                    // Code 5 asks for confirmation before deleting; code 6 (not interested) only hides the post.
                    showDeleteAgainDialog(
                        warnText = StringUtils.getString(CommonR.string.continue_to_delete_this_moment),
                        agreeWarn = { viewModel.deleteSquare(bean) }
                    )
                }
                //举报
                2 -> {
                    ReportUtils.onEvent("动态_举报")
                    // Reports the post by its id, with kind "0". Comment reports elsewhere in this
                    // class use "1" with the user id.
                    val dialog = ReportSquareDialog.newInstance(bean.id.toString(), "0")
                    dialog.display(supportFragmentManager)
                }
                6->{
                    viewModel.notInterestSquare(bean)
                }

            }
        }

    }

    /**
     * Without a loaded post it only shows a toast. Otherwise it asks for the comment list again,
     * passing true.
     */
    private fun onRefresh() {

        val bean = squareBean
        if (bean == null) {
            ToastUtils.showShort("动态信息有误")
            return
        }
        viewModel.getOneComment(bean.id, true)
    }

    private fun onLoadMore() {
        // Requests the next page without the refresh flag. The post must already be loaded here,
        // because of the !! on squareBean.
        viewModel.getOneComment(squareBean!!.id)
    }

    private fun shareSquare() {
        val bean = squareBean ?: return
        val shareUrl = AppConfig.getShareUrl(bean.id)
        val shareItem = ShareBean()
        val nickname = bean.userInfoVo?.nickname

        // The title and the content get the same text: the localized string filled with the
        // author's nickname, then a newline and the share URL.
        shareItem.title = StringUtils.getString(CommonR.string.dynamics_were_released, nickname) + "\n" + shareUrl
        shareItem.content = StringUtils.getString(CommonR.string.dynamics_were_released, nickname) + "\n" + shareUrl
        shareItem.shareUrl = shareUrl
        // A successful share starts LiveShareCountCoroutine, and a failed share shows the returned
        // error as a toast.
        ChoiceHelper.share(this, shareItem) { success, err ->
            if (success) {
                launch {
                    LiveShareCountCoroutine(this@SquareDetailActivity).start()
                }

            } else {
                ToastUtils.showShort(err)
            }
        }.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This order is required: initView assigns the header binding that the observers use, and
        // initData starts the request whose result those observers handle.
        initView()
        initObserver()
        initData()
    }


    override fun onDestroy() {
        // The shared voice player is released when this screen is destroyed, which also stops any
        // voice clip started from the post.
        VoicePlayManager.getInstance().release()
        super.onDestroy()
    }
}
