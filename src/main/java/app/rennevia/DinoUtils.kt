/*
 * Groups stateless helpers for formatting text and numbers, measuring screen and keyboard sizes,
 * and adjusting views and dialogs. Several of them read display metrics or strings through the
 * application held by Utils.getApp(), so that must be initialised before they run. The only value
 * kept between calls is the keyboard height, stored in PreferenceDef.
 */
package app.rennevia

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.TouchDelegate
import android.view.View
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.lordefen.common.R
import com.lordefen.common.bean.BanTypeResp
import app.ui.tipdialog.TipsDialog
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import kotlin.math.abs

object DinoUtils {
    
    /**
     * Index 0 is the width and index 1 the height, both in pixels.
     */
    private fun getScreenSize(): IntArray {
        val w = Utils.getApp().resources.displayMetrics.widthPixels
        val h = Utils.getApp().resources.displayMetrics.heightPixels
        return intArrayOf(w, h)
    }


    /**
     * 比较版本号（数值类型）：
     * 1.[8,1,0] 与 [8,0,0,1]
     * 前者版本大返回1，后者版本大返回-1，相等返回0
     */
    fun compareVersion(v1: String, v2: String): Int {
        if (v1 == v2)
            return 0
        // Both '.' and '_' separate segments, so "8_1" equals "8.1"; every segment reached must
        // parse as a Long, otherwise toLong throws NumberFormatException.
        val v1arry = v1.split("[._]".toRegex()).toTypedArray()
        val v2arry = v2.split("[._]".toRegex()).toTypedArray()
        val length = Math.min(v1arry.size, v2arry.size)
        var diff: Long = 0
        var i = 0
        // Walks the shared segments until the first numeric difference; i stays at that index, or
        // reaches length when all shared segments match.
        while (i < length) {
            diff = (v1arry[i].toLong() - v2arry[i].toLong())
            if (diff == 0L) {
                i++
            } else {
                break
            }
        }
        if (diff == 0L) {
            for (j in i until v1arry.size) {
                if (v1arry[j].toLong() > 0) {
                    return 1
                }
            }
            for (j in i until v2arry.size) {
                if (v2arry[j].toLong() > 0) {
                    return -1
                }
            }
            return 0
        } else {
            return if (diff > 0) 1 else -1
        }
    }

