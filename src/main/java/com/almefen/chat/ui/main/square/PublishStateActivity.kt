/*
 * Screen for composing a square post made of text plus either photos (up to MAX_STATE_PHOTO_NUM)
 * or a single voice clip, with an optional location. The bottom container fl_common shows either
 * the emoji picker or the voice recorder fragment, and restoreInit collapses it whenever the
 * keyboard comes up or another input takes over. On publish, the text is checked for sensitive
 * words, the post type is picked from what was added (photo, then voice, then text), and the view
 * model is asked whether posting is allowed. If it is, a SquareBean is built and handed to
 * StatePublishService, and the activity finishes. The photo grid keeps a placeholder entry with id
 * -1 as its "add" tile, so every count of real photos filters that entry out.
 */
package com.almefen.chat.ui.main.square

import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.lordefen.dino.databinding.ActivityEditUserStateBinding
import com.almefen.base.common.LocationBean
import com.almefen.base.util.AppConfig
import com.almefen.base.util.LocationCache
import com.almefen.base.util.LocationHelper
import com.almefen.base.util.SensitiveWordFilter
import com.almefen.chat.ViewUtil.TipDialog
import com.almefen.chat.ViewUtil.emojiText.EmojiTextUtil
import com.almefen.chat.ViewUtil.emojiUtil.EmojiSeleterFragment
import com.almefen.chat.app.base.BaseActivity
import com.almefen.chat.service.StatePublishService
import com.almefen.chat.util.PictureImageEngine
import com.almefen.chat.util.PictureSelectHelper
import com.almefen.chat.widget.DinoRecordView
import com.almefen.model.Models
import com.almefen.model.UserModel
import com.almefen.netframe.enuminfo.Gender
import com.almefen.netframe.enuminfo.SquareType
import com.almefen.netframe.pojo.SquareBean
import com.almefen.netframe.pojo.UserImageBean
import com.almefen.netframe.pojo.UserInfoVo
import com.almefen.netframe.pojo.UserStaticBean
import com.almefen.chat.ui.main.square.adapter.AddStatePhotoAdapter
import com.almefen.chat.ui.main.square.vm.StateViewModel
import com.lordefen.dino.R
import f.d.a.c.c0
import f.d.a.c.e0
import f.d.a.c.h1
import f.d.a.c.k1
import f.d.a.c.o1
import f.d.a.c.u
import f.d.a.c.w0

class PublishStateActivity : BaseActivity() {

    /**
     * The layout is inflated and installed as the content view on first access, which happens
     * inside initView during onCreate.
     */
    private val binding: ActivityEditUserStateBinding by lazy {
        ActivityEditUserStateBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    private val stateViewModel: StateViewModel by lazy {
        ViewModelProvider(this).get(StateViewModel::class.java)
    }

    /**
     * 用户选择表情的fragment
     */
    private lateinit var emojiSeleterFragment: EmojiSeleterFragment

    /**
     * 录制语音的fragment
     */
    private lateinit var voiceRecordFragment: VoiceRecordFragment

    /**
     * 当前用户信息
     */
    private var targetUser: UserModel.User? = null
    /**
     * Stays an empty string when no user is logged in, and this value is sent as the post's
     * userId.
     */
    private var targetUserId = ""

    /**
     * 语音信息本地路径
     */
    private var mLocalVoice = ""

    /**
     * 图片适配器
     */
    private val mPhotoAdapter by lazy { AddStatePhotoAdapter() }

    /**
     * 添加照片占位对象
     */
    private var isAdded = false
    /**
     * Placeholder whose id of -1 marks the "add photo" tile; isAdded becomes true when a delete
     * re-appends it and false once the grid reaches the limit without it.
     */
    private var addLocalMedia: LocalMedia? = null

    /**
     * 当前位置信息
     */
    private var mLocation: LocationBean? = null

    /**
     * Left empty; all setup runs from onCreate.
     */
    override fun initData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The logged user is read once here, so the post header reflects the user at screen
        // creation.
        targetUser = Models.userModel.loggedUser
        targetUserId = targetUser?.userId ?: ""
        // Must exist before initView, because initAddPicView inserts it with a non-null assertion.
        addLocalMedia = LocalMedia().apply { id = -1 }
        // An empty bean rather than null, so startPush can read address and coordinates even when
        // no location was chosen.
        mLocation = LocationBean()
        // Started here and stopped in onDestroy.
        LocationHelper.getInstance(o1.a()).start()
        initView()
    }

