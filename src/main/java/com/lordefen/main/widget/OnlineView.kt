package com.lordefen.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import app.image.load
import app.log.AppLog
import app.rennevia.ReportUtils
import app.util.ResourceUtils
import app.view.ext.isVisible
import app.view.ext.setGone
import com.lordefen.common.R
import com.lordefen.common.bean.OnlineFriendWrapper
import com.lordefen.lib_base.viewbinding.viewBinding
import com.lordefen.main.databinding.ViewOnlineFriendBinding
import com.lordefen.main.ui.dialog.DialogOnlineFriendFragment

//在线好友
class OnlineView : LinearLayout {

    private val mBinding: ViewOnlineFriendBinding by viewBinding()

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
        // Hidden when the list is null or empty, so the visibility check guarantees index 0 exists
        // before it is read.
        this.setGone((data?.friendBos?.data.isNullOrEmpty()))
        if (isVisible()) {
            val onlineFriendBean = data?.friendBos?.data?.get(0)
            mBinding.ivOnlineAvatar.load(onlineFriendBean?.avatarUrl)
            // The count comes from friendNum, not the list size, and may be null.
            mBinding.onlineNumText.text = ResourceUtils.getString(R.string.online, num)
            AppLog.error("OnlineView -> showOnline = $num")
        }
    }

    private fun showFriendListDialog(context: Context, view: View) {
        val dialog = DialogOnlineFriendFragment()
        // The host context must be a FragmentActivity; any other context makes this cast throw.
        dialog.show((context as FragmentActivity).supportFragmentManager)
        ReportUtils.reportEvent("好友在线列表")
    }
}
