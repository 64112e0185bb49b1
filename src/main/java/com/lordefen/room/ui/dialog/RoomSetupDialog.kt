/*
 * Shows the room settings panel as a dialog: a horizontally paged grid of setting entries, each of
 * which either opens another screen or toggles a room setting in place. initView sets up the
 * snapping horizontal RecyclerView. It then calls initGuideList, which picks entries by the user's
 * admin flag, the channel type and the room type, cuts them into pages of eight and sets the page
 * indicator. Toggle entries flip state held by RoomManager, its audio control or PreferenceDef,
 * rewrite the entry's icon and title, and refresh its row. Navigation entries start the target
 * screen or dialog and then dismiss this one.
 */
package com.lordefen.room.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.base.old.ContainerActivity
import com.lordefen.common.bean.RoomType
import com.lordefen.common.bean.SetGuideBean
import app.router.RouterCenter
import app.rennevia.PreferenceDef
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.lib_base.base.BaseVmDialogFragment
import com.lordefen.lib_base.view.SafeLinearLayoutManager
import com.lordefen.room.R
import com.lordefen.room.databinding.RoomDialogSetGuideBinding
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.ui.CreatePKFragment
import room.ui.adapter.SetupAdapter
import com.lordefen.room.ui.manager.RoomManageFragment
import com.lordefen.room.ui.music.MusicActivity
import app.music.vm.RoomViewModel
import com.blankj.utilcode.util.StringUtils
import java.util.Collections
import kotlin.math.min
import com.lordefen.common.R as CommonR

/**
 * RoomViewModel is used only to send room commands. The binding supplies the recycler and the page
 * indicator.
 */
class RoomSetupDialog : BaseVmDialogFragment<RoomViewModel, RoomDialogSetGuideBinding>() {

    /**
     * Fetched once when the dialog is constructed. Entry 4 reads muteAllRemoteAudios from it to
     * draw its starting state and later toggles it.
     */
    private val audioControl = RoomManager.get().getAudioControl()

    // Entries: id, icon, title, management-only flag, red point flag
    private val mList by lazy {
        // Built on first access, so toggle entries show the channel, audio and preference state at
        // that moment. This order is the base that initGuideList swaps by index for admins, so
        // moving an entry here changes which entries those swaps exchange.
        mutableListOf(
            SetGuideBean(
                0,
                R.drawable.room_svg_setup_more,
                StringUtils.getString(CommonR.string.management),
                true,
                false
            ),
            SetGuideBean(
                2,
                R.drawable.room_svg_setup_clear,
                StringUtils.getString(CommonR.string.clear),
                true,
                false
            ),
            SetGuideBean(
                3,
                if (RoomManager.get().getChannelInfo()?.publicScreenSwitch == true) R.drawable.room_svg_setup_notic_on else R.drawable.room_svg_setup_notic_off,
                StringUtils.getString(
                    if (RoomManager.get().getChannelInfo()?.publicScreenSwitch == true
                    ) CommonR.string.ban_roomchat else CommonR.string.allow_roomchat
                ),
                true,
                false
            ),
            SetGuideBean(
                4,
                if (audioControl.muteAllRemoteAudios) R.drawable.room_svg_setup_audio_off else R.drawable.room_svg_setup_audio_on,
                if (audioControl.muteAllRemoteAudios) StringUtils.getString(CommonR.string.muted) else StringUtils.getString(
                    CommonR.string.room_mute
                ),
                false,
                false
            ),
            SetGuideBean(
                5,
                R.drawable.room_svg_setup_tuning,
                StringUtils.getString(CommonR.string.tuning_board),
                false,
                false
            ),
            SetGuideBean(
                6,
                if (PreferenceDef.disableEffects) R.drawable.room_svg_setup_effect_off else R.drawable.room_svg_setup_effect_on,
                if (PreferenceDef.disableEffects) StringUtils.getString(CommonR.string.specialeffect_off) else StringUtils.getString(
                    CommonR.string.specialeffect_on
                ),
                false,
                false
            ),
            SetGuideBean(
                7,
                R.drawable.room_svg_setup_dress_up,
                StringUtils.getString(CommonR.string.my_outfit),
                false,
                false
            ),

            SetGuideBean(
                1,
                R.drawable.room_svg_setup_music,
                StringUtils.getString(CommonR.string.music_play),
                false,
                false
            ),
            SetGuideBean(
                8,
                R.drawable.room_svg_setup_my_badge,
                StringUtils.getString(CommonR.string.my_badge),
                false,
                PreferenceDef.newBadgeList.isBlank().not()
            ),
            SetGuideBean(
                9,
                R.drawable.room_svg_setup_pk,
                StringUtils.getString(CommonR.string.set_up_pk),
                true,
                false
            ),
            SetGuideBean(
                10,
                if (PreferenceDef.publicScreen) R.drawable.room_svg_setup_close_split_screen else R.drawable.room_svg_setup_open_split_screen,
                StringUtils.getString(
                    if (PreferenceDef.publicScreen)
                        CommonR.string.all_message else CommonR.string.only_chat
                ),
                false,
                PreferenceDef.publicScreenTips
            )
        )
    }


