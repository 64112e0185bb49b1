/*
 * Shows a room's avatar and a line of room text. The constructor inflates the layout and reads two
 * dimension attributes from XML, which set the container's corner radius and the avatar's start
 * margin. setRoomInfo later fills in the avatar image and the formatted room text.
 */
package com.lordefen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.image.load
import com.lordefen.common.R
import com.ruffian.library.widget.RLinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils

/**
 *  @description : 房间信息
 *
 */
class RoomInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val llRoomInfo: RLinearLayout
    private val ivUser: CircleImageView
    private val tvRoomName: TextView
    private var cornerRadius = 6f
    private var marginStart = 0

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_room_info, this, true)
        // The non-null assertions throw during construction if the inflated layout lacks any of
        // these ids.
        llRoomInfo = findViewById(R.id.ll_room_info)!!
        ivUser = findViewById(R.id.iv_avatar)!!
        tvRoomName = findViewById(R.id.tx_room_name)!!

        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.RoomInfoView
        )
        // Both attributes default to 0 when absent, so the initial value of 6 on the field is
        // always replaced here.
        cornerRadius =
            typedArray.getDimension(R.styleable.RoomInfoView_corner_number, 0f)
        marginStart =
            typedArray.getDimension(R.styleable.RoomInfoView_margin_start, 0f).toInt()
        // The dimension read above is passed through dp2px before it is applied as the corner
        // radius.
        llRoomInfo.helper.setCornerRadius(ConvertUtils.dp2px(cornerRadius).toFloat())
        (ivUser.layoutParams as ViewGroup.MarginLayoutParams).marginStart = marginStart
        // The TypedArray is recycled only after every attribute has been read, because it must not
        // be used afterwards.
        typedArray.recycle()
    }

    /**
     * 设置房间信息
     * @param userAvatar 用户头像
     * @param roomName 房间昵称
     */
    fun setRoomInfo(userAvatar: String?, roomName: String?) {
        // The same not_loaded drawable is used as the placeholder while the image loads and as the
        // fallback when there is nothing to load.
        ivUser.load(userAvatar) {
            val notLoaded = R.drawable.not_loaded
            placeholder(notLoaded)
            fallback(notLoaded)
        }
        // roomName is a format argument of chat_join_room_tip, so a null name is formatted as the
        // text "null".
        tvRoomName.text = StringUtils.getString(R.string.chat_join_room_tip, roomName)
    }
}
