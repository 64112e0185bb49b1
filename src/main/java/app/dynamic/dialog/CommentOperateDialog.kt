/*
 * Bubble-style popup placed at the bottom position, with a report button and an optional delete
 * button. Both buttons send their clicks to the dialog, which passes the clicked view on to
 * whatever listener setClickListener stored. The caller tells the actions apart by view id.
 */
package app.dynamic.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lordefen.dynamic.R
import com.xujiaji.happybubble.BubbleDialog

/**
 * 评论举报
 */
class CommentOperateDialog(context: Context, isShowDel: Boolean = false) :
    BubbleDialog(context), View.OnClickListener {

    private var listener: View.OnClickListener? = null

    private var viewHolder: ViewHolder? = null

    fun setClickListener(l: View.OnClickListener?) {
        this.listener = l
    }

    init {
        setTransParentBackground<CommentOperateDialog>()
        setPosition<CommentOperateDialog>(BubbleDialog.Position.BOTTOM)
        val view = LayoutInflater.from(context)
            .inflate(R.layout.pop_square_comment_operation, null)
        addContentView<CommentOperateDialog>(view)

        viewHolder = ViewHolder(view)
        viewHolder?.btnReport?.setOnClickListener(this)
        viewHolder?.btnDel?.setOnClickListener(this)

        // Delete is made visible only when isShowDel is true; otherwise it keeps the layout's own
        // visibility.
        if (isShowDel) {
            viewHolder?.btnDel?.run {
                this.visibility = View.VISIBLE
            }
        }
    }

    /**
     * With no listener set, clicks do nothing; the dialog does not dismiss itself here.
     */
    override fun onClick(v: View?) {
        listener?.onClick(v)
    }

    /**
     * Both ids must exist in the inflated layout, or construction throws.
     */
    class ViewHolder(rootView: View) {
        var btnReport: TextView = rootView.findViewById<TextView>(R.id.tv_opo_comment_report)!!
        var btnDel: TextView = rootView.findViewById<TextView>(R.id.tv_opo_comment_delete)!!
    }
}
