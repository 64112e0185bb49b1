/*
 * Lets the user compose and publish a post made of text plus either up to nine photos or one voice
 * clip, with an optional location and selected topics. The photo grid's adapter always holds a
 * placeholder item with id -1 that opens the picker, so every photo count and type decision
 * filters that item out. The visibility of llStateVoice marks whether a recorded clip is attached,
 * and flCommon hosts either the emoji panel or the recorder. initView builds the placeholder and
 * an empty location before bindListeners wires everything, and initVoiceView must assign
 * voiceRecordFragment before any lambda that reads it runs. Publishing first passes a
 * sensitive-word check and then a mute check, and hands the built post to PublishManager.
 */
package com.lordefen.dynamic.ui

import app.dynamic.adapter.TopicAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lordefen.common.R
import app.push.link.Gender
import app.push.link.PopularType as SquareType
import com.lordefen.common.bean.LocationBean
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.bean.TopicBean
import com.lordefen.common.bean.UserImageBean
import com.lordefen.common.bean.UserInfo
import com.lordefen.common.bean.UserInfoVo
import com.lordefen.common.bean.UserStaticBean
import app.ui.tipdialog.TipsDialog
import app.emoji.model.AppInitHelper
import app.emoji.model.Emoji
import com.lordefen.common.face.FaceFragment
import com.lordefen.common.provider.IUserProvider
import app.rennevia.GlideImageEngine
import com.lordefen.dynamic.ui.PhotoSelectCallback
import app.rennevia.OpenSelectPicUtils as PicSelectUtil
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import app.rennevia.SensitiveWordFilter
import app.location.AmapLocator
import app.location.SystemLocator
import com.lordefen.common.voice.VoiceRecordFragment
import com.lordefen.common.widget.DinoRecordView
import com.lordefen.dynamic.adapter.AddStatePhotoAdapter
import com.lordefen.dynamic.databinding.ActivityEditUserStateBinding
import com.lordefen.dynamic.service.PublishManager
import app.dynamic.square.vm.SquareViewModel
import com.lordefen.lib_base.base.BaseVbActivity
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils

class PublishStateActivity : BaseVbActivity<ActivityEditUserStateBinding>() {

    // 目标人
    private var targetUserId: String = ""
    /**
     * Filled from the login user in initView; its fields become the author snapshot in startPush,
     * and targetUserId falls back to an empty string when there is no login user.
     */
    private var targetUser: UserInfo? = null //目前的用户信息

    // 添加图片的占位项
    private var addLocalMedia: LocalMedia? = null
    /**
     * startPush reads this with !!, so it must never be null. initView seeds an empty
     * LocationBean, showLocationView replaces it with a real result, and resetLocationView
     * restores an empty one.
     */
    private var mLocation: LocationBean? = null
    /**
     * Set when a recording completes. It is serialized as the statics of a VOICE post, and its
     * file is deleted when the voice card is removed.
     */
    private var mLocalVoice: UserStaticBean? = null

    // 广场的view model
    private val mViewModel: SquareViewModel by viewModels()

    // 录音界面
    private lateinit var voiceRecordFragment: VoiceRecordFragment

    //图片适配器
    private val mPhotoAdapter: AddStatePhotoAdapter by lazy { AddStatePhotoAdapter() }
    //话题适配器
    private val topicAdapter: TopicAdapter by lazy(LazyThreadSafetyMode.NONE) { TopicAdapter() }

    //输入法管理
    private val mInputManager: InputMethodManager
        get() = Utils.getApp()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * Filled by ARouter injection; initView reads it first thing, so injection has to happen
     * before initView runs.
     */
    @Autowired
    lateinit var userProvider: IUserProvider

    /**
     * 是否已补回添加图片的占位项
     */
    private var isAdded = false

