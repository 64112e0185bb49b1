/*
 * Shows a PK seat layout: it inflates a fixed layout, collects its eight avatar views in id order,
 * and fills them from a seat list so that the seat at list index i goes to avatar i.
 */
package com.lordefen.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.lordefen.common.bean.SeatUser
import com.lordefen.room.R
import com.lordefen.room.bean.SeatBean

/**
 * PK布局
 *
 */
class DinoPkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr:Int = 0)
    : FrameLayout(context,attrs,defStyleAttr){

    /**
     * The order here sets which avatar view each seat position maps to; position 0 goes to
     * ripple_view0.
     */
    private val rippleViewIds:Array<Int> = arrayOf(R.id.ripple_view0,R.id.ripple_view1,R.id.ripple_view2,R.id.ripple_view3,R.id.ripple_view4,R.id.ripple_view5,R.id.ripple_view6,R.id.ripple_view7)

    private var channelSeats:Array<SeatBean<SeatUser>>? = null
    private lateinit var rippleViews:Array<PKAvatarView>


    init {
        LayoutInflater.from(context).inflate(R.layout.room_custom_seat_create, this,true)
        initRippleViews()
    }


    private fun initRippleViews() {
        val list = arrayListOf<PKAvatarView>()
        for (i in rippleViewIds.indices){
            val rippleView = findViewById<PKAvatarView>(rippleViewIds[i])!!
            list.add(rippleView)
        }
        rippleViews = list.toTypedArray()
    }

    private fun setSeat(position:Int){
        // Returns without changes when no list has been given yet.
        val seatBeans = channelSeats?.get(position)?:return
        rippleViews[position].setSeat(position,seatBeans)
    }


    fun showPKList(list: List<SeatBean<SeatUser>>?){
        // A null list leaves the previous seats and avatars as they were.
        if (list == null) return
        channelSeats = list.toTypedArray()
        channelSeats?.forEachIndexed { index, channelSeatBean ->
            setSeat(index)
        }
    }



}
