/*
 * Shows the avatar frames the user can wear as tab type 1 of the shared wear screen. Frames from
 * mViewModel.avatarData have each worn entry checked, selected and previewed before the list goes
 * to the adapter. previewWear draws the login user's avatar with a static or SVGA border on the
 * view from previewView. upItemData copies the new frame onto the user's room seat and posts the
 * seat index before the base update.
 */
package com.lordefen.room.ui.dressup

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.UserBorder
import com.lordefen.common.provider.IUserProvider
import com.lordefen.common.widget.BorderAvatarView
import com.lordefen.room.manager.RoomManager
import room.ui.dressup.adapter.AvatarFrameAdapter
import com.blankj.utilcode.util.SizeUtils

/**
 *  头像框
 */
class AvatarFrameFragment : BaseWearFragment<AvatarFrameAdapter, BorderAvatarView>() {
    /**
     * Source of the login user's avatar URL; a null user gives an empty URL.
     */
    @Autowired
    lateinit var userProvider: IUserProvider

    /**
     * Type code 1, against 2 in ChatBubbleFragment.
     */
    override fun getType(): Int = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mAdapter = AvatarFrameAdapter()
        super.onViewCreated(view, savedInstanceState)
        mViewModel.avatarData.observe(viewLifecycleOwner) { data ->
            // The frame the user wears is selected and previewed
            data.forEachIndexed { index, userBorder ->
                if (userBorder.hasWear) {
                    userBorder.isCheck = true
                    setCurrentSel(index)
                    previewWear(userBorder)
                }
            }
            mAdapter.serverTime = mViewModel.serverTime
            mAdapter.setList(data)
        }
    }

    override fun previewWear(item: UserBorder) {
        getPreviewView()?.let {
            // 动态头像框 (SVGA) over the static one
            it.reset()
            it.setAvatar(userProvider.getLoginUser()?.avatarUrl ?: "")
            // Unchecked shows the bare avatar. A non-blank dynamicUrl clears the static border and
            // plays the SVGA one. Otherwise the static url is used, so url set with dynamicUrl ""
            // takes the last branch.
            if (!item.isCheck) {
                it.setBorder("")
            } else if (!item.dynamicUrl.isNullOrBlank()) {
                it.setBorder("")
                it.setSVGABorder(item.dynamicUrl)
            } else {
                it.setBorder(item.url)
            }
            mViewModel.setPreviewView(item)
        }
    }

    override fun upItemData(item: UserBorder) {
        // hasWear still holds the old state: a worn frame is taken off the user's seat, another one put on it.
        RoomManager.instance.getMySeatUser()?.let {
            // A worn frame empties both URLs; an unworn one copies url, and dynamicUrl or "" when
            // it is null.
            it.frameUrl = if (item.hasWear) "" else item.url
            it.dynamicFrameUrl = if (item.hasWear) "" else item.dynamicUrl ?: ""
        }
        // -1 counts as not seated, so only a real seat index is posted.
        val number = RoomManager.instance.getMySeatIndex()
        if (number != null && number.toInt() != -1) {
            LiveEventBus.get<Int>("voice_url_update").post(number.toInt())
        }
        super.upItemData(item)
    }

    /**
     * A 120dp square avatar, bottom-centred 35dp up, with a 20dp icon margin.
     */
    override fun previewView(): BorderAvatarView {
        return BorderAvatarView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(SizeUtils.dp2px(120f), SizeUtils.dp2px(120f)).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                setMargins(0, 0, 0, SizeUtils.dp2px(35f))
            }
            setIconMargin(SizeUtils.dp2px(20f))
            setAvatar(userProvider.getLoginUser()?.avatarUrl ?: "")
        }
    }
}