    /**
     * 恢复当前初始状态
     */
    private val restoreInit = {
        mBinding.flCommon.visibility = View.GONE
        FragmentUtils.hide(voiceRecordFragment)
        mBinding.ivStateEmoji.setImageDrawable(ResourceUtils.getDrawable(R.drawable.chat_emoji))
        mBinding.ivStateMic.setImageDrawable(ResourceUtils.getDrawable(R.drawable.chat_mic))
    }

    /**
     * Any typed text, more than one adapter item (the placeholder plus at least one photo), a
     * recorder not in its initial state, or a visible voice card selects the lose-data warning.
     * For example, an empty draft with only the placeholder has size 1 and gets the no-data text.
     * Confirming finishes the activity in both cases.
     */
    private val quitDialog = {
        val string = if (mBinding.etContent.text.toString().isNotEmpty()) {
            this.getString(R.string.edit_state_quit_data)
        } else if (mPhotoAdapter.data.size > 1) {
            this.getString(R.string.edit_state_quit_data)
        } else if (voiceRecordFragment.getStatus() != DinoRecordView.RecordStatus.STATUS_INIT) {
            this.getString(R.string.edit_state_quit_data)
        } else if (mBinding.llStateVoice.visibility == View.VISIBLE) {
            this.getString(R.string.edit_state_quit_data)
        } else {
            this.getString(R.string.edit_state_quit_no_data)
        }
        showQuitDialog(string, { finish() })
    }

    /**
     * The button labels are crossed: the confirm slot shows tip_cancel and the cancel slot shows
     * tip_confirm. agreeWarn is bound to the cancel listener, so the button labelled with
     * tip_confirm runs it. dismissWarn runs on every dismissal, including after agreeing.
     */
    private fun showQuitDialog(warnText: String, agreeWarn: () -> Unit, dismissWarn: () -> Unit = {}) {
        val dialog =
            TipsDialog(ActivityUtils.getTopActivity())
                .setTitleText(getString(R.string.tips))
                .setContentText(warnText)
                .setConfirmText(getString(R.string.tip_cancel))
                .setCancelText(getString(R.string.tip_confirm))
                .setCancelListener {
                    agreeWarn.invoke()
                }
        dialog.setOnDismissListener {
            dismissWarn.invoke()
        }
        dialog.show()
    }

    /**
     * A non-null location is cached as JSON in PreferenceDef.mCurLocation, so a later
     * loadSavedLocation shows it without another query. A null result resets the location row.
     */
    override fun initObserver() {
        /**
         * 位置信息
         */
        mViewModel.queryLocationData.observe(this) {
            if (it != null) {
                PreferenceDef.mCurLocation = GsonUtils.toJson(it)
            }
            showLocationView(it)
        }
    }

    /**
     * The order matters here. The placeholder LocalMedia gets id -1, the marker every photo filter
     * excludes, and must exist before initAddPicView adds it with !!. The empty LocationBean keeps
     * startPush's !! reads valid. A one-shot AMap locate starts here and is released in onDestroy.
     */
    override fun initView(savedInstanceState: Bundle?) {
        targetUser = userProvider.getLoginUser()
        targetUserId = targetUser?.userId ?: ""
        addLocalMedia = LocalMedia()
        addLocalMedia?.id = -1
        mLocation = LocationBean()
        val locator = AmapLocator.getInstance(Utils.getApp())
        locator.locateOnce()
        bindListeners()
    }

    /**
     * Back is routed through the quit dialog, so the activity never closes without confirmation.
     */
    override fun onBackPressed() {
        quitDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the voice card's player and the AMap locator started in initView.
        mBinding.voiceView.release()
        val locator = AmapLocator.getInstance(Utils.getApp())
        locator.release()
    }

