/*
 * Shows a bubble popup at BubbleDialog's BOTTOM position with recharge and receive-gifts buttons.
 * Each click is forwarded to one caller-supplied listener. The dialog itself listens to both
 * buttons, so setClickListener can be called or replaced at any time, and the caller tells the
 * buttons apart by the clicked view.
 */
package app.me.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lordefen.me.R
import com.xujiaji.happybubble.BubbleDialog

class DiamondOperateDialog(context: Context) : BubbleDialog(context), View.OnClickListener {
    private var mViewHolder: ViewHolder? = null

    private var mListener: View.OnClickListener? =null

    init {
        setPosition<BubbleDialog>(BubbleDialog.Position.BOTTOM)
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.pop_diamond_operation,
            null)
        addContentView<BubbleDialog>(rootView)
        mViewHolder = ViewHolder(rootView)
        mViewHolder?.btnRecharge?.setOnClickListener(this)
        mViewHolder?.btnReceiveGifts?.setOnClickListener(this)
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        this.mListener = clickListener
    }

    override fun onClick(v: View?) {
        // Clicks are dropped while no listener is set.
        mListener?.onClick(v)
    }

    class ViewHolder(rootView: View) {
        var btnRecharge: TextView
        var btnReceiveGifts: TextView

        init {
            // The !! throws during construction if the inflated layout lacks either id.
            btnRecharge = rootView.findViewById(R.id.tv_pop_diamond_recharge)!!
            btnReceiveGifts = rootView.findViewById(R.id.tv_pop_diamond_receive_gifts)!!
        }
    }
}