    /**
     * Hides the bottom panel and returns both toolbar icons to their normal state; used when the
     * keyboard opens, the text field is tapped, the album opens or a recording completes.
     */
    private val restoreInit: () -> Unit = {
        binding.flCommon.visibility = View.GONE
        e0.c0(voiceRecordFragment)
        binding.ivEmoji.setImageDrawable(w0.f(R.drawable.state_emoji_normal))
        binding.ivMic.setImageDrawable(w0.f(R.drawable.state_mic_normal))
    }

    /**
     * Picks the quit message by whether any draft exists, and on confirm passes the voice path to
     * c0.p before finishing.
     */
    private val quitDialog: () -> Unit = {
        val content = binding.etContent.text.toString()
        val tip = when {
            content.isNotEmpty() -> getString(R.string.edit_state_quit_data)
            // With the add tile present, a size of 1 means no photos; at the limit the tile is
            // gone but the size is then 9, so the check still holds.
            mPhotoAdapter.data.size > 1 -> getString(R.string.edit_state_quit_data)
            // A recording that has started but is not finished also counts as draft content.
            voiceRecordFragment.getRecordStatus() != DinoRecordView.RecordStatus.STATUS_INIT -> getString(R.string.edit_state_quit_data)
            binding.llVoice.isVisible -> getString(R.string.edit_state_quit_data)
            else -> getString(R.string.edit_state_quit_no_data)
        }
        showQuitDialog(tip, {
            c0.p(mLocalVoice)
            finish()
        })
    }
    /**
     * Looked up again on every access rather than cached.
     */
    private val mInputManager: InputMethodManager
        get() = o1.a().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    //录音视图
    private fun showVoiceView() {
        binding.flCommon.visibility = View.VISIBLE
        binding.ivEmoji.setImageDrawable(w0.f(R.drawable.state_emoji_normal))
        binding.ivMic.setImageDrawable(w0.f(R.drawable.state_mic_selected))
        // The keyboard is hidden so the recorder panel takes its place.
        mInputManager.hideSoftInputFromWindow(binding.etContent.windowToken, 0)
        // Fragment transactions after onSaveInstanceState would throw, so the panel contents are
        // only swapped while state is not saved.
        if (!supportFragmentManager.isStateSaved) {
            e0.c0(voiceRecordFragment)
            e0.B0(supportFragmentManager, voiceRecordFragment, R.id.fl_common, voiceRecordFragment.javaClass.simpleName, false)
        }
    }

