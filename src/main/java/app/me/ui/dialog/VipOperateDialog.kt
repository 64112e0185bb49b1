/*
 * Shows a bubble popup at BubbleDialog's BOTTOM position with one cancel-auto-renewal button, and
 * forwards its clicks to the listener given to setClickListener. Until a listener is set, or after
 * it is reset to null, clicks are ignored.
 */
package app.me.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lordefen.me.R
import com.xujiaji.happybubble.BubbleDialog

class VipOperateDialog(context: Context) : BubbleDialog(context), View.OnClickListener {
    private var mViewHolder: ViewHolder? = null

    private var mListener: View.OnClickListener? =null

    init {
        setPosition<BubbleDialog>(BubbleDialog.Position.BOTTOM)
        val rootView = LayoutInflater.from(context).inflate(
            R.layout.pop_vip_operation,
            null)
        addContentView<BubbleDialog>(rootView)
        mViewHolder = ViewHolder(rootView)
        mViewHolder?.btnCancelAutoRenewal?.setOnClickListener(this)
    }

    fun setClickListener(clickListener: View.OnClickListener?) {
        this.mListener = clickListener
    }

    override fun onClick(v: View?) {
        mListener?.onClick(v)
    }

    class ViewHolder(rootView: View) {
        var btnCancelAutoRenewal: TextView

        init {
            // The !! throws during construction if the inflated layout has no view with this id.
            btnCancelAutoRenewal = rootView.findViewById(R.id.tv_cancel_auto_renewal)!!
        }
    }
}
