/*
 * Voice ripple page of the outfit screen. Previewing an item sets the local user's seat voiceUrl,
 * posts the seat index on an event bus, and plays the item's SVGA animation inside a view built by
 * previewView. previewView has to run before upItemData does anything, because it creates the
 * SVGAImageView that upItemData draws into. When rideData arrives, every worn item is checked and
 * previewed, then the adapter gets the server time and the list.
 */
package com.lordefen.room.ui.dressup

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lordefen.common.bean.UserBorder
import com.lordefen.common.resource.ResourceLoader
import app.image.load
import com.lordefen.common.provider.IUserProvider
import com.lordefen.common.widget.CircleImageView
import com.lordefen.room.manager.RoomManager
import room.ui.dressup.adapter.AvatarFrameAdapter
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import java.io.File
import java.io.FileInputStream

/**
 *  波纹
 */
class RippleFragment : BaseWearFragment<AvatarFrameAdapter, FrameLayout>() {
    /**
     * Because this is lateinit, reading it before injection throws
     * UninitializedPropertyAccessException; previewView reads it for the avatar.
     */
    @Autowired
    lateinit var userProvider: IUserProvider

    override fun getType(): Int = 6

    override fun previewWear(item: UserBorder) {
        // For a worn item, voiceUrl is cleared to an empty string; otherwise it takes dynamicUrl,
        // or an empty string when that is null.
        if(item.hasWear){
            RoomManager.instance.getMySeatUser()?.voiceUrl = ""
        }else{
            RoomManager.instance.getMySeatUser()?.voiceUrl = item.dynamicUrl ?: ""
        }
        val number = RoomManager.instance.getMySeatIndex()
        // The event is posted only when the user holds a seat, so a null or -1 index sends
        // nothing.
        if (number != null && number.toInt() != -1) {
            LiveEventBus.get<Int>("voice_url_update").post(number.toInt())
        }
        upItemData(item)
    }

    /**
     * Stays null until previewView runs, and upItemData and onResume do nothing with it until
     * then.
     */
    private var avatarBorder: SVGAImageView? = null
    override fun upItemData(item: UserBorder) {
        avatarBorder?.let { fl ->
            val parserCallback = object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // A decode result that arrives while the fragment is not resumed is dropped
                    // rather than shown.
                    if (!isResumed) return
                    runCatching {
                        fl.setImageDrawable(SVGADrawable(videoItem))
                        fl.t()
                    }
                }

                override fun onError() {
                    LogUtils.e("SVGAParser onError")
                }

            }
            fl.g()
            // Only a checked item with a non-blank dynamicUrl loads an animation, but every item
            // still reaches setPreviewView below.
            if (item.isCheck) {
                val url = item.dynamicUrl
                if (url?.isNotBlank() == true) {
                    ResourceLoader.load(url) { path ->
                        runCatching {
                            // runCatching swallows failures such as a missing file; dynamicUrl
                            // serves as the cache key, and the final true asks the parser to close
                            // the stream.
                            SVGAParser(context).decodeFromInputStream(
                                FileInputStream(File(path)), item.dynamicUrl!!, parserCallback, true
                            )
                        }
                    }
                }
            }
            mViewModel.setPreviewView(item)
        }
    }

    override fun previewView(): FrameLayout {
        return FrameLayout(requireContext()).apply {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Gives the bottom-centred container 30dp side margins, a 10dp top margin and a 35dp
            // bottom margin.
            val start = SizeUtils.dp2px(30F)
            val top = SizeUtils.dp2px(10F)
            val end = SizeUtils.dp2px(30F)
            val bottom = SizeUtils.dp2px(35F)
            params.setMargins(start, top, end, bottom)
            params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            layoutParams = params
            SVGAImageView(requireContext()).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    SizeUtils.dp2px(140F)
                )
            }.also {
                avatarBorder = it
                addView(it)
            }
            // Added after the SVGA view, so the centred 75dp avatar is drawn on top of the
            // animation; with no login user, an empty string is loaded.
            CircleImageView(requireContext()).also { image ->
                val layoutParams = FrameLayout.LayoutParams(
                    SizeUtils.dp2px(75F), SizeUtils.dp2px(75F)
                )
                layoutParams.gravity = Gravity.CENTER
                image.layoutParams = layoutParams
                image.load(userProvider.getLoginUser()?.avatarUrl ?: "")
                addView(image)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        avatarBorder?.t()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, so the adapter already exists when the base class's
        // setup runs.
        mAdapter = AvatarFrameAdapter()
        super.onViewCreated(view, savedInstanceState)
        mViewModel.rideData.observe(viewLifecycleOwner) { data ->
            // Select and preview the items the user is currently wearing
            data.forEachIndexed { index, userBorder ->
                if (userBorder.hasWear) {
                    // Items are handled in list order, so when several are worn, each one is
                    // checked, selected and previewed in turn.
                    userBorder.isCheck = true
                    setCurrentSel(index)
                    upItemData(userBorder)
                }
            }
            // The server time is set before setList, so the rows are bound with it.
            mAdapter.serverTime = mViewModel.serverTime
            mAdapter.setList(data)
        }
    }
}
