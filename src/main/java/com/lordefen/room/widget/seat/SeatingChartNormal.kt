/*
 * Draws the normal room's seat grid and its PK panel: a bar split between two groups, a countdown,
 * a fire animation and a win badge. The constructor fills mViews with an optional host seat and
 * eight more, and numbers them in that order. The room's PK code drives the panel through the
 * RoomPK callbacks: synStatus shows or hides the panel and adds the result badge, handlePK resizes
 * the bar from the two scores, and countDown rewrites the timer text. attach must run first, or
 * the admin delay button has no controller to call.
 */
package com.lordefen.room.widget.seat

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.lordefen.common.bean.ChannelPK
import com.lordefen.common.util.DateUtil as TimeFormatter
import com.lordefen.room.R
import com.lordefen.room.databinding.RoomSeatChartNormalBinding
import app.room.audio.PkManager
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.manager.RoomPK
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.round
import me.jessyan.autosize.AutoSizeCompat

/**
 * When hostSeat is true, flSpeaker0 is shown as an extra first seat and the top spacer is removed.
 */
class SeatingChartNormal @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, hostSeat: Boolean = false
) : BaseSeatingChart(context, attrs), RoomPK {
    /**
     * Inflated without attaching, so that init can add the root itself and then give it a top
     * margin equal to the status bar height.
     */
    private val binding: RoomSeatChartNormalBinding =
        RoomSeatChartNormalBinding.bind(LayoutInflater.from(context).inflate(R.layout.room_seat_chart_normal, this, false))

    init {
        addView(binding.root)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.root)
        // Seat order in mViews is the order used for numbering, so the list starts empty here.
        mViews.clear()
        if (hostSeat) {
            binding.flSpeaker0.visibility = View.VISIBLE
            binding.spaceSeatTop.visibility = View.GONE
            mViews.add(binding.flSpeaker0)
        }
        val viewsRight = arrayOf(
            binding.flSpeaker1,
            binding.flSpeaker2,
            binding.flSpeaker3,
            binding.flSpeaker4, binding.flSpeaker5,
            binding.flSpeaker6,
            binding.flSpeaker7,
            binding.flSpeaker8,
        )
        mViews.addAll(viewsRight)

        // Labels follow list position: with a host seat the host reads "1" and flSpeaker1 reads
        // "2"; without one, flSpeaker1 reads "1".
        mViews.forEachIndexed { index, seatView ->
            seatView.setSeatText((index + 1).toString())
        }

        binding.ivPkSubtract.setOnClickListener { onPkSubtractClick(it) }
        // The delay button is shown only when the current user has admin permission, checked once
        // at construction.
        binding.ivPkSubtract.visibility =
            if (RoomManager.getInstance().getSelfUser()?.isAdminPermission == true) View.VISIBLE else View.GONE
    }

    /**
     * Tracks whether the PK panel is showing, so a repeated show does not restart the fire
     * animation.
     */
    private var isShowPK = false

    private fun onPkSubtractClick(view: View) {
        // Does nothing until attach has supplied a controller.
        mRoomController?.delayPkTime()
    }

    private var mRoomController: IRoomController? = null
    private fun showPkView(show: Boolean) {
        // Hiding always runs, but a show while already shown returns here, which also leaves any
        // win badge in place.
        if (show && isShowPK) return
        isShowPK = show
        binding.viewCenter.visibility = if (!show) View.GONE else View.VISIBLE
        binding.flPkBg.visibility = if (!show) View.GONE else View.VISIBLE
        binding.llPkTip.visibility = if (!show) View.GONE else View.VISIBLE
        binding.tvPkTime.visibility = if (!show) View.GONE else View.VISIBLE
        binding.flProgress.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            binding.ivPkHot.setImageResource(R.drawable.room_gif_pk_fire)
            (binding.ivPkHot.drawable as? AnimationDrawable)?.start()
        } else {
            (binding.ivPkHot.drawable as? AnimationDrawable)?.stop()
            binding.ivPkHot.setImageDrawable(null)
        }
        // Takes the last win badge off the bar whenever the panel is shown fresh or hidden.
        winImageView?.let {
            binding.flProgress.removeView(it)
        }
    }

    private var winImageView: ImageView? = null
    private fun showWin(@PkManager.PkResult result: Int) {
        val ivWin = ImageView(context)
        // The badge is 42.5 by 30 dp. Result 100 puts it 70 dp in from the left group's side, and
        // -100 puts it 70 dp in from the right.
        val layoutParams = FrameLayout.LayoutParams(ConvertUtils.dp2px(42.5f), ConvertUtils.dp2px(30f))
        when (result) {
            100 -> {
                layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                layoutParams.marginStart = ConvertUtils.dp2px(70f)
                ivWin.setImageResource(R.drawable.room_ic_pk_win)
            }

            -100 -> {
                layoutParams.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                layoutParams.marginEnd = ConvertUtils.dp2px(70f)
                ivWin.setImageResource(R.drawable.room_ic_pk_win)
            }
        }
        ivWin.layoutParams = layoutParams
        // Removes the previous badge first, so repeated results never stack badges.
        winImageView?.let {
            binding.flProgress.removeView(it)
        }
        winImageView = ivWin
        binding.flProgress.visibility = View.VISIBLE
        binding.flProgress.addView(ivWin)
    }

    override fun attach(roomController: IRoomController) {
        mRoomController = roomController
    }

    override fun handlePK(pkInfo: ChannelPK) {
        var group1Score = pkInfo.oneGroupValue
        var group2Score = pkInfo.twoGroupValue
        binding.tvLeftLove.text = group1Score.toString()
        binding.tvRightLove.text = group2Score.toString()
        val layoutParamLeft = binding.viewPkLeft.layoutParams as LinearLayout.LayoutParams
        val layoutParamRight = binding.viewPkRight.layoutParams as LinearLayout.LayoutParams
        // The two bar halves are weights that always add up to 100. The result is clamped to 4..96
        // so that neither side disappears.
        var leftRatio: Float = 50f
        // 自定义区域，如果为负数，需要特殊处理
        when {
            // 如果都为0，左右比例均为50
            (group1Score == 0L && group2Score == 0L) -> {
                // Checked before the positive case, because 0/(0+0) would give NaN.
                leftRatio = 50f
            }

            // 如果均为正数，正常处理
            (group1Score >= 0L && group2Score >= 0L) -> {
                // Example: 30 and 10 give round(30/40*100) = 75, so the weights are 75/25. Scores
                // of 1 and 99 give 1, which is raised to 4.
                leftRatio = round(group1Score.toFloat() / (group1Score + group2Score) * 100)
                if (leftRatio < 4f) leftRatio = 4f
                else if (leftRatio > 96f) leftRatio = 96f
            }

            // 如果均为负数，正常处理
            (group1Score < 0L && group2Score < 0L) -> {
                // With both sides negative, the side closer to zero gets more bar. Example: -10
                // and -30 give 30/40 = 75 for the left.
                leftRatio = round(abs(group2Score) / (abs(group1Score) + abs(group2Score)).toFloat() * 100)
                if (leftRatio < 4f) leftRatio = 4f
                else if (leftRatio > 96f) leftRatio = 96f
            }

            // 如果左边为负数，右边为正数，左边展示固定最小值4%
            (group1Score < 0L && group2Score >= 0L) -> {
                // A negative left score against a non-negative right score pins the left side at
                // its minimum.
                leftRatio = 4f
            }

            // 如果左边为正数，右边为负数，右边展示固定最小值4%
            (group1Score >= 0L && group2Score < 0L) -> {
                leftRatio = 96f
            }
        }
        layoutParamLeft.weight = leftRatio
        layoutParamRight.weight = (100 - leftRatio)
        // The layout params are set again so the new weights trigger a relayout.
        binding.viewPkLeft.layoutParams = layoutParamLeft
        binding.viewPkRight.layoutParams = layoutParamRight
    }

    /**
     * States 1 and 3 only show the panel. State 2 also places the badge for the result stored in
     * PkManager. State 0 hides the panel, and any other value is ignored.
     */
    override fun synStatus(@PkManager.PkState pkState: Int) {
        when (pkState) {
            0 -> showPkView(false)
            1 -> showPkView(true)
            2 -> {
                showPkView(true)
                val winStatus = RoomManager.getInstance().getPkManager().mPkResult
                showWin(winStatus)
            }

            3 -> showPkView(true)
        }
    }

    override fun countDown(@PkManager.PkState pkState: Int, time: Long) {
        // time is in seconds and is converted to milliseconds for formatting. In state 0, or any
        // other unlisted state, the text is left unchanged.
        val formatTime = TimeFormatter.formatTime(1000 * time)
        when (pkState) {
            1 -> {
                binding.tvPkTime.text = formatTime
            }

            2 -> {
                binding.tvPkTime.text = StringUtils.getString(com.lordefen.common.R.string.pk_pubnish_time, formatTime)
            }

            3 -> {
                binding.tvPkTime.text = StringUtils.getString(com.lordefen.common.R.string.pk_draw_time, formatTime)
            }
        }
    }


    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        // Before the parent builds child layout params from XML attributes, the resources' density
        // is adapted to a 360-wide design, so child sizes are resolved with it. This happens only
        // on the main thread.
        if (ThreadUtils.isMainThread()) {
            AutoSizeCompat.autoConvertDensityBaseOnWidth(resources, 360f)
        }
        return super.generateLayoutParams(attrs)
    }
}
