/*
 * Shows up to three auto-scrolling banners in a room screen: a top and a bottom strip of activity
 * images, and a middle strip that mixes a free-gift entry and an anchor task entry. setData fills
 * the two image strips from an ActiveBean and records their ids in RoomManager. The room edits the
 * shared bannerData list behind the middle strip through freeGift, freeGiftCountDown and taskInfo.
 * Image clicks go to the IRoomController given to attach, and middle clicks open a dialog chosen
 * by item type.
 */
package com.lordefen.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lordefen.common.bean.ActiveBean
import com.lordefen.common.bean.ActiveInfo
import com.lordefen.common.bean.AnchorTask
import com.lordefen.common.bean.FreeGiftBean
import com.lordefen.common.bean.InfoAndTaskBean
import app.image.load
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.room.R
import com.lordefen.room.base.IRoomComponent
import com.lordefen.room.databinding.RoomLayoutRightBannerBinding
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.ui.dialog.FreeGiftDialog
import com.lordefen.room.ui.dialog.StarHostDialog
import com.lordefen.room.widget.seat.IRoomController
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnBannerListener

/**
 * 频道右上方活动布局
 */
class ChannelBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IRoomComponent {

    /**
     * Stays null until attach is called, so image clicks before that only report the event and
     * open nothing.
     */
    private var roomController: IRoomController? = null

    //上方banner
    private val mActivityBannerAdapterDelegate = lazy { BannerActiveAdapter() }
    private val mActivityBannerAdapter: BannerActiveAdapter by mActivityBannerAdapterDelegate

    //下方banner
    private val mBannerDownAdapterDelegate = lazy { BannerActiveAdapter() }
    private val mBannerDownAdapter: BannerActiveAdapter by mBannerDownAdapterDelegate

    //第二第三banner布局
    private val mBannerMultipleAdapterDelegate = lazy { MultipleTypesAdapter() }
    private val mBannerMultipleAdapter: MultipleTypesAdapter by mBannerMultipleAdapterDelegate
    /**
     * Backs the middle banner; the replace-or-append steps in freeGift and taskInfo keep at most
     * one FreeGiftBean and one AnchorTask in it.
     */
    private val bannerData = mutableListOf<MultiItemEntity>()

