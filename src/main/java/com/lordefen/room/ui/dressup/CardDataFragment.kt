/*
 * Lists avatar-frame items of wear type 5 and previews the chosen frame around the logged-in
 * user's avatar. Loaded items arrive through the ViewModel's cardData LiveData. Worn items start
 * highlighted and previewed. Wearing or removing an item also updates miniCardUrl on RoomManager's
 * current bean before the base class moves the worn flag.
 */
package com.lordefen.room.ui.dressup

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lordefen.common.R
import com.lordefen.common.bean.UserBorder
import app.image.load
import com.lordefen.common.provider.IUserProvider
import com.lordefen.common.widget.CircleImageView
import com.lordefen.room.manager.RoomManager
import room.ui.dressup.adapter.AvatarFrameAdapter
import com.ruffian.library.widget.RView
import com.blankj.utilcode.util.SizeUtils

class CardDataFragment: BaseWearFragment<AvatarFrameAdapter, FrameLayout>() {

    /**
     * Filled by ARouter injection. It is read only when the preview avatar is built.
     */
    @Autowired
    lateinit var userProvider:IUserProvider

    override fun getType(): Int  = 5


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter must exist before the base class's view setup reads the lateinit mAdapter.
        mAdapter = AvatarFrameAdapter()
        super.onViewCreated(view, savedInstanceState)
        mViewModel.cardData.observe(viewLifecycleOwner,::onDataLoaded)
    }

    private fun onDataLoaded(data:MutableList<UserBorder>){
        for ((index, userBorder) in data.withIndex()) {
            // Each worn item is marked checked and previewed. If several are worn, the last one
            // ends up as currentSel.
            if (userBorder.hasWear){
                userBorder.isCheck = true
                setCurrentSel(index)
                previewWear(userBorder)
            }
        }
        // serverTime is set before setList so that rows bound by the new list already see it.
        mAdapter.serverTime = mViewModel.serverTime
        mAdapter.setList(data)
    }

    override fun previewWear(item: UserBorder) {
        // Does nothing until the preview has been created. Child 0 is the frame ImageView that
        // previewView() adds first.
        getPreviewView()?.let {
            val childAt = it.getChildAt(0)
            load(childAt as ImageView,item.url)
            mViewModel.setPreviewView(item)
        }
    }

    override fun upItemData(item: UserBorder){
        // The check runs before super toggles hasWear. An item that is worn now is being taken
        // off, so the card URL is cleared; otherwise it becomes this item's URL.
        if (item.hasWear){
            RoomManager.getInstance().currentBean?.miniCardUrl =""
        }else{
            RoomManager.getInstance().currentBean?.miniCardUrl = item.url
        }
        super.upItemData(item)
    }

    override fun previewView(): FrameLayout {
        // Builds a 297dp-wide box anchored bottom-centre with a 44dp bottom margin. Children added
        // later draw on top: the frame, then the avatar, then the gradient strip.
        val previewView = FrameLayout(requireContext())
        previewView.layoutParams = FrameLayout.LayoutParams(
            SizeUtils.dp2px(297f),
            RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            setMargins(0,0,0,SizeUtils.dp2px(44f))
        }

        val frame = ImageView(requireContext())
        frame.layoutParams = FrameLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            SizeUtils.dp2px(80f)
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        }
        // MATRIX draws the frame image without scaling it to the 80dp box.
        frame.scaleType = ImageView.ScaleType.MATRIX

        previewView.addView(frame)

        val head = CircleImageView(requireContext())
        head.layoutParams = FrameLayout.LayoutParams(SizeUtils.dp2px(60f),SizeUtils.dp2px(60f)).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // With no logged-in user, an empty string is passed to load.
        load(head,userProvider.getLoginUser()?.avatarUrl?:"")
        previewView.addView(head)

        val bg = RView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,SizeUtils.dp2px(40f)).apply {
                gravity = Gravity.BOTTOM
            }
        }
        // The 40dp strip along the bottom is painted with the gradient_black_to_transparent colour
        // array.
        bg.helper.setBackgroundColorNormalArray(
            bg.resources.getIntArray(R.array.gradient_black_to_transparent)
        )
        previewView.addView(bg)

        return previewView
    }
}
