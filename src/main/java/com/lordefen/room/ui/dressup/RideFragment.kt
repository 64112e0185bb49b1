/*
 * The ride list comes from the view model's rippleData, and items are previewed through
 * previewWear as an SVGA animation in the view made by previewView. In previewWear, ResourceLoader
 * fetches the file, SVGAParser parses it from disk, and the result is shown only while the
 * fragment is resumed. The item is then passed on to mViewModel.setPreviewView.
 */
package com.lordefen.room.ui.dressup

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lordefen.common.bean.UserBorder
import com.lordefen.common.resource.ResourceLoader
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
 *  坐骑
 */
class RideFragment : BaseWearFragment<AvatarFrameAdapter, SVGAImageView>() {

    // Type 3's list; the view model keeps it as rippleData (type 6's, the ripples', as rideData).
    override fun getType(): Int = 3

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated, so the adapter is already in place when
        // BaseWearFragment's setup runs.
        mAdapter = AvatarFrameAdapter()
        super.onViewCreated(view, savedInstanceState)
        mViewModel.rippleData.observe(viewLifecycleOwner) { data ->
            // The ride the user has is selected and previewed
            data.forEachIndexed { index, userBorder ->
                if (userBorder.hasWear) {
                    // When several items are worn, each is selected and previewed in turn, so the
                    // last one's state is what remains.
                    userBorder.isCheck = true
                    setCurrentSel(index)
                    previewWear(userBorder)
                }
            }
            // serverTime is handed over before setList, so the rows are bound with it.
            mAdapter.serverTime = mViewModel.serverTime
            mAdapter.setList(data)
        }
    }

    override fun previewWear(item: UserBorder) {
        // Without a preview view nothing happens, not even setPreviewView.
        getPreviewView()?.let { svga ->
            // 先清除一下
            svga.g()
            val url = item.dynamicUrl
            // An unchecked item, or one without a dynamicUrl, loads no animation; the view model
            // is still told of it below.
            if (item.isCheck && !url.isNullOrBlank()) {
                ResourceLoader.load(url) { path ->
                    runCatching {
                        // Inside runCatching, so a file that cannot be opened does not escape the
                        // callback. The url is also the parser's cache key, and the final true
                        // asks the parser to close the stream.
                        SVGAParser(context).decodeFromInputStream(
                            FileInputStream(File(path)), url, object : SVGAParser.ParseCompletion {
                                override fun onComplete(videoItem: SVGAVideoEntity) {
                                    // A parse that finishes after the fragment paused is dropped,
                                    // leaving the view as it was.
                                    if (!isResumed) return
                                    svga.setImageDrawable(SVGADrawable(videoItem))
                                    svga.t()
                                }

                                override fun onError() {
                                    LogUtils.e("SVGAParser onError")
                                }
                            }, true
                        )
                    }
                }
            }
            mViewModel.setPreviewView(item)
        }
    }

    override fun previewView(): SVGAImageView {
        return SVGAImageView(requireContext()).apply {
            // Full width and 300 dp tall, pinned bottom-centre with 35 dp below it.
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(300F)).apply {
                gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                setMargins(0, 0, 0, SizeUtils.dp2px(35F))
            }
        }
    }
}