    /**
     * Inflating with attachToRoot true adds the layout as this view's child; this property must
     * stay declared above the init block so binding exists when initView runs.
     */
    private val binding: RoomLayoutRightBannerBinding =
        RoomLayoutRightBannerBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.room_layout_right_banner, this, true)
        )

    init {
        initView()
    }

    private fun initView() {

        //上方
        binding.reBannerActivity.apply {
            setIndicator(binding.reIndicatorView, false)
            setAdapter(mActivityBannerAdapter)
            // Ties auto-scrolling to the host's lifecycle; the host Context must be a
            // LifecycleOwner, or this cast throws ClassCastException.
            addBannerLifecycleObserver(context as LifecycleOwner)
            setOnBannerListener(OnBannerListener<Any> { data, position ->
                ReportUtils.report("娱乐房_上活动位点击")
                val info = mActivityBannerAdapter.getData(position)
                roomController?.openWebPage(info)
            })
        }

        //第二第三
        binding.bannerDownMultiple.apply {
            setIndicator(binding.indicatorViewDownMultiple, false)
            setAdapter(mBannerMultipleAdapter)
            addBannerLifecycleObserver(context as LifecycleOwner)
            setOnBannerListener(OnBannerListener<Any> { data, position ->
                when (mBannerMultipleAdapter.getData(position).itemType) {
                    0 -> {
                        ReportUtils.report("鲜花按钮")
                        // The Context must also be an AppCompatActivity, or this cast throws
                        // ClassCastException when the item is clicked.
                        FreeGiftDialog.newInstance().display((context as AppCompatActivity).supportFragmentManager)
                    }

                    1 -> {
                        ReportUtils.report("房内星级主播入口")
                        StarHostDialog.newInstance()
                            .display((context as AppCompatActivity).supportFragmentManager)
                    }
                }

            })
        }

        //下方
        binding.bannerDown.apply {
            setIndicator(binding.indicatorViewDown, false)
            setAdapter(mBannerDownAdapter)
            addBannerLifecycleObserver(context as LifecycleOwner)
            setOnBannerListener(OnBannerListener<Any> { data, position ->
                ReportUtils.report("娱乐房_下活动位点击")
                val info = mBannerDownAdapter.getData(position)
                roomController?.openWebPage(info)
            })
        }

        // Hands over the list while it is still empty, so the middle banner starts with no pages.
        mBannerMultipleAdapter.setDatas(bannerData)
    }

    override fun attach(roomController: IRoomController) {
        this.roomController = roomController
    }

    override fun freeGift(bean: FreeGiftBean?) {
        if (bean == null) {
            // Only the first FreeGiftBean is removed; when none is present the list is unchanged.
            bannerData.find { it is FreeGiftBean }?.apply {
                bannerData.remove(this)
            }
        } else {
            // Replacing in place keeps the entry's page position; the Elvis branch appends only
            // when indexOfFirst returns -1.
            bannerData.indexOfFirst { it is FreeGiftBean }.takeIf { it > -1 }?.also {
                bannerData[it] = bean
            } ?: bannerData.add(bean)
        }
        // The adapter keeps a copy of the list it is given, so each change is handed to it again.
        mBannerMultipleAdapter.setDatas(bannerData)
    }

    override fun freeGiftCountDown(state: Int) {
        // Redraws the middle banner only while a free-gift entry is listed.
        if (bannerData.indexOfFirst { it is FreeGiftBean } > -1) {
            mBannerMultipleAdapter.notifyDataSetChanged()
        }
    }

    fun setData(activeBean: ActiveBean) {
        RoomManager.instance.also {
            // Clearing first means the ids reflect only this call; down ids go in before up ids,
            // so down [3, 5] and up [7] give [3, 5, 7].
            it.activeBannerIds.clear()
            if (activeBean.downBanner.isNotEmpty()) {
                mBannerDownAdapter.setDatas(activeBean.downBanner)
                mBannerDownAdapter.notifyDataSetChanged()
                it.activeBannerIds.addAll(activeBean.downBanner.map { info -> info.id })
                binding.bannerDown.visibility = View.VISIBLE
                binding.indicatorViewDown.visibility = View.VISIBLE
            } else {
                // An empty list only hides the strip and its indicator; the adapter keeps its
                // previous pages.
                binding.bannerDown.visibility = View.GONE
                binding.indicatorViewDown.visibility = View.GONE
            }

            if (activeBean.upBanner.isNotEmpty()) {
                mActivityBannerAdapter.setDatas(activeBean.upBanner)
                mActivityBannerAdapter.notifyDataSetChanged()
                it.activeBannerIds.addAll(activeBean.upBanner.map { info -> info.id })
                binding.reBannerActivity.visibility = View.VISIBLE
                binding.reIndicatorView.visibility = View.VISIBLE
            } else {
                binding.reBannerActivity.visibility = View.GONE
                binding.reIndicatorView.visibility = View.GONE
            }
        }
    }

    /**
     * Starts with no data; each page loads the item's barnerImgUrl into the holder's image view,
     * skipping it when the holder or view is null.
     */
    inner class BannerActiveAdapter : BannerImageAdapter<ActiveInfo>(null) {
        override fun onBindView(
            holder: BannerImageHolder?, data: ActiveInfo, position: Int, size: Int
        ) {
            holder?.imageView?.load(data.barnerImgUrl)
        }
    }

    override fun taskInfo(bean: InfoAndTaskBean?) {
        if (bean == null) {
            bannerData.find { it is AnchorTask }?.apply {
                bannerData.remove(this)
            }
            mBannerMultipleAdapter.setDatas(bannerData)
            return
        }
        // A task entry is built only when the anchor's userId equals the current user's and
        // hasShowTask is true; otherwise the list and any existing entry stay as they are.
        if (bean.anchorVo?.userId == RoomManager.instance.getCurrentUser()?.userId && bean.hasShowTask == true) {
            // Three tasks with two marked hasFinish give progress 2 and taskCount 3; a null task
            // list gives progress 0 and taskCount null.
            val progress = bean.baseAnchorTaskBoList?.count { it.hasFinish == true } ?: 0
            val taskCount = bean.baseAnchorTaskBoList?.size
            val baseTaskFlag = bean.baseTaskFlag
            val task = AnchorTask(progress, taskCount, baseTaskFlag, 1)
            bannerData.indexOfFirst { it is AnchorTask }.takeIf { it > -1 }?.also {
                bannerData[it] = task
            } ?: bannerData.add(task)
            mBannerMultipleAdapter.setDatas(bannerData)
        }
    }

}
