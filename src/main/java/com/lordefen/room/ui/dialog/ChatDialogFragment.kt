/*
 * Shows a chat page and an online-user list as two tabs in a pager, with an emoji panel that feeds
 * the chat page. newInstance stores the starting tab and a target user id in the arguments, and
 * onCreate reads them back before the pages are built. initView fills the parallel title and
 * fragment lists, attaches the tabs and adds the emoji panel. Tab changes restyle the custom tab
 * views and hide the panel. updateIndex lets callers switch pages and point the chat at another
 * user.
 */
package com.lordefen.room.ui.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lordefen.common.R
import com.lordefen.common.bean.ChatListBean
import app.emoji.model.Emoji
import com.lordefen.common.face.FaceFragment
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.room.databinding.RoomDlFmChatOnlineBinding
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.ui.OnlineUserListFragment
import common.adapter.TabPagerAdapter
import app.music.vm.RoomViewModel
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils

class ChatDialogFragment : BaseVmDialogFragment<RoomViewModel, RoomDlFmChatOnlineBinding>() {

    companion object {
        private const val INDEX: String = "index"
        private const val TARGET_ID = "target_id"
        const val CHAT_PAGE = 0
        const val ONLINE_PAGE = 1

        /**
         * With the default empty userId, initView's blank check creates the chat page without a
         * target bean.
         */
        fun newInstance(index: Int, userId: String = ""): ChatDialogFragment {
            val fragment = ChatDialogFragment()
            val bundle = Bundle()
            bundle.putString(TARGET_ID, userId)
            bundle.putInt(INDEX, index)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set from the arguments in onCreate and by updateIndex; initView applies it only after the
     * tabs are attached.
     */
    private var currentIndex = 0
    private var targetId: String = ""

    /**
     * topTitle and fragments line up by position: 0 is chat and 1 is online, matching CHAT_PAGE
     * and ONLINE_PAGE.
     */
    private val topTitle = ArrayList<String>()

    private val fragments = ArrayList<Fragment>()

    /**
     * Inflated against the tab layout for its layout params but not attached, so the mediator can
     * install it as the custom view; it starts in the unselected 50% white style.
     */
    private fun createTabView(text: String): View {
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.layout_home_top_tab, mBinding.tlTitle, false)
        view.findViewById<TextView>(R.id.tv_home_tab_item)!!.text = text
        view.findViewById<TextView>(R.id.tv_home_tab_item)!!.setTextColor(ColorUtils.getColor(R.color.color_50_white))
        return view
    }

    /**
     * Does nothing if the online tab or its custom view does not exist yet, so it only has an
     * effect after the mediator has attached.
     */
    private fun updateOnlineCount(count: Int) {
        mBinding.tlTitle.getTabAt(ONLINE_PAGE)?.customView?.findViewById<TextView>(R.id.tv_home_tab_item)
            ?.apply {
                text = StringUtils.getString(R.string.tip_online, count)
            }
    }

    fun hideEmoji(hide: Boolean) {
        mBinding.chatEmojiList.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * The index serves as both pager position and list index; only index 0 holds a
     * RoomChatFragment, so for ONLINE_PAGE the cast gives null and the bean is dropped. An index
     * outside 0..1 throws from the list.
     */
    fun updateIndex(userId: String, index: Int) {
        currentIndex = index
        mBinding.vp2Face.setCurrentItem(index, false)
        val bean = ChatListBean(userId)
        (fragments[index] as? RoomChatFragment)?.setTargetBean(bean)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.chatEmojiList.visibility = View.GONE

        // Content height is half the screen height, e.g. a 2400 px screen gives 1200 px.
        mBinding.clContent.layoutParams = (mBinding.clContent.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            height = (ScreenUtils.getScreenHeight() * 0.5).toInt()
        }

        topTitle.add(getString(R.string.tip_chat))
        topTitle.add(getString(R.string.str_online))
        if (targetId.isBlank()) {
            fragments.add(RoomChatFragment())
        } else {
            val bean = ChatListBean(targetId)
            fragments.add(RoomChatFragment.newInstance(bean))
        }
        fragments.add(OnlineUserListFragment())
        // Swiping is off, so pages change only through the tabs or setCurrentItem; a page limit of
        // 2 keeps both pages alive.
        mBinding.vp2Face.isUserInputEnabled = false
        mBinding.vp2Face.adapter = TabPagerAdapter(this, fragments)
        mBinding.vp2Face.offscreenPageLimit = 2
        mBinding.tlTitle.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Selecting the chat tab adds a new emoji panel, and hideEmoji(true) keeps it
                // hidden until a caller shows it.
                if (tab?.position == CHAT_PAGE) {
                    commitFragment()
                }
                hideEmoji(true)
                tab?.customView?.findViewById<TextView>(R.id.tv_home_tab_item)?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setTextColor(ColorUtils.getColor(R.color.color_white))
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                }
                tab?.customView?.findViewById<ImageView>(R.id.iv_home_tab_indicator)?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                hideEmoji(true)
                tab?.customView?.findViewById<TextView>(R.id.tv_home_tab_item)?.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setTextColor(ColorUtils.getColor(R.color.color_50_white))
                    typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
                tab?.customView?.findViewById<ImageView>(R.id.iv_home_tab_indicator)?.visibility = View.INVISIBLE
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Builds one custom tab view per position from topTitle; passing true re-runs this when
        // the adapter's data changes.
        TabLayoutMediator(
            mBinding.tlTitle, mBinding.vp2Face, true
        ) { tab, position ->
            tab.customView = createTabView(topTitle[position])
        }.attach()
        mBinding.vp2Face.setCurrentItem(currentIndex, false)

        ClickUtils.applySingleDebouncing(mBinding.dismissView) { dismissAllowingStateLoss() }

        // The online count is shown only when channel info and its onlineNum are both available.
        RoomManager.instance.getChannelInfo()?.onlineNum?.let { updateOnlineCount(it) }

        // Runs even when the dialog opens on the online page, so the panel exists from the start.
        commitFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fragment onCreate runs before view creation, so targetId and currentIndex are ready when
        // the pages are built.
        arguments?.let {
            currentIndex = it.getInt(INDEX)
            targetId = it.getString(TARGET_ID, "")
        }
    }

    /**
     * Each call adds a new FaceFragment to chat_emoji_list without removing earlier ones. The
     * listener holds the chat page found at call time; if that cast fails, clicks do nothing.
     */
    fun commitFragment() {
        val emojiFace = FaceFragment.newInstance(true, true)
        val chatFragment = fragments[CHAT_PAGE] as? RoomChatFragment
        emojiFace.setListener(object : FaceFragment.OnEmojiClickListener {
            override fun onCustomFaceClick(groupIndex: Int, emoji: Emoji) {
                chatFragment?.sendFaceMessage(groupIndex, emoji)
            }

            override fun onEmojiClick(emoji: Emoji) {
                chatFragment?.enterEmoji(emoji)
            }

            override fun onEmojiDelete() {
                chatFragment?.deleteEmoji()
            }
        })
        FragmentUtils.add(
            childFragmentManager,
            emojiFace,
            com.lordefen.room.R.id.chat_emoji_list,
            FaceFragment::class.java.simpleName,
            false
        )
    }

}