    private val mAdapter by lazy { SetupAdapter() }

    /**
     * Returning the host activity's store means the RoomViewModel resolved by this dialog is the
     * instance scoped to the activity, not to the dialog.
     */
    override val viewModelStore: ViewModelStore
        get() = requireActivity().viewModelStore

    companion object {
        /**
         * Takes no arguments; everything the dialog shows is read from RoomManager and
         * PreferenceDef.
         */
        fun newInstance(): RoomSetupDialog {
            return RoomSetupDialog()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Makes a fling settle on one whole page, which the idle-state indicator update below
        // depends on.
        PagerSnapHelper().attachToRecyclerView(mBinding.mRecycler)
        mBinding.mRecycler.apply {
            layoutManager = SafeLinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = mAdapter
        }
        // Must run after the adapter is attached and before scrolling can start, because it fills
        // the adapter and decides whether the indicator is visible.
        initGuideList()
        mBinding.mRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast relies on the layout manager set above being a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        if (mAdapter.data.isEmpty()) {
                            return
                        }
                        // This is -1 when no page is fully on screen. In that case the indicator
                        // keeps its last position. The indicator is only visible when there is
                        // more than one page.
                        val lastCompletelyVisiblePosition =
                            layoutManager.findLastCompletelyVisibleItemPosition()
                        if (lastCompletelyVisiblePosition > -1 && mBinding.setIndicator.visibility == View.VISIBLE) {
                            mBinding.setIndicator.setCurrentPosition(lastCompletelyVisiblePosition)
                        }
                    }
                }
            }
        })
        // Dispatch is by entry id, not position, so the reordering and filtering in initGuideList
        // do not change what a tap does.
        mAdapter.setRvChildItemClickListener { adapter, position ->
            val item = adapter.getItem(position)
            when (item.id) {
                // room management
                0 -> {
                    // Reports an analytics event before navigating. The other report calls below
                    // work the same way.
                    ReportUtils.report("\u5a31\u4e50\u623f_\u623f\u95f4\u7ba1\u7406")
                    ContainerActivity.startContainerActivity(
                        requireContext(),
                        RoomManageFragment::class.java.canonicalName!!
                    )
                    dismiss()
                }

                // music
                1 -> {
                    MusicActivity.startThis(requireContext(), true)
                    dismiss()
                }
                // clear
                2 -> {
                    ReportUtils.report("\u5a31\u4e50\u623f_\u6e05\u7a7a\u5fc3\u52a8\u503c")
                    // Sends LOVE_NUM_CLEAR with no payload through the shared view model.
                    mViewModel.sendCommand("LOVE_NUM_CLEAR", null)
                    dismiss()
                }
                // public screen chat on/off
                3 -> {
                    // Without channel info the tap does nothing, and the entry keeps its icon and
                    // title.
                    val info = RoomManager.get().getChannelInfo() ?: return@setRvChildItemClickListener
                    // Flips the status between 0 and 1, for example 1 → 0. The branch below reads
                    // publicScreenSwitch after this change, so the icon, title and command follow
                    // the new state.
                    info.publicScreenStatus = (info.publicScreenStatus + 1) % 2
                    if (info.publicScreenSwitch) {
                        item.img = R.drawable.room_svg_setup_notic_on
                        item.title = StringUtils.getString(CommonR.string.ban_roomchat)
                        mViewModel.sendCommand("OPEN_PUBLIC_SCREEN", null)
                    } else {
                        item.img = R.drawable.room_svg_setup_notic_off
                        item.title = StringUtils.getString(CommonR.string.allow_roomchat)
                        ReportUtils.report("\u5a31\u4e50\u623f_\u5173\u95ed\u516c\u5c4f")
                        mViewModel.sendCommand("CLOSE_PUBLIC_SCREEN", null)
                    }
                    adapter.notifyItemChanged(position)
                }
                // mute room audio
                4 -> {
                    // The toggle comes first, so the branch sees the new value. For example, false
                    // → true shows the audio-off icon and the muted title.
                    audioControl.muteAllRemoteAudios = !audioControl.muteAllRemoteAudios
                    if (audioControl.muteAllRemoteAudios) {
                        item.img = R.drawable.room_svg_setup_audio_off
                        item.title = StringUtils.getString(CommonR.string.muted)
                    } else {
                        item.img = R.drawable.room_svg_setup_audio_on
                        item.title = StringUtils.getString(CommonR.string.room_mute)
                    }
                    adapter.notifyItemChanged(position)
                }
                // tuning board
                5 -> {
                    ReportUtils.report("\u5a31\u4e50\u623f_\u6253\u5f00\u8c03\u97f3\u677f")
                    SetRoomVolumeDialog().display(parentFragmentManager)
                    dismiss()
                }
                // special effects on/off
                6 -> {
                    // Same toggle-then-redraw pattern as entry 4, with the value persisted in
                    // PreferenceDef.
                    PreferenceDef.disableEffects = !PreferenceDef.disableEffects
                    if (PreferenceDef.disableEffects) {
                        item.img = R.drawable.room_svg_setup_effect_off
                        item.title = StringUtils.getString(CommonR.string.specialeffect_off)
                        ReportUtils.report("\u5a31\u4e50\u623f_\u5f00\u542f\u7279\u6548")
                    } else {
                        item.img = R.drawable.room_svg_setup_effect_on
                        item.title = StringUtils.getString(CommonR.string.specialeffect_on)
                        ReportUtils.report("\u5a31\u4e50\u623f_\u5173\u95ed\u7279\u6548")
                    }
                    adapter.notifyItemChanged(position)
                }
                // outfit
                7 -> {
                    // Opens the dress-up page through the router's common container, passing the
                    // inner route as CONTAINER_PATH.
                    RouterCenter.getPostcard("/Common/Container")
                        .withString("CONTAINER_PATH", "/Room/dressUp")
                        .navigation()
                    dismiss()
                }
                // badges
                8 -> {
                    ReportUtils.report("\u5a31\u4e50\u623f_\u6211\u7684\u5fbd\u7ae0")
                    // Posts true on room_manager_red_point before showing the badge dialog. The
                    // dialog goes on parentFragmentManager because this dialog is dismissed right
                    // after.
                    LiveEventBus.get<Boolean>("room_manager_red_point").post(true)
                    MyBadgeDialog().display(parentFragmentManager)
                    dismiss()
                }
                // PK
                9 -> {
                    ReportUtils.report("\u5a31\u4e50\u623f_PK\u7ea6\u6218\u6597")
                    ContainerActivity.startContainerActivity(
                        requireContext(),
                        CreatePKFragment::class.java.canonicalName!!
                    )
                    dismiss()
                }
                // message split screen
                10 -> {
                    ReportUtils.report("\u5a31\u4e50\u623f_\u4fe1\u606f\u5206\u5c4f")
                    // The red point is cleared for good on the first tap, so hasRedPoint is false
                    // from then on.
                    if (PreferenceDef.publicScreenTips) {
                        PreferenceDef.publicScreenTips = false
                    }
                    item.hasRedPoint = PreferenceDef.publicScreenTips
                    // publicScreen holds the state before the toggle, and publicScreen.not() is
                    // the new state. For example, false → true gives the all_message title with
                    // the close-split-screen icon, which matches how mList draws
                    // PreferenceDef.publicScreen being true.
                    val publicScreen = RoomManager.get().isPublicScreen()
                    RoomManager.get().setPublicScreen(publicScreen.not())
                    if (publicScreen.not()) {
                        item.title = StringUtils.getString(CommonR.string.all_message)
                        item.img = R.drawable.room_svg_setup_close_split_screen
                        ReportUtils.report("\u623f\u95f4\u5173\u95ed\u516c\u5c4f")
                    } else {
                        item.title = StringUtils.getString(CommonR.string.only_chat)
                        item.img = R.drawable.room_svg_setup_open_split_screen
                        ReportUtils.report("\u623f\u95f4\u5f00\u542f\u516c\u5c4f")
                    }
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }


    private fun initGuideList() {
        // A null self user falls into the non-admin branch.
        val roomUser = RoomManager.get().getSelfUser()
        // Admins get the full, reordered list; others only the non-management entries
        val mNewList = if (roomUser?.isAdminPermission == true) {
            // Traced on the base order of ids [0,2,3,4,5,6,7,1,8,9,10]: swap(5,8) gives
            // [0,2,3,4,5,8,7,1,6,9,10], then swap(4,9) gives [0,2,3,4,9,8,7,1,6,5,10]. These swaps
            // change the field itself, not a copy.
            Collections.swap(mList, 5, 8)
            Collections.swap(mList, 4, 9)
            val currentRoomInfo = RoomManager.get().getChannelInfo()
            if (currentRoomInfo?.channelType == 0) {
                // For channel type 0 this removes index 1, the clear entry (id 2), leaving 10
                // entries.
                mList.removeAt(1)
            }
            mList
        } else {
            // Non-admins keep the 7 entries not flagged as management: ids 4, 5, 6, 7, 1, 8 and
            // 10.
            mList.filter { !it.isManagement }
        }
        val mList =
            if (RoomManager.get().getRoomType() == RoomType.GAME_PAINTING) {
                mNewList.filter {
                    it.id != 10
                }
            } else {
                mNewList
            }
        // Split into pages of 8 entries
        val dataList = mList.toMutableList()
        // An empty page is created at each index divisible by 8, and each page is then filled with
        // its slice. Example: 11 entries create pages at indices 0 and 8, which are filled with
        // entries 0–7 and 8–10.
        val partialList = dataList.mapIndexedNotNull { index, element ->
            when {
                index % 8 == 0 -> arrayListOf<SetGuideBean>()
                else -> null
            }
        }.mapIndexed { index, set ->
            val end = min(index * 8 + 8, dataList.size)
            set.apply { addAll(dataList.slice(index * 8 until end)) }
        }
        mAdapter.setList(partialList)

        // The indicator shows only when there are two or more pages. For example, the 7 non-admin
        // entries fit one page, so the indicator is hidden.
        if (partialList.isNotEmpty() && partialList.size > 1) {
            mBinding.setIndicator.visibility = View.VISIBLE
            mBinding.setIndicator.setIndicatorCount(partialList.size)
        } else {
            mBinding.setIndicator.visibility = View.GONE
        }
    }

}