    fun initView() {
        // The text field gets focus and the keyboard is toggled as soon as the screen opens.
        binding.etContent.requestFocus()
        mInputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
        binding.etContent.setOnClickListener {
            // While a recording is in progress, tapping the text field only shows a warning, so
            // the recorder panel is not closed mid-recording.
            if (voiceRecordFragment.isVisible && voiceRecordFragment.getRecordStatus() != DinoRecordView.RecordStatus.STATUS_INIT) {
                ToastUtils.W(h1.d(R.string.state_voice_first))
                return@setOnClickListener
            }
            restoreInit.invoke()
            mInputManager.showSoftInput(binding.etContent, 0)
        }
        binding.ivBack.setOnClickListener { quitDialog.invoke() }
        binding.tvPublish.setOnClickListener {
            val inputStr = binding.etContent.text.toString()
            // If masking with "*" changed the text, it contained a sensitive word, and publishing
            // is refused rather than sending masked text.
            val content = SensitiveWordFilter.replace(inputStr, "*")
            if (content != inputStr) {
                ToastUtils.T(R.string.tip_sensitive_word)
                return@setOnClickListener
            }
            // Real photos only; the add tile is excluded.
            val path = mPhotoAdapter.data.filter { it.id != -1L }
            if (path.isEmpty()) {
                //只包含语音
                if (binding.llVoice.isVisible) {
                    // A voice post uses the clip's path and duration, falling back to "" and 0,
                    // wrapped in a UserStaticBean.
                    val voice = binding.voiceView.getLocalVoice() ?: ""
                    val time = binding.voiceView.getDuration() ?: 0
                    val userStaticBean = UserStaticBean(voice, time)
                    startPush(SquareType.VOICE, content, f.d.a.c.f0.v(userStaticBean))
                } else {
                    // Only a text-only post requires non-empty content; photo and voice posts may
                    // have empty text.
                    if (content.isNotEmpty()) {
                        startPush(SquareType.TEXT, content, null)
                    } else {
                        ToastUtils.W(getString(R.string.edit_state_no_content))
                    }
                }
            } else {
                val params = ArrayList<UserImageBean>()
                // Each photo's list index becomes its order, and compressPath is sent rather than
                // the original path.
                path.forEachIndexed { index, localMedia ->
                    params.add(UserImageBean(localMedia.compressPath, localMedia.height, localMedia.width, index))
                }
                startPush(SquareType.PHOTO, content, f.d.a.c.f0.v(params))
            }
        }
        //查询当前位置
        f.d.a.c.p_2.b(binding.llLocation, 1000L) {
            // Only after the LOCATION permission is granted does the row show the "locating" text
            // and colour and start queryLocation.
            requestPermission(arrayOf("LOCATION")) { isAllow ->
                if (isAllow) {
                    mInputManager.showSoftInput(binding.etContent, 0)
                    binding.ivLocation.setImageResource(R.drawable.state_location_focus)
                    binding.tvLocation.text = getString(R.string.edit_state_locationing)
                    binding.tvLocation.setTextColor(u.a(R.color.color_52CCC4))
                    binding.ivLocationClose.visibility = View.GONE
                    queryLocation()
                } else {
                    ToastUtils.W("no location permission ")
                }
            }
        }
        binding.ivLocationClose.setOnClickListener {
            mInputManager.showSoftInput(binding.etContent, 0)
            resetLocationView()
        }
        // Baseline height of the visible window frame, captured on the first layout pass.
        var preHeight = 0
        val rootView = getWindow().decorView
        rootView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val dHeight = rect.height()
            if (preHeight == 0) {
                preHeight = dHeight
            } else {
                if (preHeight != dHeight) {
                    // A drop of more than 200 px is treated as the keyboard opening, for example
                    // 2000 to 1200 (difference 800), which collapses the bottom panel; changes of
                    // 200 px or less leave the baseline untouched.
                    if (preHeight - dHeight > 200) {
                        restoreInit.invoke()
                        preHeight = dHeight
                        return@addOnGlobalLayoutListener
                    }
                    // A rise of more than 200 px only moves the baseline, so the next keyboard
                    // opening is measured from the taller height.
                    if (dHeight - preHeight > 200) {
                        //键盘隐藏
                        preHeight = dHeight
                    }
                }
            }
        }
        // initVoiceView sets voiceRecordFragment here, before any click or layout callback can
        // reach the listeners above that read it.
        initAddPicView()
        initEmojiView()
        initVoiceView()
    }

    private fun initAddPicView() {
        //展开图片
        val openAlbum: () -> Unit = {
            if (voiceRecordFragment.getRecordStatus() == DinoRecordView.RecordStatus.STATUS_INIT && !binding.llVoice.isVisible) {
                mInputManager.hideSoftInputFromWindow(binding.etContent.windowToken, 0)
                restoreInit.invoke()
                // Because the add tile always sits after the real photos, this count is also the
                // tile's position, which is passed to X0 below.
                val totalLocalMedias = mPhotoAdapter.data.filter { it.id != -1L }.size
                if (totalLocalMedias >= MAX_STATE_PHOTO_NUM) {
                    ToastUtils.W(h1.e(R.string.string_upload_limit, MAX_STATE_PHOTO_NUM))
                } else {
                    // Only the remaining slots may be picked; for example, 3 existing photos allow
                    // up to 6 more.
                    PictureSelectHelper.selectPictures(this, 1, MAX_STATE_PHOTO_NUM - totalLocalMedias,
                        object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: MutableList<LocalMedia>?) {
                                result?.run {
                                    mPhotoAdapter.run {
                                        // 先移除占位对象，再追加新选择的图片
                                        X0(totalLocalMedias)
                                        G(result)
                                        val size = data.size
                                        // The add tile is re-appended only below the limit, so 3
                                        // photos plus 6 picked gives 9 and no tile.
                                        if (size < MAX_STATE_PHOTO_NUM) {
                                            D(size, addLocalMedia!!)
                                        } else {
                                            isAdded = false
                                        }
                                    }
                                }
                            }

                            override fun onCancel() {
                            }
                        })
                }
            } else {
                // Photos and a voice clip are mutually exclusive; the album only opens with no
                // clip and no recording in progress.
                ToastUtils.W(h1.d(R.string.state_voice_pic_just_one))
            }
        }

        //初始化图片列表
        binding.rvPhoto.run {
            // A three-column grid.
            layoutManager = GridLayoutManager(this@PublishStateActivity, 3)
            adapter = mPhotoAdapter
            mPhotoAdapter.F(addLocalMedia!!)
            mPhotoAdapter.e { _, _, position ->
                if (mPhotoAdapter.t0(position).id != -1L) {
                    PictureSelector.create(this@PublishStateActivity)
                            .themeStyle(R.style.picture_default_style) // 主题样式设置
                            .isNotPreviewDownload(false) //预览图片长按是否可以下载
                            .imageEngine(PictureImageEngine.create())
                            .openExternalPreview(position, mPhotoAdapter.data.filter { it.id != -1L })
                } else {
                    openAlbum.invoke()
                }
            }
            mPhotoAdapter.m { _, view, position ->

                if (view.id == R.id.iv_state_delete) {
                    mPhotoAdapter.X0(position)
                    val data = mPhotoAdapter.data
                    val photoList = data.size
                    val lastMedia = data.lastOrNull()
                    // After a delete, the tile is re-added only when the grid is under the limit,
                    // the last entry is a real photo (meaning the tile is missing) and it has not
                    // already been re-added.
                    if (photoList < MAX_STATE_PHOTO_NUM && lastMedia!!.id != -1L && !isAdded) {
                        isAdded = true
                        mPhotoAdapter.D(photoList, addLocalMedia!!)
                    }
                }
            }
        }
        binding.ivAddPhoto.setOnClickListener {
            openAlbum.invoke()
        }
    }

    //初始化表情页面
    private fun initEmojiView() {
        emojiSeleterFragment = EmojiSeleterFragment()
        emojiSeleterFragment.setOnEmojiSelectedListener { code, emoji ->
            if (code == "del") {
                binding.etContent.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            } else {
                // The emoji is inserted at the cursor, the whole text is rebuilt through
                // EmojiTextUtil, and the cursor is moved past the insert; for example, cursor 5
                // with a 2-character emoji ends at 7.
                val iStart = binding.etContent.selectionStart
                val sb = StringBuilder(binding.etContent.text.toString())
                sb.insert(iStart, emoji)
                binding.etContent.setText(EmojiTextUtil.toEmojiText(this, binding.etContent, sb.toString()))
                binding.etContent.setSelection(iStart + emoji!!.length)
            }
        }
        binding.ivEmoji.setOnClickListener {
            // The emoji panel cannot replace the recorder while a recording has started.
            if (voiceRecordFragment.getRecordStatus() != DinoRecordView.RecordStatus.STATUS_INIT) {
                ToastUtils.W(h1.d(R.string.state_voice_first))
                return@setOnClickListener
            }
            binding.flCommon.visibility = View.VISIBLE
            mInputManager.hideSoftInputFromWindow(binding.etContent.windowToken, 0)
            binding.ivEmoji.setImageDrawable(w0.f(R.drawable.state_emoji_selected))
            binding.ivMic.setImageDrawable(w0.f(R.drawable.state_mic_normal))
            if (!supportFragmentManager.isStateSaved) {
                e0.c0(voiceRecordFragment)
                e0.B0(supportFragmentManager, emojiSeleterFragment, R.id.fl_common, emojiSeleterFragment.javaClass.simpleName, false)
            }
        }
    }

    //录音界面
    private fun initVoiceView() {
        // When a recording completes, the panel closes, the clip row replaces the photo grid, and
        // the path is kept so quit and delete can pass it to c0.p.
        voiceRecordFragment = VoiceRecordFragment().apply {
            setSetOnVoiceCompleteListener { totalMins, voicePath ->
                restoreInit.invoke()
                binding.llVoice.visibility = View.VISIBLE
                binding.rvPhoto.visibility = View.GONE
                mLocalVoice = voicePath
                binding.voiceView.apply {
                    setVoicePath(totalMins, voicePath)
                }
            }
        }
        binding.ivMic.setOnClickListener {
            // The checks run in order: existing photos, an existing clip, then a recording in
            // progress; only after these are STORAGE and MICROPHONE requested.
            if (mPhotoAdapter.data.any { it.id != -1L }) {
                ToastUtils.S(h1.d(R.string.state_voice_pic_just_one))
                return@setOnClickListener
            }
            if (binding.llVoice.isVisible) {
                ToastUtils.W(h1.d(R.string.state_voice_just_one))
                return@setOnClickListener
            }
            if (voiceRecordFragment.isVisible && voiceRecordFragment.getRecordStatus() != DinoRecordView.RecordStatus.STATUS_INIT) {
                ToastUtils.W(h1.d(R.string.state_voice_first))
                return@setOnClickListener
            }
            requestPermission(arrayOf("STORAGE", "MICROPHONE")) { isAllow ->
                if (isAllow) {
                    showVoiceView()
                } else {
                    ToastUtils.W("no permission")
                }
            }
        }

        // Playback is stopped before the row is hidden, and the photo grid is shown again so
        // photos can be chosen.
        binding.ivVoiceDelete.setOnClickListener {
            binding.voiceView.stopPlay()
            binding.llVoice.visibility = View.GONE
            binding.rvPhoto.visibility = View.VISIBLE
            c0.p(mLocalVoice)
        }
    }

    //查询位置信息
    private fun queryLocation() {
        // A location JSON already saved in AppConfig is reused; otherwise the view model is
        // queried, and only a successful result is saved.
        val uploadedJson = AppConfig.getLocationJson()
        if (uploadedJson.isNullOrEmpty()) {
            stateViewModel.queryLocation { isAllow, location ->
                if (isAllow) {
                    val locationJson = f.d.a.c.f0.v(location)
                    AppConfig.saveLocationJson(locationJson)
                }
                showLocationView(isAllow, location)
            }
        } else {
            showLocationView(true, f.d.a.c.f0.h(uploadedJson, LocationBean::class.java))
        }
    }

    /**
     * Only runs after checkPublish allows it; a refusal shows expireTime in a TipDialog and keeps
     * the draft.
     */
    private fun startPush(type: SquareType, content: String, static: String? = null) {
        stateViewModel.checkPublish(this) { isAllow, expireTime ->
            if (isAllow) {
                // The header copies the logged user's profile, level and role, with 0, "" or
                // Gender.Unknown substituted for each missing value.
                val header = UserInfoVo(
                    targetUser?.accountId?.toInt() ?: 0,
                    targetUser?.avatarUrl ?: "",
                    targetUser?.birthday ?: "",
                    targetUser?.gender ?: Gender.Unknown,
                    Models.userModel.userLevel?.level ?: 0,
                    Models.userModel.userLevel?.lightingStatus ?: "",
                    targetUser?.nickName ?: "",
                    Models.userModel.userRole?.type ?: 0,
                    Models.userModel.userRole?.content ?: "",
                    targetUserId
                )
                // Built with fakeLikeNum and status both -1 and createTime from k1.M(), then
                // handed to the service; the activity finishes without waiting for the upload.
                val squareBean = SquareBean(
                    locationName = mLocation!!.address,
                    dynamicContent = content,
                    createTime = k1.M(),
                    fakeLikeNum = -1,
                    lat = mLocation!!.latitude,
                    lng = mLocation!!.longitude,
                    userStaticInfo = static,
                    dynamicType = type,
                    userId = targetUserId,
                    userInfoVo = header,
                    status = -1
                )
                StatePublishService.start(this, squareBean)
                finish()
            } else {
                TipDialog(this, false, true).setContentText(expireTime ?: "").setConfirmText(getString(R.string.tip_confirm)).show()
            }
        }
    }

    /**
     * dismiss defaults to a no-op, and agreeWarn runs only on confirm.
     */
    private fun showQuitDialog(warnText: String, agreeWarn: () -> Unit, dismiss: () -> Unit = {}) {
        val dialog: Dialog = TipDialog(f.d.a.c.a.P())
            .setTitleText(getString(R.string.tips))
            .setContentText(warnText)
            .setCancelText(getString(R.string.tip_cancel))
            .setConfirmText(getString(R.string.tip_confirm))
            .setOnConfirmClickListener { agreeWarn.invoke() }
        dialog.setOnDismissListener { dismiss.invoke() }
        dialog.show()
    }

    /**
     * 显示位置视图
     */
    private fun showLocationView(success: Boolean, bean: LocationBean?) {
        if (success) {
            // On success the bean replaces mLocation, and "未知" is shown when it has no address.
            mLocation = bean
            binding.ivLocationClose.visibility = View.VISIBLE
            binding.tvLocation.text = mLocation?.address ?: "未知"
        } else {
            resetLocationView()
        }
    }

    /**
     * 初始化位置视图
     */
    private fun resetLocationView() {
        // Clears the chosen location back to an empty bean and clears LocationCache; the JSON
        // saved in AppConfig is not touched here.
        mLocation = LocationBean()
        binding.ivLocation.setImageResource(R.drawable.state_location)
        binding.tvLocation.text = getString(R.string.edit_state_location)
        binding.tvLocation.setTextColor(u.a(R.color.color_949494))
        binding.ivLocationClose.visibility = View.GONE
        LocationCache.getInstance(o1.a()).clear()
    }

    /**
     * Back goes through the quit dialog without calling super, so the screen only closes through
     * the dialog's confirm.
     */
    override fun onBackPressed() {
        quitDialog.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any clip playback and the location helper started in onCreate.
        binding.voiceView.stopPlay()
        LocationHelper.getInstance(o1.a()).stop()
    }

    companion object {
        /**
         * Limits the picker's selection count, the upload-limit toast and whether the add tile
         * stays in the grid.
         */
        const val MAX_STATE_PHOTO_NUM = 9
    }
}
