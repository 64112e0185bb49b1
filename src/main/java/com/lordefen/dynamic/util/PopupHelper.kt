/*
 * Builds the action menu for a post and shows a short success popup. showAdminDialog goes through
 * DYNAMIC_OPERATION in declaration order. It keeps only the actions the viewer may use, based on
 * the admin flag from IUserProvider, whether the viewer wrote the post, the post's isTop value and
 * whether the context is SquareDetailActivity. The kept entries go into a choice dialog, and the
 * listener receives the chosen (code, label) pair. showSuccess shows a popup that cannot be
 * cancelled and closes it 1500 ms later through a main-looper handler.
 */
package com.lordefen.dynamic.util

import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lordefen.common.R
import com.lordefen.common.bean.SquareBean
import com.lordefen.common.provider.IUserProvider
import app.rennevia.ChoiceHelper
import app.rennevia.PreferenceDef
import com.lordefen.dynamic.ui.SquareDetailActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils

object PopupHelper {
    const val ADD_TOPIC = 200
    const val REMOVE_TOPIC = 201

    const val REPORT_DYNAMIC = 2
    const val DYNAMIC_TOP = 3
    const val DYNAMIC_CANCEL_TOP = 4
    const val DYNAMIC_DELETE = 5
    const val DYNAMIC_NOT_INTEREST = 6

    /**
     * Bound to the main looper, so the delayed dismiss runs on the UI thread whichever thread
     * calls showSuccess.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()
    }

    fun showAdminDialog(context: Context, item: SquareBean, listener: (Pair<Int, String>) -> Unit) {
        val list = ArrayList<Pair<Int, String>>()

        // True when the logged-in user id equals the post's author id.
        val selfUser = PreferenceDef.loginUserId == item.userId

        val userProvider = ARouter.getInstance().navigation(IUserProvider::class.java)
        val adminFlag = userProvider.isDynamicAdmin()

        // return@forEach skips adding the current entry. Codes with no case here (REPORT_DYNAMIC,
        // DYNAMIC_NOT_INTEREST) are always added. For example, a non-admin viewing their own post
        // gets report, delete and not-interest, in that order.
        DYNAMIC_OPERATION.forEach {
            when (it.key) {

                REMOVE_TOPIC -> {
                    if (!adminFlag) return@forEach

                    // Removing a post from a topic is offered only when topicInfo is neither null
                    // nor empty.
                    if (item.topicInfo.isNullOrEmpty()) {
                        return@forEach
                    }
                }

                DYNAMIC_DELETE -> {
                    if (!(adminFlag || selfUser)) {
                        return@forEach
                    }
                }

                DYNAMIC_TOP -> {
                    // The isTop check makes set-top and cancel-top mutually exclusive, and both
                    // are left out on the detail screen.
                    if (!adminFlag || item.isTop == 1 || context is SquareDetailActivity) {
                        return@forEach
                    }
                }

                DYNAMIC_CANCEL_TOP -> {
                    if (!adminFlag || item.isTop != 1 || context is SquareDetailActivity) {
                        return@forEach
                    }
                }

                ADD_TOPIC -> {
                    if (!adminFlag) return@forEach
                }
            }

            list.add(Pair(it.key, it.value))
        }

        ChoiceHelper.createChoiceDialog(context, list, listener).show()
    }

    /**
     * mapOf keeps insertion order, so this listing fixes the menu order. The labels are read once,
     * when the object is initialized.
     */
    private val DYNAMIC_OPERATION = mapOf(
        REMOVE_TOPIC to StringUtils.getString(R.string.remove_from_topic),
        ADD_TOPIC to StringUtils.getString(R.string.add_in_topic),
        REPORT_DYNAMIC to StringUtils.getString(R.string.square_report),
        DYNAMIC_TOP to StringUtils.getString(R.string.square_set_top),
        DYNAMIC_CANCEL_TOP to StringUtils.getString(R.string.square_set_top_c),
        DYNAMIC_DELETE to StringUtils.getString(R.string.square_delete),
        DYNAMIC_NOT_INTEREST to StringUtils.getString(R.string.square_not_interest),
    )

    fun showSuccess(context: Context) {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog.setContentView(com.lordefen.dynamic.R.layout.layout_toast_success)

        // Nothing else closes this dialog, because it cannot be cancelled and the only dismiss is
        // this one posted after 1500 ms.
        mHandler.postDelayed({ dismissDialog(dialog) }, 1500)
        dialog.show()
    }
}
