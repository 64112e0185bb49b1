/*
 * A clickable row for online friends that inflates its layout as its own first child and binds to
 * it lazily. showOnline hides the row when there are no friends, and otherwise shows the first
 * friend's avatar and the count text. A tap opens the online friend list dialog and reports an
 * event.
 */
package com.lordefen.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.image.load
import app.log.SmileLog
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.blankj.utilcode.util.StringUtils
import app.lifecycle.ext.isVisible
import app.lifecycle.ext.setGone
import com.lordefen.common.R
import com.lordefen.common.bean.OnlineFriendWrapper
import com.lordefen.main.databinding.ViewOnlineFriendBinding
import com.lordefen.main.ui.dialog.DialogOnlineFriendFragment

//在线好友
class OnlineView : LinearLayout {

    /**
     * Child 0 is the layout inflated in the constructor, so first use must come after
     * construction.
     */
    private val mBinding: ViewOnlineFriendBinding by lazy { ViewOnlineFriendBinding.bind(getChildAt(0)) }

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflate(context, com.lordefen.main.R.layout.view_online_friend, this)
        setOnClickListener { showFriendListDialog(context, it) }
    }

    fun showOnline(data: OnlineFriendWrapper?) {
        val num = data?.friendNum
        // Gone when the wrapper, friendBos or its list is null or empty, so get(0) below runs only
        // when there is at least one entry.
        this.setGone((data?.friendBos?.data.isNullOrEmpty()))
        if (isVisible()) {
            val onlineFriendBean = data?.friendBos?.data?.get(0)
            mBinding.onlineAvatar.load(onlineFriendBean?.avatarUrl)
            // The count comes from friendNum, not from the list size, and may be null.
            mBinding.onlineNumText.text = StringUtils.getString(R.string.online, num)
            SmileLog.error("OnlineView -> showOnline = $num")
        }
    }

    private fun showFriendListDialog(context: Context, view: View) {
        val dialog = DialogOnlineFriendFragment()
        // Works only when the view's context is a FragmentActivity, because any other context
        // makes this cast throw.
        dialog.show((context as FragmentActivity).supportFragmentManager, null)
        ReportUtils.report("好友在线列表")
    }
}