    /**
     * dp值转px值
     */
    fun getPxByDp(dp: Float): Int {
        val scale = Utils.getApp().resources.displayMetrics.density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28px.
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * 获取键盘最近一次高
     */
    fun getSoftKeyBoardHeight(): Int {
        // A stored 0 means no height has been recorded; the fallback is two fifths of the screen
        // height, e.g. 2400px gives 960, and it is saved so later calls return it directly.
        var softKeyHeight = PreferenceDef.softKeyHeight
        if (softKeyHeight != 0) {
            return softKeyHeight
        } else if (softKeyHeight == 0) {
            softKeyHeight = getScreenSize()[1] * 2 / 5
            PreferenceDef.softKeyHeight = softKeyHeight
        }
        return softKeyHeight
    }


    // 用*号隐藏手机号中间部分
     fun hidePhone(phone: String): String {
        // a is 1 for odd lengths; adding |a - num % 2| gives repeat the same parity as the length,
        // so the replaced span of repeat/2 on each side of the midpoint plus a is exactly repeat
        // characters.
        val a = phone.length % 2
        val num = (phone.length / 10 + 1) * 3
        val repeat: Int = num + abs(a % 2 - num % 2)
        val replaceStr = "*".repeat(repeat)

        // An 11-digit number gives a = 1, num = 6, repeat = 7 and range 2 until 9, keeping two
        // digits at each end; a 10-digit one masks 6 characters, 2 until 8.
        return phone.replaceRange(
            phone.length / 2 - repeat / 2,
            phone.length / 2 + repeat / 2 + a, replaceStr
        )
    }

    /**
     * 高亮关键字
     * @param targets: 关键字
     * @param color: 高亮文字颜色
     * @param bold: 高亮文字是否粗体
     */
    fun CharSequence.highlight(targets: Array<String>, color: Int, bold: Boolean = false): CharSequence {
        // Spans go on a copy, so the receiver is unchanged; the search is case-sensitive and each
        // occurrence of each keyword is marked.
        val ss = SpannableStringBuilder(this)
        targets.forEach { keyword ->
            var index = ss.indexOf(keyword, 0, false)
            while (index != -1) {
                val end = keyword.length + index
                ss.setSpan(ForegroundColorSpan(color), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (bold)
                    ss.setSpan(StyleSpan(Typeface.BOLD), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Resuming at end skips overlaps, so "aa" in "aaa" matches once; index + 1 keeps
                // the loop moving when a keyword is empty.
                index = ss.indexOf(keyword, maxOf(end, index + 1), false)
            }
        }
        return ss
    }

    /**
     * 判断手机是否支持GooleApiServices服务
     */
    fun isSupportGoogle(context: Context): Boolean {
        // Any result other than SUCCESS, including a service that only needs an update, counts as
        // unsupported.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }


    //将数字转为K/M单位
    fun loveNumTextCompute(loveNum: Long): String {
        // The sign is split off so scaling works on the magnitude, then put back in front of the
        // text.
        val prefix = if (loveNum < 0) "-" else ""
        val positiveLoveNum = abs(loveNum)
        // Magnitudes below 10,000,000 are shown as plain digits, e.g. -9,999,999 stays "-9999999".
        if (positiveLoveNum < 10000000) {
            return prefix + positiveLoveNum
        }

        val wLoveNum = positiveLoveNum / 1000f
        if (wLoveNum < 1000) {
            return prefix + NumberUtils.format(wLoveNum, 1) + "K"
        }
        // Example: 12,345,678 becomes 12345.678, then 12.345678, formatted with one fraction digit
        // as "12.3M".
        return prefix + NumberUtils.format(wLoveNum / 1000.0, 1) + "M"
    }


    /**
     * 扩展按钮的触摸区域
     * 比如6dp的大小 自己扩展吧
     */
    fun setTouchDelegate(view: View, expandWidth: Int) {
        // The view's parent must be a View or the cast throws; posting defers the work past the
        // next layout so the hit rectangle has real bounds.
        val parentView = view.parent as View
        parentView.post {
            expandTouchArea(view, expandWidth, parentView)
        }
    }

    private fun expandTouchArea(view: View, expandSize: Int, parentView: View) {
        val touchDelegateArea = Rect()
        view.getHitRect(touchDelegateArea)
        // getHitRect gives bounds in the parent's coordinates; each side grows by expandSize
        // pixels, so a 40px button with 10 gets a 60px area.
        touchDelegateArea.top -= expandSize
        touchDelegateArea.bottom += expandSize
        touchDelegateArea.left -= expandSize
        touchDelegateArea.right += expandSize
        // A parent holds only one TouchDelegate, so expanding a second child of the same parent
        // replaces the first.
        parentView.touchDelegate=TouchDelegate(touchDelegateArea,view)
    }



    /**
     * 被封号弹窗提示
     */
     fun showBannedDialog(context: Context, banTypeResp: BanTypeResp?) {
        // A null response shows nothing.
        if (banTypeResp != null) {
            val banReasonTypeDesc = banTypeResp.banReasonTypeDesc
            // A blank relieveTime selects the message without an end time; otherwise the time is
            // appended after a space.
            val content = if (banTypeResp.relieveTime.isBlank()) {
                StringUtils.getString(R.string.you_are_punished_for_violating, banReasonTypeDesc)
            } else {
                StringUtils.getString(R.string.if_you_violate_the_rules, banReasonTypeDesc) + " " + banTypeResp.relieveTime
            }

            val selectDialog = TipsDialog(context, false, true)
            selectDialog.setContentText(content)
                .setCancelText(StringUtils.getString(R.string.tip_confirm))
                .setCancelListener {
                    // The confirm button only closes the dialog; the clicked view is passed but
                    // unused.
                    dismissDialog(selectDialog, it)
                }
            selectDialog.show()
        }
    }
    /**
     * 关闭对话框
     */
     private fun dismissDialog(selectDialog: TipsDialog, view: View) {
        selectDialog.cancel()
    }
}
