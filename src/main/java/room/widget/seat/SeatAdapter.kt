package com.lordefen.room.widget.seat

import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.IntRange
import com.lordefen.common.bean.SeatInfo
import com.lordefen.room.bean.SeatBean

abstract class SeatAdapter<T : SeatInfo>(seat:Int) {
    private val mObservable: AdapterDataObservable
    private var itemOnChildClickListener: ((childView: View, position: Int)->Unit)? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    /**
     * Fixed at seat slots, each created with its own index; the array is never resized, and
     * updates only overwrite fields in place.
     */
    val data: Array<SeatBean<T>> = Array(seat){SeatBean(it)}

    init {
        mObservable = AdapterDataObservable()
    }

    /**
     * 释放资源
     */
    private fun clearData() {
        // Keeps the SeatBean objects and their indices; it only empties info and resets state to
        // 0.
        val size = data.size
        for (i in 0 until size) {
            data[i].seatInfo = null
            data[i].seatState = 0
        }
    }

    /**
     * Convert the speaker view into app speaker
     *
     * @param speakerView The speaker view
     */
    abstract fun convert(
        speakerView: SeatControllerView,
        position: Int)

    /**
     * Convert the speaker view into app speaker
     *
     * @param speakerView The speaker view
     */
    open fun convertSeat(
        speakerView: SeatControllerView,
        position: Int) {}

    /**
     * Convert the speaker view into app speaker (from payloads)
     *
     * @param speakerView The speaker view
     */
    protected open fun convert(
        speakerView: SeatControllerView,
        position: Int,
        payload: Int
    ) {
    }

    fun getCacheKey(@IntRange(from = 0) position: Int): String?{
        // A position at or past the seat count throws rather than returning null.
        return data[position].seatInfo?.cacheKey()
    }

    /**
     * 获取麦位信息
     * @param position Int
     * @return SeatBean
     */
    fun getItem(@IntRange(from = 0) position: Int): SeatBean<T> {
        return data[position]
    }

    /**
     * 创建生成麦克风 View
     */
    abstract fun createView(): ISeatComponent

    fun addChildClickViewIds(@IdRes vararg viewIds: Int) {
        for (id in viewIds) {
            childClickViewIds.add(id)
        }
    }

    /**
     * 单个item 点击事件
     *
     *
     * view 的点击事件在 每个view自己进行处理
     */
    fun setOnChildItemClick(clickListener: ((View, Int)->Unit)) {
        itemOnChildClickListener = clickListener
    }

    /**
     * Notifies the observers that the data set may have changed and hence
     * all cached data is invalid.
     */
    fun notifyDataSetChanged(){
        mObservable.notifyChanged()
    }

    /**
     * Update the render of a set of items.
     * <p>
     * Compared to [notifyDataSetChanged] this method assumes that only the contents of the
     * items have changed, but not their order.
     *
     * @param position         the position to update
     * @param replacePosition the replacement position, or -1
     */
    fun notifyDataSetChanged(position: Int, replacePosition: Int = -1){
        mObservable.notifyItemRangeChanged(position, replacePosition)
    }

    open fun onBindView(
        speakerView: SeatControllerView,
        position: Int,
        payload: Int = -1) {
        /*
         * 每个view 的点击事件由 view 自己处理
         * 流程如下
         * 1. 1.自己先处理
         *   2.给自己设置klistener 并 在converter 复写
         * 2. 1 个 convert 的进行封装，自身点击事件在convert 进行处理，方便查看
         *   2.把list 的adapter代理了过来，自身view 的可点击性已经在 每个view中进行处理了
         * 综上所述 ，子view 的点击事件尽量放在 这里，要有优先权，注意被覆盖的情况
         */
        val listener = itemOnChildClickListener
        // The listener is captured at bind time, so setting a new one takes effect only on the
        // next bind.
        if (listener != null) {
            for (id in childClickViewIds) {
                val clickView =
                    speakerView.speakView?.getView()?.findViewById<View>(id) ?: continue
                if (!clickView.isClickable) {
                    clickView.isClickable = true
                }
                // A click listener set later in convert on the same view replaces this one.
                clickView.setOnClickListener { v ->
                    if (position < 0) {
                        return@setOnClickListener
                    }
                    //其他view可以添加回调
                    listener.invoke(v, position)
                }
            }
        }
        // Payload -1 is a full bind (convertSeat, then convert); any other value runs only the
        // payload convert.
        when(payload){
            -1 -> {
                convertSeat(speakerView, position)
                convert(speakerView, position)
            }
            else -> {
                convert(speakerView, position, payload)
            }
        }
    }

    /**
     * Register a observer to monitor the data change
     */
    open fun registerAdapterDataObserver(observer: SeatViewDataObserver) {
        mObservable.registerObserver(observer)
    }

    /**
     * Update list.
     *
     * @param list  An updated list.
     */
    fun setList(list: Collection<SeatBean<T>>?) {
        // Passing data itself skips the copy, since clearData would wipe the source before it is
        // read.
        if (list !== data) {
            clearData()
            if (!list.isNullOrEmpty()) {
                // Copies by list order, not seatIndex. A shorter list leaves the remaining seats
                // cleared; a longer one throws.
                for ((indexItem,o) in list.withIndex()) {
                    data[indexItem].seatInfo = o.seatInfo
                    data[indexItem].seatState = o.seatState
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * 实际上麦，改变麦位的状态，通知麦序的接口
     * @param list Collection<SeatBean>
     */
    fun upDataList(list: Collection<SeatBean<T>>?) {
        // Observers get the prepare callback before any change and the update callback after, even
        // for a null list. Entries with an out-of-range seatIndex are skipped.
        mObservable.notifyPrepareUpdate()
        list?.forEach { o ->
            if(o.seatIndex>=0 && o.seatIndex<data.size) {
                data[o.seatIndex].seatInfo = o.seatInfo
                data[o.seatIndex].seatState = o.seatState
            }
        }
        mObservable.notifyItemUpdate()
    }

    /**
     * 游戏状态，分配相应的状态位置（留位，空闲）
     * @param list Collection<SeatBean>
     */
    fun upGameState(list: Collection<SeatBean<T>>?) {
        // Only seatState changes. seatIndex is not range-checked here, so an out-of-range index
        // throws.
        list?.forEach { o ->
            data[o.seatIndex].seatState = o.seatState
        }
        mObservable.notifyItemSeatUpdate()
    }

    /**
     * Update seat states.
     *
     * @param list  An updated list.
     */
    fun upSeatState(list: Collection<SeatBean<T>>?) {
        // Same as upGameState: no range check on seatIndex, and observers are notified even when
        // the list is null.
        list?.forEach { o ->
            data[o.seatIndex].seatState = o.seatState
        }
        mObservable.notifyItemSeatUpdate()
    }

    /**
     * Unregister a registered observer.
     *
     * @param observer The observer to unregister.
     */
    open fun unregisterAdapterDataObserver(observer: SeatViewDataObserver) {
        mObservable.unregisterObserver(observer)
    }
}
