/*
 * Shows an emoji picker panel made of a row of group tabs and a grid of faces, reporting taps to
 * an OnEmojiClickListener. onAttach picks up the listener and the recents store, onCreate loads
 * the emoji list and recents and reads the arguments, and initView sizes the panel to the keyboard
 * height, applies the theme and builds the tabs. Choosing a tab sets mCurrentGroupIndex and
 * rebuilds the grid through initFacePage and loadEmojiIntoView, which makes a new EmojiAdapter
 * each time. Group 10 is filled later, when the view model's bigFaces result reaches initObserver.
 * Recents are written back in onDestroyView.
 */
package com.lordefen.common.face

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lordefen.common.R
import com.lordefen.common.databinding.FragmentFaceBinding
import app.emoji.model.AppInitHelper
import app.emoji.model.Emoji
import app.emoji.model.FaceGroup
import app.rennevia.DinoUtils
import app.badge.viewmodel.ApiViewModel
import com.lordefen.lib_base.base.BaseVmFragment
import java.io.IOException

class FaceFragment : BaseVmFragment<ApiViewModel, FragmentFaceBinding>(),
    View.OnClickListener {
    /**
     * 当前展示的所有emoji 列表
     */
    var emojiList: ArrayList<Emoji> = arrayListOf()
    /**
     * 最近浏览过的emoji
     */
    var recentlyEmojiList: ArrayList<Emoji>? = null
    /**
     * 自定义的emoji列表
     */
    var customFaces: ArrayList<FaceGroup> = arrayListOf()
    /**
     * 0 means the default emoji page; any other value is the groupId of the selected custom tab.
     * Both EmojiAdapter and the item click handler branch on it, so it must be set before a page
     * is built.
     */
    internal var mCurrentGroupIndex: Int = 0
    private var listener: OnEmojiClickListener? = null
    /**
     * 一行显示的emoji个数
     */
    internal var columns: Int = 7
    /**
     * Obtained in onAttach and used to read recents in onCreate and store them in onDestroyView
     * under the key recentFace.
     */
    private var recentManager: RecentEmojiManager? = null
    /**
     * The tab currently highlighted; while it is null, tab clicks and initFaceGroup do nothing.
     */
    var mCurrentSelected: FaceGroupIcon? = null
    /**
     * Tab and group for groupId 10, kept so the asynchronous big-face result can build its page
     * later.
     */
    private var mDinoView: FaceGroupIcon? = null
    private var mDinoFaceGroup: FaceGroup? = null
    /**
     * Both flags are read from the arguments written by newInstance and keep these defaults if
     * none were passed.
     */
    private var showCustomFace = true
    private var isDark = false

    private fun initFaceGroup(
        view: View,
        group: FaceGroup,
        emojis: java.util.ArrayList<Emoji>
    ) {
        // Clears the old highlight, rebuilds the grid with the group's column count and no delete
        // button, then highlights the given tab, which must be a FaceGroupIcon.
        if (mCurrentSelected == null) return
        mCurrentSelected!!.isSelected = false
        initFacePage(emojis, group.columnCount, false)
        mCurrentSelected = (view as FaceGroupIcon)
        mCurrentSelected!!.isSelected = true
    }

    /**
     * 初始化emoji表情页
     *
     * @param list       emoji list
     * @param column     一页显示的列数
     * @param showDelete 是否显示删除按钮
     */
    private fun initFacePage(list: ArrayList<Emoji>, column: Int, showDelete: Boolean) {
        mBinding.ivDelete.visibility =
            if (showDelete) View.VISIBLE else View.GONE
        columns = column
        loadEmojiIntoView(mBinding.faceContainer, list)
    }

    private fun initViews() {
        mBinding.faceFirstSet.setOnClickListener(this)

        // With custom faces enabled, each group becomes a 70dp-wide tab; the group with id 10 is
        // selected at once and placed first, while the others are appended in list order.
        if (showCustomFace) {
            //add custom face groups
            customFaces = AppInitHelper.getCustomFaceList()
            val width = DinoUtils.getPxByDp(70f)
            val len = customFaces.size
            for (i in 0 until len) {
                val group = customFaces[i]
                val icon = FaceGroupIcon(activity)
                icon.setFaceTabIcon(group.groupIcon)
                icon.setFaceGroupBg(isDark)
                icon.setOnClickListener(View.OnClickListener { view ->
                    if (mCurrentSelected == null || mCurrentSelected === view) {
                        return@OnClickListener
                    }
                    // Group 10 requests big faces again and waits for the observer, group 11
                    // builds its page at once from the view model's local emojis, and any other id
                    // only updates the index.
                    mCurrentGroupIndex = group.groupId
                    // 10: dino face group, 11: local emoji group
                    if (mCurrentGroupIndex == 10) {
                        loadDinoFaces()
                    } else if (mCurrentGroupIndex == 11) {
                        initFaceGroup(view, group, mViewModel.getLocalEmoji())
                    }
                })
                val layoutParams = LinearLayout.LayoutParams(
                    width,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                // Selection and group index are set before loadDinoFaces, so the observer accepts
                // the result for group 10.
                if (group.groupId == 10) {
                    mDinoView = icon
                    mDinoFaceGroup = group
                    mCurrentSelected = icon
                    mCurrentGroupIndex = group.groupId
                    mCurrentSelected!!.isSelected = true
                    loadDinoFaces()
                    //Big Face
                    mBinding.faceViewGroup.addView(icon, 0, layoutParams)
                } else {
                    mBinding.faceViewGroup.addView(icon, layoutParams)
                }
            }
        } else {
            // Without custom faces, the default set is shown with 7 columns and a delete button,
            // and the first-set tab is selected.
            initFacePage(emojiList, 7, true)
            mCurrentSelected = mBinding.faceFirstSet
            mCurrentGroupIndex = 0
            mCurrentSelected!!.isSelected = true
        }
    }

    /**
     * The last row holds itemCount % columns items, or a full row when that remainder is 0.
     * Example: 17 items and 7 columns give last = 3, so positions 14 to 16 match; 14 items give
     * last = 7, so positions 7 to 13 match.
     */
    internal fun isLastRow(itemPosition: Int, itemCount: Int): Boolean {
        val last = if(itemCount%columns != 0) {
            itemCount%columns
        } else columns
        return itemPosition >= itemCount - last
    }

    private fun loadDinoFaces() {
        mViewModel.getBigFaces()
    }

    override fun initObserver() {
        // Null or empty results are ignored.
        mViewModel.bigFaces.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                val size = it.size
                val emojis = ArrayList<Emoji>()
                for (i in 0 until size) {
                    // The first, third, fourth and fifth components of each result are passed to
                    // Emoji as id, animated URL, static URL and filter, in that order.
                    val (renneviaId, _, filter, staticUrl, animatedUrl) = it[i]
                    val emoji = Emoji(renneviaId, animatedUrl, staticUrl, filter)
                    emojis.add(emoji)
                }
                // The page is built only if a group with id 10 created its tab and is still the
                // current group.
                if (mDinoView != null && mDinoFaceGroup != null && mCurrentGroupIndex == 10) {
                    initFaceGroup(mDinoView!!, mDinoFaceGroup!!, emojis)
                }
            }
        }
    }

    /**
     * 将emoji list set adapter 到view中，并监听emoji点击
     *
     * @param view RvEmoji
     * @param list emoji list
     */
    private fun loadEmojiIntoView(view: RecyclerView, list: MutableList<Emoji>) {
        // Both the span count and the adapter's row checks read columns, so it must already hold
        // the new count when this runs.
        view.layoutManager = GridLayoutManager(requireContext(), columns)

        val adapter = EmojiAdapter(list, this, R.layout.item_face)
        adapter.setOnItemClickListener { _, _, i ->
            val emoji = adapter.getItem(i)
            //判断当前的列表显示类型
            if (mCurrentGroupIndex > 0) {
                listener?.onCustomFaceClick(mCurrentGroupIndex, emoji)
            } else {
                listener?.onEmojiClick(emoji)
            }
        }
        view.adapter = adapter
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The panel height is set to the soft keyboard height only when the root already has
        // layout params.
        val layoutParams: ViewGroup.LayoutParams? = mBinding.root.layoutParams
        layoutParams?.let {
            it.height = DinoUtils.getSoftKeyBoardHeight()
            mBinding.root.layoutParams = it
        }

        mBinding.faceFirstSet.setFaceGroupBg(isDark)
        if (isDark) {
            mBinding.bottomLayout.setBackgroundResource(R.color.color_424147)
            mBinding.llFace.setBackgroundResource(R.color.color_2D2C33)
        } else {
            mBinding.bottomLayout.setBackgroundResource(R.color.color_F2F5F5)
            mBinding.llFace.setBackgroundResource(R.color.color_white)
        }
        mBinding.ivDelete.setOnClickListener {
            listener?.onEmojiDelete()
        }
        // Runs last because the tabs it creates read isDark and rely on the bindings set up above.
        initViews()
    }

    override fun onAttach(activity: Activity) {
        // An activity is adopted as the listener only if it implements the interface; setListener
        // can replace it at any time.
        if (activity is OnEmojiClickListener) {
            listener = activity
        }
        recentManager = RecentEmojiManager.getInstance(activity)
        super.onAttach(activity)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.face_first_set -> {
                // Ignored while nothing is selected or when the default tab is already the
                // selected one.
                if (mCurrentSelected == null || mCurrentSelected === v) {
                    return
                }
                mCurrentGroupIndex = 0
                mCurrentSelected!!.isSelected = false
                val first = v as FaceGroupIcon
                mCurrentSelected = first
                initFacePage(emojiList, 7, true)
                first.isSelected = true
            }
            else -> {}
        }
    }

    fun setListener(listener: OnEmojiClickListener?) {
        this.listener = listener
    }

    interface OnEmojiClickListener {
        fun onEmojiClick(emoji: Emoji)
        fun onCustomFaceClick(groupIndex: Int, emoji: Emoji)
        fun onEmojiDelete()
    }

    companion object {
        const val DEFAULT_KEY_SHOW_CUSTOM_FACE = "SHOW_CUSTOM_FACE"
        const val DEFAULT_KEY_DARK_THEME = "DARK_THEME"

        @JvmStatic
        fun newInstance(isDark: Boolean, showCustom: Boolean): FaceFragment {
            val fragment = FaceFragment()
            val bundle = Bundle()
            bundle.putBoolean(DEFAULT_KEY_SHOW_CUSTOM_FACE, showCustom)
            bundle.putBoolean(DEFAULT_KEY_DARK_THEME, isDark)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // If either caught exception is thrown, the rest of the try block is skipped, so the
        // arguments are not read and the defaults stay in place.
        try {
            emojiList = AppInitHelper.getEmojiList()
            //从缓存中读取最新使用的表情
            recentlyEmojiList = if (recentManager?.get("recentFace") != null) {
                // The stored object is cast to an Emoji list; when nothing is stored, an empty
                // list is used instead.
                recentManager?.get("recentFace") as ArrayList<Emoji>
            } else {
                arrayListOf()
            }
            arguments?.let {
                showCustomFace = it.getBoolean(DEFAULT_KEY_SHOW_CUSTOM_FACE)
                isDark = it.getBoolean(DEFAULT_KEY_DARK_THEME)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves the recents list after the view is torn down; an IOException is only printed.
        try {
            //将最新使用的表情保存起来
            recentManager?.put("recentFace", recentlyEmojiList)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
