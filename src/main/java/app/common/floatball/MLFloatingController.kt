/*
 * A process-wide singleton that owns one floating room view and shows, hides or removes it. It
 * shows the view only when the channel provider has a current channel and the overlay permission
 * check passes. Tapping the view reports a click tagged with whether the app is in the foreground,
 * then asks the provider to go back to the room.
 */
package app.common.floatball

import android.content.Context
import android.os.Bundle
import android.view.View
import com.lordefen.common.util.DataReportUtils as ReportUtils
import com.lordefen.common.floatball.FloatRoomView
import com.lordefen.common.provider.IChannelProvider
import app.router.ServiceLocator
import com.blankj.utilcode.util.BarUtils as ActivityBarUtils
import app.util.AppContext
import com.blankj.utilcode.util.AppUtils as AppFlagUtils
import com.blankj.utilcode.util.SizeUtils as DensityUtils
import com.blankj.utilcode.util.ScreenUtils
import app.common.floatball.base.IFloatController
import floatwindow.permission.PermissionCheck

class MLFloatingController private constructor(context: Context) :
    IFloatController {
    private var mFloatingRoomView: FloatRoomView = FloatRoomView(context)
    /**
     * If no provider is registered, this stays null: showFloatingRoom then returns early and a tap
     * only reports the event.
     */
    private var channelService: IChannelProvider? = ServiceLocator.getInstance().getService(IChannelProvider::class.java)

    override fun removeAll() {
        mFloatingRoomView.remove()
    }

    override fun showFloatingRoom() {
        // This returns without showing when the provider is missing or has no current channel.
        channelService?.currentChannel ?: return
        if(PermissionCheck.checkPermission(AppContext.appContext())){
            mFloatingRoomView.show()
            mFloatingRoomView.visibility = View.VISIBLE
        }
    }

    override fun hideFloatingRoom() {
        // Hiding only sets the view to GONE and does not remove it, so showFloatingRoom can show
        // it again.
        mFloatingRoomView.visibility = View.GONE
    }

    companion object {
        @Volatile
        private var INSTANCE: MLFloatingController? = null

        fun getInstance(context: Context): MLFloatingController {
            return INSTANCE ?: synchronized(MLFloatingController::class.java) {
                // The application context is stored so the singleton never holds an Activity, and
                // the @Volatile field keeps the double-checked creation consistent.
                INSTANCE ?: MLFloatingController(context.applicationContext)
                    .also { INSTANCE = it }
            }
        }
    }

    init {
        // 悬浮球一半露出在屏幕右边缘，纵向位于屏幕高度 55% 处
        val r = DensityUtils.dp2px(120f)
        // With r = 360 px on a 1080 px wide screen, the first value is 900, which is half of r
        // before the right edge. The last two values are both r minus the status-bar height.
        mFloatingRoomView.setBounds(
                ScreenUtils.getScreenWidth() - (r / 2),
                (ScreenUtils.getScreenHeight() * 0.55).toInt(),
                (r - ActivityBarUtils.getStatusBarHeight()),
                (r - ActivityBarUtils.getStatusBarHeight())
        )
        mFloatingRoomView.setOnClickListener { v: View -> onFloatClick(v) }
    }

    private fun onFloatClick(v: View) {

        val bundle = Bundle()
        // The click is reported with status "inside" when the app is in the foreground and
        // "outside" otherwise.
        if (AppFlagUtils.isAppForeground()) {
            bundle.putString("status", "inside")
        } else {
            bundle.putString("status", "outside")
        }
        ReportUtils.report("悬浮球点击", bundle)
        channelService?.back2Room()
    }

}
