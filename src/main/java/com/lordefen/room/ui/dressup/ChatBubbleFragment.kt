/*
 * Shows chat bubbles as tab type 2 of the shared wear screen. Bubbles from mViewModel.bubbleData
 * have each worn entry checked, selected and previewed before going to the adapter. The preview is
 * a white sample TextView. previewWear swaps its background between a nine-patch bubble loaded
 * from the item url and a 30% black fill.
 */
package com.lordefen.room.ui.dressup

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.rennevia.NinePatchUtil
import com.lordefen.common.R
import com.lordefen.common.bean.UserBorder
import room.ui.dressup.adapter.BubbleAdapter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils

/**
 *  聊天气泡
 */
class ChatBubbleFragment : BaseWearFragment<BubbleAdapter, TextView>() {

    override fun getType(): Int = 2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mAdapter = BubbleAdapter()
        super.onViewCreated(view, savedInstanceState)
        // With several worn entries, each is previewed in turn and the last stays selected.
        mViewModel.bubbleData.observe(viewLifecycleOwner) { data ->
            // The bubble the user wears is selected and previewed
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
        getPreviewView()?.let { text ->
            if (item.isCheck && !item.url.isNullOrBlank()) {
                NinePatchUtil.getNinePatch(requireContext(), item.url) { text.background = it }
            } else {
                // No bubble: a 30% black background
                text.setBackgroundColor(Color.parseColor("#4D000000"))
            }
            // The view model is told in both branches, even when no bubble was drawn.
            mViewModel.setPreviewView(item)
        }
    }

    /**
     * Wrap-content text 60dp above the bottom, padded 16dp by 10dp. It starts with the same 30%
     * black fill that previewWear uses when there is no bubble.
     */
    override fun previewView(): TextView {
        return TextView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                setMargins(0, 0, 0, SizeUtils.dp2px(60f))
            }
            setPadding(SizeUtils.dp2px(16f), SizeUtils.dp2px(10f), SizeUtils.dp2px(16f), SizeUtils.dp2px(10f))
            setTextColor(Color.WHITE)
            text = StringUtils.getString(R.string.chat_bubble)
            setBackgroundColor(Color.parseColor("#4D000000"))
        }
    }
}
