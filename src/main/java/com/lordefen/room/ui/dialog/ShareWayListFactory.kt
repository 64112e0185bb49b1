/*
 * Builds the fixed set of share options and returns a fresh mutable list on each call.
 */
package com.lordefen.room.ui.dialog

import com.lordefen.common.R
import com.lordefen.common.bean.ShareWayBean

object ShareWayListFactory {
    operator fun invoke(): MutableList<ShareWayBean> {
        // Ids run 1 to 4 in list order, and each entry pairs a drawable from the common R with its
        // label.
        return mutableListOf(
            ShareWayBean(1, R.drawable.share_sms, "SMS"),
            ShareWayBean(2, R.drawable.share_facebook, "FaceBook"),
            ShareWayBean(3, R.drawable.share_whats, "WhatsApp"),
            ShareWayBean(4, R.drawable.share_copy, "Copy Link"),
        )
    }
}
