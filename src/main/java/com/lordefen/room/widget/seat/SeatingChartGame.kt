/*
 * Builds the room header for the game layout: a row of six numbered seat controls above a
 * horizontal audience list with an online count. The init block creates the seats in order and
 * wires the list and the count to dialogs. onMicroDownUser later refreshes the list, the count and
 * the audience visibility from the shared RoomManager state. Both dialog helpers require the
 * view's context to be a FragmentActivity, because they cast it to reach its fragment manager.
 */
package com.lordefen.room.widget.seat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordefen.common.bean.MicroDownUser
import com.lordefen.room.R
import com.lordefen.room.databinding.RoomSeatChartGameBinding
import com.lordefen.room.manager.RoomManager
import com.lordefen.room.ui.dialog.ChatDialogFragment
import com.lordefen.room.ui.dialog.UserInfoDialogFragment
import com.blankj.utilcode.util.BarUtils

class SeatingChartGame @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseSeatingChart(context, attrs) {
    private val binding: RoomSeatChartGameBinding =
        RoomSeatChartGameBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.room_seat_chart_game, this, true)
        )
    private val peoAdapter = SeatUserAdapter(context)
    private var mRoomController: IRoomController? = null

    init {
        // Both the seat row and the audience frame get a top margin equal to the status bar
        // height, so they sit below it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.llSeat)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.flAudience)

        // Seats are added in index order, so entry i in mViews is the child labelled i + 1 in
        // llSeat.
        for (i in 0 until 6) {
            val radioButton = SeatControllerView(context, null, 0, 0, false)
            radioButton.setIconSize(30f)
            radioButton.setTextSize(8f)
            radioButton.applyStyle()
            radioButton.setSeatText((i + 1).toString())
            // A zero width with weight 1 splits the row's width evenly across the six seats.
            val params = LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.MATCH_PARENT, 1f
            )
            mViews.add(radioButton)
            binding.llSeat.addView(radioButton, params)
        }

        val rvPeople = binding.rvPeople
        rvPeople.setAdapter(peoAdapter)
        rvPeople.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false))
        binding.rlOnlineNumber.setOnClickListener { view ->
            showChatDialog(context, view)
        }
        peoAdapter.setOnItemClickListener { _, view, position ->
            showUserInfoDialog(context, peoAdapter, view, position)
        }
    }

    private fun showChatDialog(context: Context, view: View?) {
        val dialogFragment = ChatDialogFragment.newInstance(1)

        val mFragmentManager = (context as FragmentActivity).supportFragmentManager
        dialogFragment.display(mFragmentManager)
    }

    private fun showUserInfoDialog(context: Context, peoAdapter: SeatUserAdapter, view: View, position: Int) {
        // position comes from the adapter's click callback, so it indexes the current list, and
        // the dialog receives only that user's id.
        val item = peoAdapter.getItem(position)
        val newInstance = UserInfoDialogFragment.newInstance(item.userId)

        val mFragmentManager = (context as FragmentActivity).supportFragmentManager
        newInstance.display(mFragmentManager)
    }

    @Override
    override fun attach(roomController: IRoomController) {
        this.mRoomController = roomController
    }

    override fun onMicroDownUser() {
        // A null bean leaves the list and the count as they were. The visibility check reads the
        // bean again: a bean with count 12 and an empty list shows "12" but hides flAudience, and
        // a null bean also hides it.
        val microDownUser = RoomManager.instance.microDownUserBean
        if (microDownUser != null) {
            peoAdapter.setList(microDownUser.userSimpleDataBos)
            binding.tvNumber.text = microDownUser.count.toString()
        }
        val microDownUser2 = RoomManager.instance.microDownUserBean
        val userSimpleDataBos: List<MicroDownUser>? = microDownUser2?.userSimpleDataBos
        binding.flAudience.visibility = if (userSimpleDataBos.isNullOrEmpty()) GONE else VISIBLE
    }
}