    private fun bindListeners() {
        // Focuses the editor and toggles the soft keyboard so it is up when the screen opens.
        mBinding.etContent.requestFocus()
        mInputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        mBinding.etContent.setOnClickListener {
            // Tapping the editor is refused while the recorder panel is showing a recording in
            // progress. Otherwise the bottom panel closes and the keyboard comes up.
            if (voiceRecordFragment.isVisible && voiceRecordFragment.getStatus() != DinoRecordView.RecordStatus.STATUS_INIT) {
                ToastUtils.showShort(StringUtils.getString(R.string.state_voice_first))
                return@setOnClickListener
            }
            restoreInit()
            mInputManager.showSoftInput(mBinding.etContent, 0)
        }

        mBinding.ivStateClose.setOnClickListener {
            quitDialog()
        }


        mBinding.tvStatePublish.setOnClickListener {
            val curContent = mBinding.etContent.text.toString()
            // Every sensitive word is masked with "*", so any difference from the typed text means
            // a sensitive word is present and publishing is refused. Unchanged text is published
            // as typed.
            val newContent = SensitiveWordFilter.replaceSensitive(curContent, "*")
            if (newContent != curContent) {
                ToastUtils.showShort(R.string.tip_sensitive_word)
                return@setOnClickListener
            }
            val newTopic = topicAdapter.data
            val pictureData =
                mPhotoAdapter.data.filter { it.id != -1L }

            // Photos take priority. Without photos, a visible voice card makes a VOICE post
            // carrying mLocalVoice as JSON, and non-empty text alone makes a TEXT post. Otherwise
            // a toast asks for content. For example, two photos plus text produce a PHOTO post
            // that includes the text.
            if (pictureData.isEmpty()) {
                if (mBinding.llStateVoice.visibility == View.VISIBLE) {
                    startPush(SquareType.VOICE, newContent, GsonUtils.toJson(mLocalVoice), newTopic)
                } else if (newContent.isNotEmpty()) {
                    startPush(SquareType.TEXT, newContent, null, newTopic)
                } else {
                    ToastUtils.showShort(getString(R.string.edit_state_no_content))
                }
                return@setOnClickListener
            }
            // Each photo keeps its path and size, and its position in the filtered list becomes
            // its order, so the second photo gets index 1.
            val imageArray = pictureData.mapIndexed { index, media ->
                UserImageBean(media.availablePath, media.height, media.width, index)
            }
            startPush(
                SquareType.PHOTO,
                newContent,
                GsonUtils.toJson(imageArray),
                newTopic
            )
        }

        // Taps are debounced to one per 1000 ms. With location permission the row switches to its
        // locating look and loadSavedLocation fills it, either at once or later through the
        // observer.
        ClickUtils.applyGlobalDebouncing(mBinding.rlStateLocation, 1000L) {
            this.checkPermission(*arrayOf("LOCATION")) {
                if (it) {
                    mInputManager.showSoftInput(mBinding.etContent, 0)
                    mBinding.ivLoc.setImageResource(R.drawable.state_location_focus)
                    mBinding.tvStateLocation.text = getString(R.string.edit_state_locationing)
                    mBinding.tvStateLocation.setTextColor(ColorUtils.getColor(R.color.color_52CCC4))
                    mBinding.ivLocDelete.visibility = View.GONE
                    loadSavedLocation()
                } else {
                    ToastUtils.showShort("no location permission ")
                }
            }
        }

        mBinding.ivLocDelete.setOnClickListener {
            mInputManager.showSoftInput(mBinding.etContent, 0)
            // Drops the chosen location and returns the row to its default look.
            resetLocationView()
        }

        mBinding.llAddTopic.setOnClickListener {
            // Three topics is the cap. The current topics go to the bottom sheet as an array, and
            // the ones it returns are appended.
            if (topicAdapter.data.size >= 3) {
                ToastUtils.showShort(R.string.maximum_add_to_3_topics)
                return@setOnClickListener
            }
            val topicArray = topicAdapter.data.toTypedArray()
            SelectTopicBottomSheetFragment.newInstance(topicArray)
                .setSelectListener { newTopics ->
                    topicAdapter.addData(newTopics)
                }
                .show(
                    supportFragmentManager,
                    SelectTopicBottomSheetFragment::class.simpleName
                )
            ReportUtils.report("发布_添加话题")
        }


        mBinding.rvSelectTopic.also {
            it.layoutManager = SafeLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = topicAdapter
        }
        // A topic passed in through startPublish is preselected.
        intent.getParcelableExtra<TopicBean>(TOPIC_INFO)?.let {
            topicAdapter.addData(it)
        }
        topicAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                com.lordefen.dynamic.R.id.iv_topic_delete -> {
                    // The delete icon on a topic chip removes only that topic.
                    topicAdapter.removeAt(position)
                }
            }
        }



        /**
         * 监听键盘状态
         */
        var rootViewVisibleHeight = 0
        // Keyboard state is inferred from the visible window height. The first layout records a
        // baseline. A shrink of more than 200 px counts as the keyboard opening and closes the
        // bottom panel, and a growth of more than 200 px counts as it closing. For example, going
        // from 2000 to 1200 is a drop of 800 and triggers restoreInit. Changes of 200 or less are
        // ignored and keep the old baseline.
        val decorView = window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            //获取当前根视图在屏幕上显示的大小
            val r = Rect()
            decorView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            //第一次获取,rootViewVisibleHeight=0;
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return@addOnGlobalLayoutListener
            }

            //根视图显示高度没有变化，可以不用处理
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener;
            }

            // 根视图显示高度变小，键盘弹出
            if (rootViewVisibleHeight - visibleHeight > 200) {
                restoreInit()
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }

            // 根视图显示高度变大，键盘收缩
            if (visibleHeight - rootViewVisibleHeight > 200) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
        }

        // initVoiceView assigns voiceRecordFragment, which restoreInit, quitDialog and the click
        // handlers above all read.
        initAddPicView()
        initEmojiView()
        initVoiceView()
    }

    private fun initVoiceView() {
        voiceRecordFragment = VoiceRecordFragment()
        // The duration in milliseconds is cut to whole seconds by integer division, so 4500
        // becomes 4. Showing the voice card and hiding the photo grid keeps a post to either voice
        // or photos, not both.
        voiceRecordFragment.setOnVoiceCompleteListener = { duration, localPath ->
            val second = duration / 1000
            restoreInit()
            mBinding.llStateVoice.visibility = View.VISIBLE
            mBinding.rvAddPhoto.visibility = View.GONE
            mLocalVoice = UserStaticBean(localPath, second)
            mBinding.voiceView.setVoicePath(second, localPath)
        }

        // The recorder opens only when there are no photos, no clip is already attached and no
        // recording is in progress. It also needs both storage and microphone permission.
        mBinding.ivStateMic.setOnClickListener {
            val mPhotoItem =
                mPhotoAdapter.data.filter { it.id != -1L }
            if (mPhotoItem.isNotEmpty()) {
                ToastUtils.showShort(StringUtils.getString(R.string.state_voice_pic_just_one))
                return@setOnClickListener
            }

            if (mBinding.llStateVoice.visibility == View.VISIBLE) {
                ToastUtils.showShort(StringUtils.getString(R.string.state_voice_just_one))
                return@setOnClickListener
            }

            if (voiceRecordFragment.isVisible && voiceRecordFragment.getStatus() != DinoRecordView.RecordStatus.STATUS_INIT) {
                ToastUtils.showShort(StringUtils.getString(R.string.state_voice_first))
                return@setOnClickListener
            }

            this.checkPermission(
                *arrayOf(
                    "STORAGE",
                    "MICROPHONE"
                )
            ) {
                if (it) {
                    showVoicePanel()
                } else {
                    ToastUtils.showShort("no permission")
                }
            }
        }

        mBinding.ivVoiceDelete.setOnClickListener {
            // Stops the player, swaps the voice card back for the photo grid and deletes the
            // recorded file from disk.
            mBinding.voiceView.release()
            mBinding.llStateVoice.visibility = View.GONE
            mBinding.rvAddPhoto.visibility = View.VISIBLE
            mLocalVoice?.let {
                FileUtils.delete(it.url)
            }
        }
    }

    private fun initEmojiView() {
        // A click inserts the emoji code at the cursor and then re-renders the whole text through
        // AppInitHelper so the codes display as emoji.
        val emojiFragment = FaceFragment.newInstance(false, false)
        emojiFragment.setListener(object : FaceFragment.OnEmojiClickListener {
            override fun onEmojiClick(msg: Emoji) {
                var edtPos = mBinding.etContent.selectionStart
                val editable = mBinding.etContent.text
                editable?.insert(edtPos, msg.filter)
                AppInitHelper.setEmojiText(mBinding.etContent, editable.toString(), true)
            }

            override fun onEmojiDelete() {
                var edtPos: Int = mBinding.etContent.selectionStart
                val editable = mBinding.etContent.text
                // When the character before the cursor is ']', the loop scans back to the nearest
                // '['. If that bracketed span is a known emoji code, the whole span is deleted;
                // otherwise one character is. For example, in "hi[smile]" with the cursor at 9,
                // the '[' at index 2 makes the span "[smile]". Only the nearest '[' is tried,
                // because of the break.
                if (edtPos > 0 && !editable.isNullOrBlank()) {
                    if (editable[edtPos - 1] == ']') {
                        var index = edtPos - 2
                        while (index >= 0) {
                            if (editable[index] == '[') {
                                val deleteKey = editable.subSequence(index, edtPos).toString()
                                if (AppInitHelper.isEmojiCode(deleteKey)) {
                                    editable.delete(index, edtPos)
                                    return
                                }
                                break
                            }
                            index--
                        }
                    }
                    editable.delete(edtPos - 1, edtPos)
                }
            }

            override fun onCustomFaceClick(groupId: Int, msg: Emoji) {

            }
        })
        mBinding.ivStateEmoji.setOnClickListener {
            // Blocked while the recorder is not in its initial state. Otherwise the panel opens,
            // the keyboard hides and the icons show the emoji as selected.
            if (voiceRecordFragment.getStatus() != DinoRecordView.RecordStatus.STATUS_INIT) {
                ToastUtils.showShort(StringUtils.getString(R.string.state_voice_first))
                return@setOnClickListener
            }
            mBinding.flCommon.visibility = View.VISIBLE
            mInputManager.hideSoftInputFromWindow(mBinding.etContent.windowToken, 0)

            mBinding.ivStateEmoji.setImageDrawable(
                ResourceUtils.getDrawable(
                    R.drawable.chat_emoji_selected
                )
            )

            mBinding.ivStateMic.setImageDrawable(ResourceUtils.getDrawable(R.drawable.chat_mic))

            // The fragment swap is skipped once the activity state has been saved, which leaves
            // the panel visible without new content.
            if (!supportFragmentManager.isStateSaved) {
                FragmentUtils.hide(voiceRecordFragment)
                FragmentUtils.replace(
                    supportFragmentManager,
                    emojiFragment,
                    com.lordefen.dynamic.R.id.fl_common,
                    emojiFragment.javaClass.simpleName, false
                )
            }


        }
    }

    private fun initAddPicView() {
        /**
         * 添加图片的动作
         */
        val addPicAction: () -> Unit = addPic@{

            // Photos cannot be added while a recording is in progress or a clip is attached.
            if (voiceRecordFragment.getStatus() != DinoRecordView.RecordStatus.STATUS_INIT || mBinding.llStateVoice.visibility == View.VISIBLE) {
                ToastUtils.showShort(StringUtils.getString(R.string.state_voice_pic_just_one))
                return@addPic
            }

            mInputManager.hideSoftInputFromWindow(mBinding.etContent.windowToken, 0)

            restoreInit()

            // Only real photos count toward the limit of 9. With 4 photos the picker is asked for
            // at most 5 more.
            val curNum = mPhotoAdapter.data.filter { it.id != -1L }.size
            if (curNum >= MAX_STATE_PHOTO_NUM) {
                ToastUtils.showShort(
                    StringUtils.getString(
                        R.string.string_upload_limit,
                        MAX_STATE_PHOTO_NUM
                    )
                )
                return@addPic
            }

            //选择图片
            PicSelectUtil.selectPhoto(this, 1, MAX_STATE_PHOTO_NUM - curNum, object : PhotoSelectCallback() {
                override fun onResult(list: LocalMedia?) {

                }

                override fun onResultWithList(result: ArrayList<LocalMedia>?) {
                    super.onResultWithList(result)
                    // New photos are inserted at the count of real photos, which places them
                    // before the placeholder while it sits at the end.
                    val index = mPhotoAdapter.data.count {
                        it.id != -1L
                    }
                    result?.also {
                        mPhotoAdapter.addData(
                            if (index < 0) {
                                0
                            } else {
                                index
                            },
                            it
                        )
                    }
                }

                override fun onCancel() {

                }
            })
        }

        mBinding.rvAddPhoto.also {
            it.layoutManager = GridLayoutManager(this, 3)
            it.adapter = mPhotoAdapter
        }

        // The placeholder is the first item added, so an empty draft shows only the add tile.
        // Clicking a real photo opens the preview at the same adapter position in the filtered
        // list, which lines up because photos are inserted before the placeholder.
        mPhotoAdapter.addData(addLocalMedia!!)
        mPhotoAdapter.setOnItemClickListener { _, _, position ->
            val item = mPhotoAdapter.getItem(position)
            if (item.id != -1L) {
                val previewLists =
                    mPhotoAdapter.data.filter { it.id != -1L }
                PictureSelector.create(this).openPreview()
                    .setImageEngine(GlideImageEngine.getInstance())
                    .startFragmentPreview(position, false, ArrayList(previewLists))
            } else {
                addPicAction()
            }
        }

        mPhotoAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                com.lordefen.dynamic.R.id.iv_state_delete -> {
                    // After a removal, the placeholder is appended again only when there are fewer
                    // than 9 items, the last item is a real photo, and isAdded has not been set
                    // yet. isAdded makes this a one-time re-add.
                    mPhotoAdapter.removeAt(position)
                    val size = mPhotoAdapter.data.size
                    val endData = mPhotoAdapter.data.last()
                    if (size < MAX_STATE_PHOTO_NUM && endData.id != -1L && !isAdded) {
                        isAdded = true
                        mPhotoAdapter.addData(size, addLocalMedia!!)
                    }
                }
            }
        }

        mBinding.ivStatePicAdd.setOnClickListener {
            // The toolbar picture button runs the same guarded action as the placeholder tile.
            addPicAction()
        }
    }

    /**
     * 显示录音窗口
     */
    private fun showVoicePanel() {
        // Mirrors the emoji button: the panel opens, the mic icon shows as selected and the
        // keyboard hides. The recorder then replaces the panel content, unless the state has
        // already been saved.
        mBinding.flCommon.visibility = View.VISIBLE
        mBinding.ivStateEmoji.setImageDrawable(ResourceUtils.getDrawable(R.drawable.chat_emoji))
        mBinding.ivStateMic.setImageDrawable(
            ResourceUtils.getDrawable(
                R.drawable.chat_mic_selected
            )
        )
        mInputManager.hideSoftInputFromWindow(mBinding.etContent.windowToken, 0)

        if (!supportFragmentManager.isStateSaved) {
            FragmentUtils.hide(voiceRecordFragment)
            FragmentUtils.replace(
                supportFragmentManager,
                voiceRecordFragment,
                com.lordefen.dynamic.R.id.fl_common,
                voiceRecordFragment.javaClass.simpleName, false
            )
        }
    }

    /**
     * 发布
     */
    private fun startPush(
        popularType: SquareType,
        content: String,
        staticContent: String?,
        topics: MutableList<TopicBean>,
    ) {
        // 禁言检查
        mViewModel.checkMute { isAllow, showMsg ->
            if (isAllow) {
                // An author snapshot built from the login user. Missing fields fall back to 0 or
                // an empty string, and gender 1 maps to Male, 2 to Female and anything else to
                // Unknown.
                val userInfoVo = UserInfoVo(
                    accountId = targetUser?.accountId?.toLong() ?: 0,
                    avatarUrl = targetUser?.avatarUrl ?: "",
                    birthday = targetUser?.birthday ?: "",
                    gender = when (targetUser?.gender) {
                        1 -> Gender.Male
                        2 -> Gender.Female
                        else -> Gender.Unknown
                    },
                    level = userProvider.getLoginUserLevel(),
                    nickname = targetUser?.nickname ?: "",
                    certType = userProvider.getCertType(),
                    certContent = userProvider.getCertContent(),
                    userId = targetUserId
                )
                // The post is built locally with id -1, status -1 and the current time. The
                // location fields come from mLocation and stay empty if no location was chosen.
                // The activity finishes right after handing the post to PublishManager.
                val data = SquareBean(
                    address = mLocation!!.city,
                    content = content,
                    createTime = TimeUtils.getNowString(),
                    id = -1,
                    latitude = mLocation!!.latitude,
                    longitude = mLocation!!.longitude,
                    statics = staticContent,
                    type = popularType,
                    userId = targetUserId,
                    userInfoVo = userInfoVo,
                    topicInfo = topics,
                    status = -1
                )
                PublishManager.instance.pushSquare(this, data)
                finish()
            } else {
                // A muted user gets the message returned by the mute check, and nothing is
                // published.
                TipsDialog(this, false, true)
                    .setContentText(showMsg)
                    .setCancelText(getString(R.string.tip_confirm))
                    .show()
            }
        }
    }

    private fun loadSavedLocation() {
        // An empty cache triggers a view-model query, whose result comes back through the observer
        // in initObserver. A cached value is parsed and shown at once.
        val curCation = PreferenceDef.mCurLocation
        if (curCation.isEmpty()) {
            mViewModel.queryLocation()
        } else {
            val savedLocation = GsonUtils.fromJson(curCation, LocationBean::class.java)
            showLocationView(savedLocation)
        }
    }

    private fun resetLocationView() {
        // Restores the empty location, the default icon, text and grey colour, and hides the
        // delete icon. It also releases the SystemLocator.
        mLocation = LocationBean()
        mBinding.ivLoc.setImageResource(R.drawable.state_location)
        mBinding.tvStateLocation.text = getString(R.string.edit_state_location)
        mBinding.tvStateLocation.setTextColor(ColorUtils.getColor(R.color.color_949494))
        mBinding.ivLocDelete.visibility = View.GONE
        val locator = SystemLocator.getInstance(Utils.getApp())
        locator.release()
    }

    private fun showLocationView(result: LocationBean?) {
        // A non-null result becomes mLocation, shows the delete icon and displays the city, or
        // "未知" if the city is null. A null result falls back to resetLocationView.
        if (result != null) {
            this.mLocation = result
            mBinding.ivLocDelete.visibility = View.VISIBLE
            mBinding.tvStateLocation.text = mLocation?.city ?: "未知"
        } else {
            resetLocationView()
        }
    }

    companion object {
        /**
         * The same key is used by startPublish to put the topic and by bindListeners to read it
         * back.
         */
        private const val TOPIC_INFO = "topic_info"
        /**
         * The photo cap, used by the picker request, the limit toast and the placeholder re-add
         * check.
         */
        private const val MAX_STATE_PHOTO_NUM = 9

        /**
         * 跳转发布状态
         */
        fun startPublish(
            context: Context,
            topicBean: TopicBean? = null
        ) {
            // topicBean may be null, in which case no topic is preselected.
            context.startActivity(
                Intent(
                    context,
                    PublishStateActivity::class.java
                ).putExtra(TOPIC_INFO, topicBean)
            )
        }
    }
}
