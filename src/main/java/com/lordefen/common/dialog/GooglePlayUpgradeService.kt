/*
 * Opens the app's own store listing to upgrade, with the package name as the listing id: a market:
 * link is tried first, and the web listing is the fallback.
 */
package com.lordefen.common.dialog

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lordefen.common.bean.UpdateBean
import com.lordefen.common.provider.IUpgradeService

/** The app ships through Google Play: an upgrade opens its store page. */
class GooglePlayUpgradeService : IUpgradeService {

    private val progress = MutableLiveData<Int>()

    override fun upgrade(context: Context, bean: UpdateBean) {
        val id = context.packageName
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context, such as the
            // application.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // Reached when no installed app handles market: links, so a browser opens the https
            // listing instead.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$id")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    override fun isGooglePlayChannel(): Boolean = true

    override fun getUpgradeProgress(): LiveData<Int> = progress
}
