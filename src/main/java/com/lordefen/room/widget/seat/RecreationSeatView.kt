/*
 * Shows a room seat with a speaking ripple, an avatar border and a "face" animation played over
 * the avatar. playerRenneVia stops any running face and records the RenneVia and user id. It then
 * gets a new face from FaceFactory by renneViaId and adds its view to flControl. The face calls
 * back into this view: onCompletion removes the face view, and onFinish posts a screen message for
 * the seat that still holds that user. setSize derives every child's size and margins from a
 * single seat size.
 */
package com.lordefen.room.widget.seat

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.push.link.Gender
import com.lordefen.common.bean.RenneVia
import com.lordefen.common.bean.SeatUser
import app.veldefen.FaceFactory
import com.lordefen.common.rennevia.IFace
import com.lordefen.room.R
import com.lordefen.room.bean.RenneViaMessageBean
import com.lordefen.room.bean.SeatBean
import com.lordefen.room.databinding.RoomLayoutRecreationSeatBinding
import com.lordefen.room.manager.RoomManager
import me.jessyan.autosize.utils.AutoSizeUtils

class RecreationSeatView : ConstraintLayout, ISeatComponent, IFace.PlayerListener {
    private val binding = RoomLayoutRecreationSeatBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.room_layout_recreation_seat, this, true)
    )
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun getView(): RecreationSeatView {
        return this
    }

    private val faceFactory : FaceFactory = FaceFactory()
    private var currentFaceView: IFace?=null
    /**
     * Set together with seatUserId in playerRenneVia and read later by onFinish.
     */
    private var mRenneVia: RenneVia? =null
    private var seatUserId: String? = null
    /**
     * Refreshed on every startSpeak call, even while the ripple is already running, so steady
     * speaking keeps pushing back the hide in stopSpeak.
     */
    private var startAnimationAt: Long = 0L

    /**
     * Clearing the reference lets the next playerRenneVia skip stopping a face that has already
     * finished.
     */
    override fun onCompletion(renneVia: RenneVia) {
        binding.flControl.removeView(currentFaceView?.getView())
        currentFaceView = null
    }

    override fun onFinish() {
        // If seatUserId is null, the Elvis return on the next line exits instead, so the
        // mRenneVia!! below is reached only when both values are set.
        if(mRenneVia==null&&seatUserId!=null) return
        val seat: SeatBean<SeatUser>? = RoomManager.instance.getSeatByUserId(seatUserId ?: return)
        // Nothing is posted when RoomManager no longer has a seat for this user.
        if(seat!=null) RoomManager.instance.addScreenMessage(
            RenneViaMessageBean(
                seatInfo = seat.seatInfo,
                renneVia =mRenneVia!! ,
            ).toScreenMessage())
    }

    override fun startSpeak(gender: Gender?) {
        if (!binding.rippleView.isAnimating) {
            binding.rippleView.playRipple(gender)
            binding.rippleView.visibility = VISIBLE
        }
        startAnimationAt = System.currentTimeMillis()
    }

    override fun playerRenneVia(renneVia: RenneVia,userId: String){
        currentFaceView?.stop()
        this.mRenneVia=renneVia
        seatUserId=userId
        currentFaceView= faceFactory.createFace(context,renneVia.renneViaId)
        // The listener is attached before setDataSource, so callbacks caused by loading the data
        // reach this view.
        currentFaceView!!.setPlayerListener(this)
        currentFaceView?.setDataSource(renneVia)
        // Reusing avatarBorder's layout params gives the face the same size, gravity and margins
        // that setSize gave the border.
        binding.flControl.addView(currentFaceView!!.getView(),binding.avatarBorder.layoutParams)
    }



    override fun stopSpeak() {
        //如果没有说话光圈显示，直接返回
        if (!binding.rippleView.isAnimating) {
            return
        }
        // Example: with startSpeak at 1000 ms, a stopSpeak at 3200 ms keeps the ripple because
        // 1000 < 1000 is false, while a stopSpeak at 3300 ms hides it.
        if (binding.rippleView.isAnimating && startAnimationAt < System.currentTimeMillis() - 2200) {
            binding.rippleView.visibility = INVISIBLE
            binding.rippleView.stopAnimation()
        }
    }

    override fun reset() {
        binding.rippleView.B(true)
        binding.rippleView.g()
        currentFaceView?.stop()
        binding.avatarBorder.reset()
    }

    override fun setSize(size: Float) {
        var size = size
        // Example for size 120 px: border 179 (120 / 0.6667 ≈ 179.99, truncated), ripple 219,
        // border margin 20, icon margin 30, forbidden icon 37, its margin 50, name offset 30.
        val boardSize = (size / 0.6667).toInt()
        val rippleSize = (size / 0.5455).toInt()
        binding.rippleView.layoutParams = FrameLayout.LayoutParams(rippleSize, rippleSize).apply {
            gravity = Gravity.CENTER
        }
        binding.avatarBorder.layoutParams = FrameLayout.LayoutParams(boardSize, boardSize).apply {
            gravity = Gravity.CENTER

            val m=(size*0.16667f).toInt()
            setMargins(m,m,m,m)
        }
        binding.avatarBorder.setIconMargin((size/4).toInt())
        val forbiddenSize = (size * 0.3125f).toInt()
        binding.ivForbiddenWords.layoutParams = FrameLayout.LayoutParams(forbiddenSize, forbiddenSize).apply {
            gravity = Gravity.BOTTOM or Gravity.END
            val margin = (size * 0.417).toInt()
            setMargins(0, 0, margin, margin)
        }
        val announceNameMarginLayoutParams =
            binding.tvAnnouncerName.layoutParams as ConstraintLayout.LayoutParams
        val nameMargin = (size * 0.25f).toInt()
        // The negative top margin pulls the name up over the avatar area by a quarter of the seat
        // size.
        announceNameMarginLayoutParams.setMargins(0, -nameMargin, 0, 0)
        binding.tvAnnouncerName.layoutParams = announceNameMarginLayoutParams

        //动态设置房间昵称字号
        size = size * 0.2083f
        val minTextSize = AutoSizeUtils.dp2px(context, 8f)
        val maxTextSize = AutoSizeUtils.dp2px(context, 12f)
        if (size < minTextSize) {
            size = minTextSize.toFloat()
        } else if (size > maxTextSize) {
            size = maxTextSize.toFloat()
        }
        binding.tvAnnouncerName.setTextSize(TypedValue.COMPLEX_UNIT_PX,size)
    }
}
